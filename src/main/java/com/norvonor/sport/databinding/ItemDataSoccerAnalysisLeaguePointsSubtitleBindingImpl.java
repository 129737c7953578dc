/*
 * Binds the soccer league-points subtitle row, a static header with no variables. The constructor
 * gathers the root and nine TextViews found by id into a 10-slot array and passes them to the
 * parent. The flag methods keep ViewDataBinding's contract, and executeBindings just clears the
 * flags, because no view receives a value.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.R;

public class ItemDataSoccerAnalysisLeaguePointsSubtitleBindingImpl extends ItemDataSoccerAnalysisLeaguePointsSubtitleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The nine header views are placed by id in slots 1 to 9 in the order listed, and slot 0
        // is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_ranking, 1);
        sViewsWithIds.put(R.id.tv_team, 2);
        sViewsWithIds.put(R.id.tv_played, 3);
        sViewsWithIds.put(R.id.tv_wins, 4);
        sViewsWithIds.put(R.id.tv_losses, 5);
        sViewsWithIds.put(R.id.tv_draws, 6);
        sViewsWithIds.put(R.id.tv_goals, 7);
        sViewsWithIds.put(R.id.tv_goal_difference, 8);
        sViewsWithIds.put(R.id.tv_points, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDataSoccerAnalysisLeaguePointsSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot index, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemDataSoccerAnalysisLeaguePointsSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not the slots. For example,
        // bindings[6] (tv_draws) comes first because tvDraws is the first parameter, and
        // bindings[9] becomes tvPoints.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one pass runs, and that pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full refresh, which here writes nothing.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variable, nothing is stored for any id, and the result is true whatever
        // the id.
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
            // Zeroing the flags makes hasPendingBindings return false after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
