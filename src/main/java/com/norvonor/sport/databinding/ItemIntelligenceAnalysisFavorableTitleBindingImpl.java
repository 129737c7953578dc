/*
 * Wraps the item_intelligence_analysis_favorable_title layout, a static LinearLayout with no bound
 * data. It keeps only the dirty-flag bookkeeping the data-binding base needs: invalidateAll sets
 * bit 0x1 and requests a rebind, and executeBindings just clears the flags because nothing is
 * written to a view.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemIntelligenceAnalysisFavorableTitleBindingImpl extends ItemIntelligenceAnalysisFavorableTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout mboundView0;

    public ItemIntelligenceAnalysisFavorableTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemIntelligenceAnalysisFavorableTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );

        // Clears the root's tag after mapBindings has used it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the invalidate bit here, since there is no variable that needs a bit of
            // its own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observables are registered, so no change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false after this pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by invalidateAll in the constructor before any bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
