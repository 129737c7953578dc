/*
 * Concrete binding for the bet-type title row: it maps eight views from the layout and, on each
 * rebind, shows the market's bet type name and picks a filled or outlined top icon from its top
 * key id. setAnnouncementUiModel stores the market, raises dirty bit 0 and requests a rebind,
 * while invalidateAll raises bit 1. executeBindings takes and clears the flags under the lock,
 * then writes both views whenever either bit was set.
 */
package com.norvonor.sport.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class ItemMatchDetailBettypeTitleBindingImpl extends ItemMatchDetailBettypeTitleBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are mapped from resource id to their
        // slot in the bindings array, using slots 3 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bettype_title, 3);
        sViewsWithIds.put(R.id.v_tag, 4);
        sViewsWithIds.put(R.id.action_ob_multi_select_one_help, 5);
        sViewsWithIds.put(R.id.iv_action_help, 6);
        sViewsWithIds.put(R.id.action_set_top, 7);
    }

    public ItemMatchDetailBettypeTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses eight slots: indices 0 to 2 are views reached through binding tags, and 3 to 7 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemMatchDetailBettypeTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // The three views found through tags have their tags cleared once they are mapped.
        this.actionObMultiSelectOneHelpContainer.setTag(null);
        this.ivTop.setTag(null);
        this.liveCommissionerTitle.setTag(null);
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
        // Only BR.m is accepted; any other id returns false, signalling that the variable was not
        // set here.
        if (BR.m == variableId) {
            setAnnouncementUiModel((com.welvarix.sport.sdk.core.network.entities.uiModels.Market) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setAnnouncementUiModel(com.welvarix.sport.sdk.core.network.entities.uiModels.Market AnnouncementUiModel) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // market.
        this.mAnnouncementUiModel = AnnouncementUiModel;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Market bettypeTitle = mAnnouncementUiModel;
        // Either bit 0 (market set) or bit 1 (full rebind) causes the text and icon to be
        // recomputed.
        long changedFlags = dirtyFlags & 0x3L;
        java.lang.String bettypeTitleGetBetTypeName = null;
        Drawable setTopDrawable = null;

        if (changedFlags != 0) {
            int bettypeTitleTopKeyId;
            if (bettypeTitle != null) {
                bettypeTitleGetBetTypeName = bettypeTitle.getBetTypeName();
                bettypeTitleTopKeyId = bettypeTitle.getTopKeyId();
            }
            else {
                // With no market the id falls back to 0, which is not -1, so the filled ic_set_top
                // icon is shown with a null title.
                bettypeTitleTopKeyId = 0;
            }
            // a top key id of -1 means the market is not pinned
            boolean isSetTop = bettypeTitleTopKeyId != -1;
            if (changedFlags != 0) {
                // The branch bit goes into the local copy only (0x8 when isSetTop, 0x4 otherwise);
                // the check below tests only bits 0 and 1.
                dirtyFlags |= isSetTop ? 0x8L : 0x4L;
            }
            // Example: getTopKeyId() of 5 gives isSetTop true and ic_set_top, while -1 gives false
            // and ic_set_top_outlined; the drawable is resolved from the image view's own context.
            setTopDrawable = AppCompatResources.getDrawable(ivTop.getContext(),
                    isSetTop ? R.drawable.ic_set_top : R.drawable.ic_set_top_outlined);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivTop, setTopDrawable);
            TextViewAdapter.setTextIfChanged(this.liveCommissionerTitle, bettypeTitleGetBetTypeName);
        }
    }
    // bit 0: market changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
