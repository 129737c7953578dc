/*
 * Shows an Items entry's price in a single TextView whose background follows the item's isChecked
 * observable. Dirty bits are 0x1 when the observable fires, 0x2 when setItem runs and 0x4 from
 * invalidateAll. Background work runs on any of them, while the price text is re-read only on 0x2
 * or 0x4. executeBindings re-registers the observable at local id 0 on each such pass, so toggles
 * on the current item reach onFieldChange.
 */
package com.welvarix.yahu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvarix.yahu.R;

public class ItemPushOrderPriceBindingImpl extends ItemPushOrderPriceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views need an id lookup, because the layout's one bound view is its root.
        sViewsWithIds = null;
    }

    public ItemPushOrderPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemPushOrderPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the listener slot for the item's isChecked observable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks used by executeBindings, so the first pass sets both the
                // background and the text.
                mDirtyFlags = 0x4L;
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
        // Variable id 13 carries the item; any other id returns false.
        if (13 == variableId) {
            setItem((com.welvarix.php.yahu.ui.module.redlist.pushorders.Items) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.welvarix.php.yahu.ui.module.redlist.pushorders.Items Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 forces the price to be re-read and the observable to be re-registered for the
            // new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsChecked(androidx.databinding.ObservableBoolean ItemIsChecked, int fieldId) {
        // Field id 0 is the whole-value change that ObservableBoolean.set reports; any other id is
        // ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any flag updates from other threads for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemPrice = null;
        com.welvarix.php.yahu.ui.module.redlist.pushorders.Items item = mItem;
        androidx.databinding.ObservableBoolean itemIsChecked = null;
        android.graphics.drawable.Drawable priceTextAndroidDrawableDrawable = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.isChecked()
                    itemIsChecked = item.isChecked();
                }
            // Passing null for a null item removes the listener on the previous item's observable.
            updateRegistration(0, itemIsChecked);

                    // read item.isChecked().get()
                    boolean itemIsCheckedGet = false;
                // A null item or observable is treated as unchecked, which selects the second
                // drawable.
                if (itemIsChecked != null) {
                    itemIsCheckedGet = itemIsChecked.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemIsCheckedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // background depends on item.isChecked()
                priceTextAndroidDrawableDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(priceText.getContext(), itemIsCheckedGet ? R.drawable.shape_c8a96f_r5 : R.drawable.shape_2a314c_r5);
        }
        // Example: a toggle alone gives flags 0x1, so the price text is left alone and only the
        // background changes.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.getPrice()
                    itemPrice = item.getPrice();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.priceText, priceTextAndroidDrawableDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item sets null text on the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemPrice);
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
