/*
 * Binds the league filter row: it maps bindings slots 0 to 2 onto the root, logo and name views,
 * then copies a FilterLeagueItem's logo URL and league name into them. mDirtyFlags is guarded by
 * synchronized(this); setItem sets bit 0x1 and invalidateAll sets 0x2, and each then requests a
 * rebind. executeBindings takes and clears the mask, then updates both views when either bit was
 * set.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.searchfilter.filter.FilterLeagueItem;

public class ItemMatchChampionFilterBindingImpl extends ItemMatchChampionFilterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id lookups, mapBindings fills all three slots from the layout's view tags.
        sViewsWithIds = null;
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the mask to 0x2, which still
     * forces the first full pass.
     */
    public long mDirtyFlags = -1L;

    public ItemMatchChampionFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemMatchChampionFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.logoImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // An id other than BR.m is not handled here and returns false.
        if (BR.m == variableId) {
            setItem((FilterLeagueItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable FilterLeagueItem item) {
        this.item = item;
        synchronized (this) {
            // Example: after invalidateAll the mask is 0x2; setItem makes it 0x3, and the 0x3 test
            // in executeBindings passes once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one lock, so a setItem during the view writes schedules
        // another pass rather than being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterLeagueItem item = this.item;
        java.lang.String itemLeagueLogo = null;
        java.lang.String itemLeagueName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves both strings null, and they are still passed to the adapters
            // below.
            if (item != null) {
                // read item.leagueLogo
                itemLeagueLogo = item.getLeagueLogo();
                // read item.leagueName
                itemLeagueName = item.getLeagueName();
            }

            // Unlike the substitute row, this passes null instead of a placeholder drawable.
            ImageViewBindingAdapter.setImageUrl(this.logoImage, itemLeagueLogo, null, 16, null, Boolean.TRUE);

            TextViewAdapter.setTextIfChanged(this.nameText, itemLeagueName);
        }
    }
}
