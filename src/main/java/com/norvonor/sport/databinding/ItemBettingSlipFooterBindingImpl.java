/*
 * Keeps the footer's expand icon rotation and status text in step with two observables held by the
 * current WagerItem. executeBindings reads getExpandedRotationStatus and getExpandedStatus and
 * registers each in its own local slot, so later changes arrive through onFieldChange. It then
 * writes the icon rotation and the text. Separate dirty bits mean a rotation change rebinds only
 * the icon and a status change only the text, while a new item or invalidateAll refreshes both.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem;

public class ItemBettingSlipFooterBindingImpl extends ItemBettingSlipFooterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is found by id alone, because all three carry binding tags.
        sViewsWithIds = null;
    }

    // Bit 1: rotation, 2: expand status, 4: wager item, 8: invalidate all
    public long mDirtyFlags = -1L;

    public ItemBettingSlipFooterBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Three slots: 0 is the root, 1 the status text and 2 the expand icon.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemBettingSlipFooterBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 2 reserves slot 0 for the rotation observable and slot 1 for the
        // status observable.
        super(component, root, 2, (FrameLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.expandIcon.setTag(null);
        this.expandStatusText.setTag(null);
        this.setRootTag(root);
        // Sets bit 8 so the first pass reads both observables and writes both views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes both the 13 and the 14 masks, so the next pass refreshes the icon
            // and the text.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // localFieldId is the slot given to updateRegistration: 0 for rotation, 1 for expand
        // status. Any other id returns false.
        switch (localFieldId) {
            case 0:
                result = onRotationChanged((ObservableFloat) object, fieldId);
                break;
            case 1:
                result = onExpandStatusChanged((ObservableField<String>) object, fieldId);
                break;
        }
        return result;
    }

    public final boolean onRotationChanged(ObservableFloat rotation, int fieldId) {
        // Only a whole-value change marks bit 1; that is BR._all, which ObservableFloat reports on
        // set. Returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onExpandStatusChanged(ObservableField<String> expandStatus, int fieldId) {
        // Same as the rotation handler, but for the status observable and bit 2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Like the combo child binding, the wager item arrives under BR.m.
        if (BR.m != variableId) {
            // Any id other than BR.m is rejected without touching any state.
            return false;
        }
        setWagerItem((WagerItem) variable);
        return true;
    }

    public void setWagerItem(@Nullable WagerItem wagerItem) {
        this.wagerItem = wagerItem;
        synchronized (this) {
            // Bit 4 selects both the rotation path and the status path in executeBindings.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WagerItem wagerItem = this.wagerItem;
        ObservableFloat rotation = null;
        float expandRotation = 0.0f;
        ObservableField<String> expandedStatus = null;
        String expandStatus = null;

        // Mask 15 covers all four bits, so nothing is read when the flags are zero.
        if ((dirtyFlags & 15L) != 0L) {
            // Mask 13 is bits 1, 4 and 8: the rotation changed, a new item was set, or everything
            // was invalidated.
            if ((dirtyFlags & 13L) != 0) {
                if (wagerItem != null) {
                    rotation = wagerItem.getExpandedRotationStatus();
                }
                // Moves slot 0 to the new observable, or releases it when that is null, so changes
                // to an old item's rotation no longer reach this binding.
                updateRegistration(0, rotation);
                if (rotation != null) {
                    // With no item or no observable, the rotation stays at 0.
                    expandRotation = rotation.get();
                }
            }

            // Mask 14 is bits 2, 4 and 8. Example: a status change sets only bit 2, which fails
            // mask 13, so only the text is read again.
            if ((dirtyFlags & 14L) != 0) {
                if (wagerItem != null) {
                    expandedStatus = wagerItem.getExpandedStatus();
                }
                updateRegistration(1, expandedStatus);
                if (expandedStatus != null) {
                    expandStatus = expandedStatus.get();
                }
            }
        }

        if ((dirtyFlags & 13L) != 0) {
            // View.setRotation is available from API 11 onward.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.expandIcon.setRotation(expandRotation);
            }
        }
        if ((dirtyFlags & 14L) != 0) {
            // expandStatus stays null when either the item or its status observable is missing.
            TextViewAdapter.setTextIfChanged(this.expandStatusText, expandStatus);
        }
    }
}
