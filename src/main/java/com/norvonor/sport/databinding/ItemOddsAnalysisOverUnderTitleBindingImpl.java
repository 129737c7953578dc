/*
 * Binds the odds-analysis over/under title row, a layout with a root ConstraintLayout and four
 * TextViews found by id, and has no bound variable. The constructor maps the views into a slot
 * array, hands four TextViews to the superclass, attaches itself to the root view and marks itself
 * dirty. executeBindings then only clears the dirty mask, so the views keep the text their layout
 * gives them.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public class ItemOddsAnalysisOverUnderTitleBindingImpl extends ItemOddsAnalysisOverUnderTitleBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers 1 to 4 are the positions these views take in the array that mapBindings
        // fills; slot 0 is kept for the root layout.
        sViewsWithIds.put(R.id.tv_source, 1);
        sViewsWithIds.put(R.id.tv_home_odds, 2);
        sViewsWithIds.put(R.id.tv_handicap, 3);
        sViewsWithIds.put(R.id.tv_away_odds, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    public ItemOddsAnalysisOverUnderTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        // The 5 is the array size: the root plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    public ItemOddsAnalysisOverUnderTitleBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        // Passes the slots in descending order, 4 down to 1, which per the id map are
        // tv_away_odds, tv_handicap, tv_home_odds and tv_source.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines. Any nonzero mask keeps
                // hasPendingBindings true until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout reads no variable, so the id is ignored and true is returned whatever it is.
        boolean variableSet = true;
        return variableSet;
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
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
