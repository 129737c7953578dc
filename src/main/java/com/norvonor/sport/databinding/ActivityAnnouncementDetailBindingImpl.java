/*
 * Concrete announcement detail binding that keeps one model, mUiModel, and one derived view state:
 * the boolean passed with loadingView to BindingsKt.setGone. setUiModel and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and reads the model's detail list. It then computes hasDetailItems, which is true only when
 * the model, its list and at least one entry exist. No other view is bound.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.google.android.material.tabs.TabLayout;
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel;

import java.util.List;

public class ActivityAnnouncementDetailBindingImpl extends ActivityAnnouncementDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array that mapBindings fills; slots 0
        // (rootLayout) and 1 (loadingView) have no entry here, and their tags are cleared after
        // mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_status_bar, 2);
        sViewsWithIds.put(R.id.layout_toolbar, 3);
        sViewsWithIds.put(R.id.action_back, 4);
        sViewsWithIds.put(R.id.tv_toolbar_title, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.list, 7);
    }

    public ActivityAnnouncementDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, matching the highest index, 7, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityAnnouncementDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            , (RecyclerView) bindings[7]
            , (LottieAnimationView) bindings[1]
            , (View) bindings[2]
            , (TabLayout) bindings[6]
            , (TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.loadingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 is set by setUiModel; either one, tested
                // together as 0x3 in executeBindings, recomputes the loading view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.m is accepted and any other id returns false; a value that is not an
        // AnnouncementUiModel throws ClassCastException at the cast.
        if (BR.m == variableId) {
            setUiModel((AnnouncementUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable AnnouncementUiModel UiModel) {
        // The model is stored before the dirty bit is set, and executeBindings reads mUiModel only
        // after taking the bits, so a rebind started by this call sees the new model.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step lets a change that arrives during
            // binding set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        AnnouncementUiModel uiModel = mUiModel;
        boolean uiModelNonNull = false;
        boolean uiModelDetailNonNull = false;
        boolean hasDetail = false;
        boolean detailNotEmpty = false;
        boolean hasDetailItems = false;
        int listSize = 0;
        List<AnnouncementUiModel.AnnouncementInfo> detailList = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read uiModel != null
                uiModelNonNull = (uiModel) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(uiModelNonNull) {
                        // 0x20 and 0x10 are branch bits on the local copy only: 0x20 means the
                        // model is non-null, so its detail list is read next.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {

                if (uiModel != null) {
                    // read uiModel.detail
                    detailList = uiModel.getDetail();
                }


                // read uiModel.detail != null
                uiModelDetailNonNull = (detailList) != (null);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // uiModel != null && uiModel.detail != null
                hasDetail = uiModelNonNull ? uiModelDetailNonNull : false;
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 marks that the list is present and its size must be read; 0x4 marks that it
                // is absent.
                if(hasDetail) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                if (uiModel != null) {
                    // read uiModel.detail
                    detailList = uiModel.getDetail();
                }

                if (detailList != null) {
                    // read uiModel.detail.size()
                    listSize = detailList.size();
                }


                // read uiModel.detail.size() > 0
                detailNotEmpty = (listSize) > (0);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Trace: a model whose detail list has 3 entries sets 0x20 and 0x8 and gives
                // listSize 3, so this is true; a null model sets 0x10 and 0x4 and gives false; an
                // empty list gives listSize 0 and false.
                hasDetailItems = hasDetail ? detailNotEmpty : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass in which bit 0x1 or 0x2 was set.
            BindingsKt.setGone(this.loadingView, hasDetailItems);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
