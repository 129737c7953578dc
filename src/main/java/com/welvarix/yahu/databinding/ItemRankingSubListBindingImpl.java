/*
 * Binds the ranking sub-list row without any data variables. The constructor maps eleven views by
 * id, plus the root, and hands them to the base class. Each binding pass only clears the dirty
 * flag, so the views' contents come from the layout or from writes through the public view fields.
 */
package com.welvarix.yahu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvarix.yahu.R;

public class ItemRankingSubListBindingImpl extends ItemRankingSubListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets its own slot from 1 to 11; slot 0 is the root ConstraintLayout, which needs
        // no entry here.
        sViewsWithIds.put(R.id.tv_number, 1);
        sViewsWithIds.put(R.id.item_avatar_iv, 2);
        sViewsWithIds.put(R.id.item_crown_iv, 3);
        sViewsWithIds.put(R.id.iv_authentication, 4);
        sViewsWithIds.put(R.id.item_name_tv, 5);
        sViewsWithIds.put(R.id.iv_fire, 6);
        sViewsWithIds.put(R.id.item_tag_tv, 7);
        sViewsWithIds.put(R.id.tv_follow, 8);
        sViewsWithIds.put(R.id.tv_percentage, 9);
        sViewsWithIds.put(R.id.tv_lian_hong, 10);
        sViewsWithIds.put(R.id.tv_sale, 11);
    }

    public ItemRankingSubListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemRankingSubListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, since there is nothing to observe. Slot order must match the
        // base constructor: for example slot 1 (tv_number) goes to numberText and slot 10
        // (tv_lian_hong) to lianHongText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // The root is the view whose binding tag is cleared; the other views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only invalidate bit, and it schedules a pass that has nothing to
                // write.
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
        boolean variableSet = true;
            // Nothing is stored for any id, as this binding holds no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false after the pass.
            mDirtyFlags = 0;
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
