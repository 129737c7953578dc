/*
 * Fills a race announcement row from an announcement info. setInfo stores the info, sets bit 0x1
 * and requests a rebind. executeBindings then formats a title from the info's name with a string
 * resource, and takes time and content from the first entry of the info's detail list. Every view
 * is located by tag, so the constructor clears all four tags before invalidateAll forces the first
 * pass.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemRaceAnnouncementFbClBindingImpl extends ItemRaceAnnouncementFbClBinding {
    
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null map means mapBindings finds every view by its tag alone.
        sViewsWithIds = null;
    }
    
    public ItemRaceAnnouncementFbClBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    public ItemRaceAnnouncementFbClBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        // Slots are 0 root, 1 title, 2 time and 3 content, so contentView takes bindings[3] and
        // titleView takes bindings[1].
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        
        this.rootLayout.setTag(null);
        this.contentView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; either it or 0x1 passes the 0x3 test in
                // executeBindings.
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
            // Only BR.m is handled; every other id returns false and leaves the info unchanged.
            if (BR.m == variableId) {
            setInfo((com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel.AnnouncementInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel.AnnouncementInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field and bit are updated before listeners are notified and the rebind is requested,
        // so the next pass sees the new info.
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
            // Copy and clear under the lock, so a setInfo made during the view writes sets a new
            // bit and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoDetail0Content = null;
        java.lang.String infoName = null;
        java.lang.String infoDetail0Time = null;
        java.lang.String infoTitle = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel.AnnouncementInfo info = mInfo;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel.AnnouncementInfo.Detail> infoDetail = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel.AnnouncementInfo.Detail infoDetail0 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // read info != null ? info.getName() : null
                    infoName = info != null ? info.getName() : null;
                    // read info != null ? info.getDetail() : null
                    infoDetail = info != null ? info.getDetail() : null;

            // The format runs on every pass that passes the mask test, even when info is null; in
            // that case the name argument is null. The pattern is read from titleView's resources
            // each time.
            infoTitle = java.lang.String.format(titleView.getResources().getString(R.string.text_race_announcement_title_format), infoName);

                    // read info.detail != null ? info.detail.get(0) : null
                    infoDetail0 = (infoDetail != null && !infoDetail.isEmpty()) ? (infoDetail.get(0)) : (null);

                    // Without a first detail, time and content stay null and null is passed to
                    // both views, while the title is still written.
                    if (infoDetail0 != null) {
                        infoDetail0Time = infoDetail0.getTime();
                        infoDetail0Content = infoDetail0.getContent();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.contentView, infoDetail0Content);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.timeView, infoDetail0Time);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.titleView, infoTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
