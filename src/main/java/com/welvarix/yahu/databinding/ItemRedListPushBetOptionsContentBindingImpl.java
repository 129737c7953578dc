/*
 * Drives a BetOptionViewGroup root from two variables. setHandicap (variable id 13) sets dirty bit
 * 0x1 and setSelected (id 6) sets bit 0x2; each then notifies and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock. When any bit in 0x7 is set, it
 * passes the current handicap and selected value together to BetOptionViewGroup.bindHandicap.
 * invalidateAll sets bit 0x4, so both values are pushed again even if neither changed.
 */
package com.welvarix.yahu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRedListPushBetOptionsContentBindingImpl extends ItemRedListPushBetOptionsContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    public final com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.BetOptionViewGroup optionGroup;

    public long mDirtyFlags = -1L;

    public ItemRedListPushBetOptionsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, holding the root option group.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemRedListPushBetOptionsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );

        this.optionGroup = (com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.BetOptionViewGroup) bindings[0];
        this.optionGroup.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 lies outside the two variable bits but still passes the 0x7 check.
            mDirtyFlags = 4;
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
        if (13 == variableId) {
            setHandicap((com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption.Handicap) variable);
        }
        else if (6 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            // Any id other than 13 or 6 returns false.
            return variableSet;
    }

    public void setHandicap(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption.Handicap Handicap) {
        this.mHandicap = Handicap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption.Handicap handicap = mHandicap;
        java.lang.Boolean selected = mSelected;

        // Both values are always sent together. For example, after only setSelected(true),
        // dirtyFlags is 0x2, 0x2 & 0x7 is nonzero, and bindHandicap also receives the stored
        // handicap, which is null if it was never set.
        if ((dirtyFlags & 0x7L) != 0) {

            com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.BetOptionViewGroup.bindHandicap(this.optionGroup, handicap, selected);
        }
    }
}
