/*
 * Concrete binding for the match lists layout: it resolves the root plus four id'd views into five
 * slots, wraps the view stub in a ViewStubProxy, and stores a view model that executeBindings
 * never reads. Its binding pass only clears the dirty flags and forwards pending work to the
 * stub's own binding once the stub has been inflated.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class FragmentMatchListsBindingImpl extends FragmentMatchListsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root frame; slots 1 to 4 come from these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.common_container_id, 2);
        sViewsWithIds.put(R.id.combo_float_view, 3);
        sViewsWithIds.put(R.id.stub_no_connection, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentMatchListsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentMatchListsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so this binding registers no observables and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.norvonor.sport.ui.widget.ComboFloatView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the stub's binding, once inflated, to this binding, so that executeBindings can
        // drive it.
        this.stubNoConnection.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single non-variable flag; executeBindings tests no bits, so any
                // nonzero value only marks work as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; every other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.matches.MatchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.matches.MatchListViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Before the stub is inflated there is no binding, so the no-connection layout is skipped.
        if (this.stubNoConnection.getBinding() != null) {
            executeBindingsOn(this.stubNoConnection.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
