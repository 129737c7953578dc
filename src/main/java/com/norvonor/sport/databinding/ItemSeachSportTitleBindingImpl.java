/*
 * Binds an EventsAndMarketsExpandItem to the sport title row, writing only its sport name into the
 * TextView. setExpandItem observes the item as local field 0, so a whole-object change
 * notification sets bit 0x1 and schedules another executeBindings. The league icon is held for
 * callers but never bound.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemSeachSportTitleBindingImpl extends ItemSeachSportTitleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The icon has no binding tag, so it is found by R.id.iv_league_icon and placed in slot 2,
        // after the root at 0 and the name at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_league_icon, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ItemSeachSportTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemSeachSportTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // The icon's tag is not cleared, since it was located by id rather than by a binding tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sportName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.m == variableId) {
            setExpandItem((com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setExpandItem(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem ExpandItem) {
        // executeBindings here never re-registers the item, unlike the league and match rows, so
        // this setter is the only place the observer is attached.
        updateRegistration(0, ExpandItem);
        this.mExpandItem = ExpandItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExpandItem((com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpandItem(com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem ExpandItem, int fieldId) {
        // Any other field id returns false and leaves the row unchanged; only BR._all sets bit 0x1
        // and returns true so a rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a setter running alongside this pass leaves
            // its bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String expandItemSportName = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem expandItem = mExpandItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the sport name null, and that null is still passed to
                // setTextIfChanged below.
                if (expandItem != null) {
                    // read expandItem.sportName
                    expandItemSportName = expandItem.getSportName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.sportName, expandItemSportName);
        }
    }
}
