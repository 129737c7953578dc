/*
 * Resolves the hot "more" item's views into slots, passes them to the base constructor and tracks
 * a single dirty bit. There are no bindable variables, so executeBindings only clears the flags,
 * setVariable stores nothing and onFieldChange handles no field. Construction tags the root and
 * calls invalidateAll, which sets the bit and requests a rebind.
 */
package com.welvarix.yahu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvarix.yahu.R;

public class ItemRedListHotMoreBindingImpl extends ItemRedListHotMoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Eight ids map to slots 1 to 8; slot 0 is the root, located by its layout tag.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_iv, 1);
        sViewsWithIds.put(R.id.iv_authentication, 2);
        sViewsWithIds.put(R.id.item_sell_count_tv, 3);
        sViewsWithIds.put(R.id.item_name_tv, 4);
        sViewsWithIds.put(R.id.iv_fire, 5);
        sViewsWithIds.put(R.id.item_tag_tv, 6);
        sViewsWithIds.put(R.id.item_popularity_tv, 7);
        sViewsWithIds.put(R.id.tv_follow, 8);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until invalidateAll or executeBindings overwrites it.
     */
    public long mDirtyFlags = -1L;

    public ItemRedListHotMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemRedListHotMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, item_name_tv is slot 4 and becomes itemNameTv, the second view parameter,
        // while item_sell_count_tv, slot 3, becomes itemSellCountTv.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[8]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, which makes hasPendingBindings false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
