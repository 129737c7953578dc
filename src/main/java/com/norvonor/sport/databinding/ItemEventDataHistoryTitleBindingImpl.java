/*
 * Wires the history title row's six views into the binding and lets the historicalBattles property
 * be set through the variable id BR.m. The constructor maps the tree into seven slots, passes the
 * views to the superclass in its parameter order and calls invalidateAll. Dirty state lives in
 * mDirtyFlags: invalidateAll sets bit 0x2, hasPendingBindings reports any set bit, and
 * executeBindings clears it without touching a view.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemEventDataHistoryTitleBindingImpl extends ItemEventDataHistoryTitleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_tag, 1);
        sViewsWithIds.put(R.id.action_filter_by_league, 2);
        sViewsWithIds.put(R.id.action_filter_by_home_away, 3);
        sViewsWithIds.put(R.id.action_last_5_matches, 4);
        sViewsWithIds.put(R.id.action_last_10_matches, 5);
        sViewsWithIds.put(R.id.action_last_15_matches, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEventDataHistoryTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root sits at 0 and the six ids from sViewsWithIds sit at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemEventDataHistoryTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to match the superclass parameter list, for example slot 3
        // (action_filter_by_home_away) comes first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.m is accepted; any other id returns false.
        if (BR.m == variableId) {
            setHistoricalBattles((DataAnalysis.Fundamentals.HistoricalBattles) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHistoricalBattles(@Nullable DataAnalysis.Fundamentals.HistoricalBattles historicalBattles) {
        // Only stores the value; this setter sets no dirty bit and requests no rebind.
        this.historicalBattles = historicalBattles;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Every set bit is dropped here, including 0x2 from invalidateAll, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
