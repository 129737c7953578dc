/*
 * Binds a FilterLeagueItem to the item_filter views: the league logo, league name and event count.
 * setFilterLeagueItem or setVariable stores the item, sets dirty bit 0 and requests a rebind;
 * executeBindings then snapshots and clears the flags under the lock and pushes the values to the
 * views. The check box and the inner container are looked up but not written by this binding.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemFilterBindingImpl extends ItemFilterBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The inner container and check box are found by id at slots 4 and 5; slots 1 to 3 come
        // from binding tags and slot 0 is the root.
        sViewsWithIds.put(R.id.cl_container, 4);
        sViewsWithIds.put(R.id.cb_league_selected, 5);
    }

    public ItemFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 5 check box, 4 inner container, 0 root layout, 1 logo, 3 event count, 2
        // league name.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.eventCountText.setTag(null);
        this.leagueLogoView.setTag(null);
        this.leagueNameText.setTag(null);
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setFilterLeagueItem((com.norvonor.sport.ui.pages.searchfilter.filter.FilterLeagueItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilterLeagueItem(com.norvonor.sport.ui.pages.searchfilter.filter.FilterLeagueItem FilterLeagueItem) {
        this.filterLeagueItem = FilterLeagueItem;
        synchronized(this) {
            // Setting bit 0 before requestRebind lets the pending pass see the change; repeated
            // calls before that pass only OR in the same bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset together under the lock, so a setter racing with this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonor.sport.ui.pages.searchfilter.filter.FilterLeagueItem mFilterLeagueItem = filterLeagueItem;
        java.lang.String mFilterLeagueItemEventCountString = null;
        int mFilterLeagueItemEventCount = 0;
        java.lang.String mFilterLeagueItemLeagueName = null;
        java.lang.String mFilterLeagueItemLeagueLogo = null;
        int defaultImgResourceId = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves count 0, name null and logo null, so the count text shows "0"
                // and the logo call gets a null URL; a count of 3 becomes "3".
                if (mFilterLeagueItem != null) {
                    mFilterLeagueItemEventCount = mFilterLeagueItem.getEventCount();
                    mFilterLeagueItemLeagueName = mFilterLeagueItem.getLeagueName();
                    mFilterLeagueItemLeagueLogo = mFilterLeagueItem.getLeagueLogo();
                }

                mFilterLeagueItemEventCountString = java.lang.String.valueOf(mFilterLeagueItemEventCount);
                // The default team-logo mipmap is passed on every pass, not only when the logo is
                // missing.
                defaultImgResourceId = R.mipmap.ic_teamlogo_default;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.setImageUrl(this.leagueLogoView, mFilterLeagueItemLeagueLogo, defaultImgResourceId, 16, null, (java.lang.Boolean) true);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.eventCountText, mFilterLeagueItemEventCountString);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.leagueNameText, mFilterLeagueItemLeagueName);
        }
    }
    // Bit 0: bound variable changed; bit 1: full rebind requested.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
