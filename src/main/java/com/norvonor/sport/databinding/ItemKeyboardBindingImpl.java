/*
 * Implements the keyboard key binding. setItem and the two observable fields of KeyboardItem
 * (visibility and text) each set bits in mDirtyFlags and request a rebind. executeBindings then
 * reads the item, re-registers listeners on its fields and pushes values to the views. Changes to
 * visibility update the button and the image together, while text changes update only the button's
 * label. Two masks group the flags: 0xd for the visibility path and 0xe for the text path.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.bet.keyboard.KeyboardItem;
import com.norvonor.sport.ui.widget.ripple.RippleButton;

public class ItemKeyboardBindingImpl extends ItemKeyboardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FrameLayout mboundView0;

    public ItemKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root FrameLayout, 1 is the button and 2 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves listener slots 0 (visibility) and 1 (text), which
        // the updateRegistration calls below fill in.
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            , (RippleButton) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh flag and lies in both masks 0xd and 0xe, so the next
                // pass re-reads both visibility and text.
                mDirtyFlags = 0x8L;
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
        // Only the id BR.m is accepted; any other id returns false so the caller knows the
        // variable was not applied.
        if (BR.m == variableId) {
            setItem((KeyboardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable KeyboardItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 is in both 0xd (0x1|0x4|0x8) and 0xe (0x2|0x4|0x8), so replacing the item
            // re-reads both fields and moves both listeners onto the new item's observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the slots passed to updateRegistration, so slot 0 is treated as
        // the Integer visibility field and slot 1 as the String text field.
        switch (localFieldId) {
            case 0 :
                return onVisibilityFieldChanged((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onTextFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTextFieldChanged(ObservableField<String> Text, int fieldId) {
        // Only BR._all, meaning the whole field value changed, raises a flag. Returning true tells
        // the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVisibilityFieldChanged(ObservableField<Integer> Visibility, int fieldId) {
        if (fieldId == BR._all) {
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
            // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyboardItem item = mItem;
        String itemText = null;
        int imageVisibility = 0;
        int itemVisibilityValue = 0;

        // 0xf covers flags 0 to 3, which are the only inputs that trigger a pass.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Integer> itemVisibility = null;
                if (item != null) {
                    // read item.visibility
                    itemVisibility = item.getVisibility();
                }
                // Re-registering moves the slot-0 listener to the current item's field, or clears
                // it when the item or field is null.
                updateRegistration(0, itemVisibility);
                // read ViewDataBinding.safeUnbox(item.visibility.get())
                itemVisibilityValue = ViewDataBinding.safeUnbox(itemVisibility != null ? itemVisibility.get() : null);
                // 0 equals View.VISIBLE. For example, a value of 8 (GONE) makes this false, so
                // imageVisibility stays 0 and the image shows while the button is hidden.
                boolean buttonShown = itemVisibilityValue == 0;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (buttonShown) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // The image is hidden while the button is shown
                if (buttonShown) {
                    imageVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> itemTextField = null;
                if (item != null) {
                    // read item.text
                    itemTextField = item.getText();
                }
                // Slot 1 follows the item's text field the same way slot 0 follows visibility.
                updateRegistration(1, itemTextField);

                if (itemTextField != null) {
                    // read item.text.get()
                    itemText = itemTextField.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The image is always set to either VISIBLE or GONE. The button receives the raw
            // integer, so it must be a valid View visibility constant.
            this.imageView.setVisibility(imageVisibility);
            this.button.setVisibility(itemVisibilityValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null item or null text field passes null text to the adapter.
            TextViewAdapter.setTextIfChanged(this.button, itemText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.visibility
        flag 1 (0x2L): item.text
        flag 2 (0x4L): item
        flag 3 (0x8L): null
        flag 4 (0x10L): item.visibility.get() != 0
        flag 5 (0x20L): item.visibility.get() == 0
    flag mapping end*/
}
