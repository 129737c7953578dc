/*
 * Concrete binding for the EU handicap title row, which has no variables or observables.
 * Construction maps the root and the seven title TextViews into an 8-slot array and schedules one
 * bind, and executeBindings only clears the dirty flag because there is nothing to write.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.R;

public class ItemOddsAnalysisEuHandicapTitleBindingImpl extends ItemOddsAnalysisEuHandicapTitleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each title id gets a fixed slot from 1 to 7, and the constructor reads those same slots.
        // For example, tv_away_win at 4 becomes tvAwayWin.
        sViewsWithIds.put(R.id.tv_source, 1);
        sViewsWithIds.put(R.id.tv_home_win, 2);
        sViewsWithIds.put(R.id.tv_draw, 3);
        sViewsWithIds.put(R.id.tv_away_win, 4);
        sViewsWithIds.put(R.id.tv_home_win_rate, 5);
        sViewsWithIds.put(R.id.tv_away_win_rate, 6);
        sViewsWithIds.put(R.id.tv_restitution_rate, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public long mDirtyFlags = -1L;

    public ItemOddsAnalysisEuHandicapTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemOddsAnalysisEuHandicapTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it marks the whole row dirty.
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
        // No variable ids exist here, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Zeroing the flag is the whole bind, and after the first pass hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
