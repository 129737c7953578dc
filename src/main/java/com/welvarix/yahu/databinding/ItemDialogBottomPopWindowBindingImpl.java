/*
 * Keeps an ItemsModel's checked flag and a RadioButton in step both ways. Setting the model, or a
 * change notification for its field 0, raises bit 0x1 in mDirtyFlags, invalidateAll raises 0x2,
 * and each path requests a rebind; executeBindings then copies the model's checked value to the
 * button and, after a full invalidation, installs checkedListener, which writes the button's state
 * back into the model.
 */
package com.welvarix.yahu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.norvonor.sport.ui.extension.android.databinding.CompoundButtonAdapter;
import com.welvarix.php.yahu.ui.module.redlist.ItemsModel;

public class ItemDialogBottomPopWindowBindingImpl extends ItemDialogBottomPopWindowBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        // The button's current state is copied into the model only when a model is set; otherwise
        // it is dropped.
        @Override
        public void onChange() {
            // Inverse of model.checked
            boolean modelChecked = checkBox.isChecked();
            // model
            ItemsModel model = mModel;
            // model != null
            if (model != null) {
                model.setChecked(modelChecked);
            }
        }
    };
    // State fields
    public long mDirtyFlags = -1L;
    public ItemDialogBottomPopWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views, the root at index 0 and the RadioButton at index 1,
        // which the next constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemDialogBottomPopWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (RadioButton) bindings[1]
            );
        this.rootView.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending model bit 0x1 is cleared; 0x2 alone still
                // makes executeBindings refresh the checked state and reinstall the listener.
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
        // Variable id 13 is the only one routed to setModel; any other id returns false so the
        // caller knows it was not accepted.
        if (13 == variableId) {
            setModel((ItemsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ItemsModel Model) {
        // Registers the new model in local field slot 0 so its change notifications reach
        // onFieldChange; the field is then stored and bit 0x1 marked before a rebind is requested.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((ItemsModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(ItemsModel Model, int fieldId) {
        // Only field id 0 marks the model dirty; notifications for any other field id are ignored
        // and report false.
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
            // Snapshot and reset happen under one lock, so a flag raised while bindings run stays
            // set for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelChecked = false;
        // model
        ItemsModel model = mModel;

        // model.checked
        boolean modelUnbox_checked0 = false;

        // Mask 0x3 covers both a model change and a full invalidation; a null model yields false,
        // which unchecks the button.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.checked
                    modelUnbox_checked0 = model.isChecked();
                }
            // read model.checked ? true
            modelChecked = (modelUnbox_checked0) ? true : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, modelChecked);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only bit 0x2 gates this, so a plain model change updates the checked state and
            // leaves the installed listener as it is.
            CompoundButtonAdapter.setOnCheckedChanged(this.checkBox, null, checkedListener);
        }
    }
}
