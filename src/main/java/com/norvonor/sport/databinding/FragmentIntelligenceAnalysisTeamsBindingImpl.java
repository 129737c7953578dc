/*
 * Concrete binding for the team intelligence layout. It maps the root NestedScrollView and four
 * id-only views, and it stores the view model that setVariable hands over. It has no binding
 * expressions: setViewModel only stores the reference, onFieldChange can mark bit 0x1, and
 * executeBindings clears the flags without touching any view. Bit 0x2 marks a full invalidation.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;

public class FragmentIntelligenceAnalysisTeamsBindingImpl extends FragmentIntelligenceAnalysisTeamsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two cards and two lists sit in slots 1 to 4 by layout id; slot 0 is the root scroll
        // view.
        sViewsWithIds.put(R.id.cv_favorable_intelligence, 1);
        sViewsWithIds.put(R.id.rv_favorable_intelligence, 2);
        sViewsWithIds.put(R.id.cv_unfavorable_intelligence, 3);
        sViewsWithIds.put(R.id.rv_unfavorable_intelligence, 4);
    }
    public final NestedScrollView mboundView0;

    public FragmentIntelligenceAnalysisTeamsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentIntelligenceAnalysisTeamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is declared, for the view model, which onFieldChange routes to
        // onViewModelChange.
        super(bindingComponent, root, 1
            , (CardView) bindings[1]
            , (CardView) bindings[3]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // The root is located through its binding tag, which is reset to null once the view is
        // held.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; requestRebind then schedules executeBindings,
                // which clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted; any other id returns false.
            if (BR.viewModel == variableId) {
                setViewModel((MatchAnalysisViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(MatchAnalysisViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, because no
        // view reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot; any other slot falls through and returns false.
                return onViewModelChange((MatchAnalysisViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(MatchAnalysisViewModel ViewModelObj, int fieldId) {
        // Only a whole-object change sets bit 0x1; field-specific notifications return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, the pass only resets the flags, so hasPendingBindings reports
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // Bit set of the properties that still need rebinding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
