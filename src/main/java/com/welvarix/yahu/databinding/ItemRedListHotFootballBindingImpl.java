/*
 * Binds a RedListMasterInfo into the football item. setMasterInfo, or setVariable with id 13,
 * stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots and
 * clears the flags under the object lock, reads head URL, user name and level config name from the
 * info, and pushes them into the head image, user name and tag views. invalidateAll sets bit 0x2
 * instead, which forces the same pass with whatever info is current. The popularity, state and
 * follow views are resolved but not written by this class.
 */
package com.welvarix.yahu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfo;
import com.welvarix.yahu.R;

public class ItemRedListHotFootballBindingImpl extends ItemRedListHotFootballBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only three views are located by id. Slots 1 to 3 (head image, user name, tag) are found
     * through their layout tags, which the constructor then clears.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_state_tv, 4);
        sViewsWithIds.put(R.id.item_popularity_tv, 5);
        sViewsWithIds.put(R.id.rb_follow, 6);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 keeps every bit set until the constructor's invalidateAll, so a pending binding is
     * reported from the start.
     */
    public long mDirtyFlags = -1L;

    public ItemRedListHotFootballBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemRedListHotFootballBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example, popularity is slot 5 and state is
        // slot 4, matching the id table.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RadioButton) bindings[6]
        );

        this.headImage.setTag(null);
        this.userNameTv.setTag(null);
        this.tagTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebind everything. It does not overlap the variable bit 0x1, but both
            // fall inside the 0x3 mask tested in executeBindings.
            mDirtyFlags = 2;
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
        // Ids other than 13 return false, so the caller learns this layout has no such variable.
        if (13 == variableId) {
            setMasterInfo((RedListMasterInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMasterInfo(@Nullable RedListMasterInfo MasterInfo) {
        this.mMasterInfo = MasterInfo;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so a pass that is snapshotting
            // at the same moment either sees it or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a change made during binding sets a fresh bit
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueMMasterInfoHeadUrl = null;
        java.lang.String stringValueMMasterInfoLevelConfigIdName = null;
        java.lang.String stringValueMMasterInfoUserName = null;
        com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfo masterInfo = mMasterInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info, all three strings stay null and are still passed to the
                // adapters below, so the views are rebound with null values.
                if (masterInfo != null) {
                    // read masterInfo.headUrl
                    stringValueMMasterInfoHeadUrl = masterInfo.getHeadUrl();
                    // read masterInfo.levelConfigIdName
                    stringValueMMasterInfoLevelConfigIdName = masterInfo.getLevelConfigIdName();
                    // read masterInfo.userName
                    stringValueMMasterInfoUserName = masterInfo.getUserName();
                }
        }
        // After setMasterInfo, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the views update; after
        // invalidateAll it is 0x2, which is also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable goes along with the possibly null URL; the remaining
            // adapter arguments are null.
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.setImageUrl(this.headImage, stringValueMMasterInfoHeadUrl, R.drawable.ic_placeholder, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTv, stringValueMMasterInfoUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagTv, stringValueMMasterInfoLevelConfigIdName);
        }
    }
}
