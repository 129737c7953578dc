/*
 * Concrete binding for the intelligence analysis layout. It has no variables and no binding
 * expressions, so its only job is to map the layout into three views and keep the dirty-flag
 * bookkeeping. Construction maps the views, invalidates and requests a rebind; the pass that
 * follows only clears the flags.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvonor.sport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentIntelligenceAnalysisBindingImpl extends FragmentIntelligenceAnalysisBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The indicator and view pager are found by id, in slots 1 and 2; slot 0 is the root,
        // found through its binding tag.
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public FragmentIntelligenceAnalysisBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentIntelligenceAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange is never routed to any slot-specific handler.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (MagicIndicator) bindings[1]
            , (ViewPager2) bindings[2]
            );
        // The root was located through its binding tag, which is reset to null now that it is held
        // in a field.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts every variable id and reports it as set, while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every notification is reported as not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no bound views to update; clearing the flags is what makes
            // hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
    }
    // Bit set of the properties that still need rebinding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
