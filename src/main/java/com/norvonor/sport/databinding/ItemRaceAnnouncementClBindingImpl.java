/*
 * Fills a race announcement row from one announcement detail. setDetail stores the detail, sets
 * dirty bit 0x1 and requests a rebind, and executeBindings later copies the detail's time and
 * content into timeView and contentView. The constructor maps four view slots, clears the tags of
 * views found by tag, attaches itself to the root and forces a first full pass. Every dirty-mask
 * read and write happens under the instance lock.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemRaceAnnouncementClBindingImpl extends ItemRaceAnnouncementClBinding {
    
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvTitle is found by id rather than by tag, so it is absent from the constructor's tag
        // clearing, and no binding expression writes to it.
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    
    public ItemRaceAnnouncementClBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    public ItemRaceAnnouncementClBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        // Slots are 0 root, 1 time, 2 content and 3 title, which is why contentView takes
        // bindings[2] and timeView takes bindings[1].
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                );
        
        this.rootLayout.setTag(null);
        this.contentView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. executeBindings tests the combined mask 0x3, so either
                // bit refreshes both views.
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
            // Only the BR.m id is accepted; any other id returns false.
            if (BR.m == variableId) {
            setDetail((com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel.AnnouncementInfo.Detail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel.AnnouncementInfo.Detail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is assigned and the bit set before listeners are told and the rebind is
        // queued, so any pass that follows already sees the new detail.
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
            // Copying and clearing the mask in one locked step means a setDetail arriving during
            // the view writes sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel.AnnouncementInfo.Detail announcementUiModel = mDetail;
        java.lang.String announcementUiModelTime = null;
        java.lang.String announcementUiModelContent = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // read announcementUiModel != null
                    boolean announcementUiModelNotNull = (announcementUiModel) != (null);
                    // For a null detail both strings stay null, and null is still passed to both
                    // views.
                    if (announcementUiModelNotNull) {
                        announcementUiModelTime = announcementUiModel.getTime();
                        announcementUiModelContent = announcementUiModel.getContent();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.contentView, announcementUiModelContent);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.timeView, announcementUiModelTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): announcementUiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
