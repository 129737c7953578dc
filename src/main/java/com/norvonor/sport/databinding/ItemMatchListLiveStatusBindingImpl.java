/*
 * Binds the live status header of the match list from an EventsAndMarketsExpandItem and a
 * MatchListViewModel. The item's group text sets the header text. Whether that text contains the
 * not-started title string picks both backgrounds. The item's liveGroup flag picks which of the
 * view model's two ObservableFloat values rotates the icon. Slots 0 and 1 observe those floats and
 * slot 2 observes the item; each change only ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings clears the bits under the lock and records the liveGroup branch as bit 0x40 or
 * 0x20. It then reads and registers only the float that branch uses.
 */
package com.norvonor.sport.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.extension.android.databinding.ViewBindingAdapter;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem;

public class ItemMatchListLiveStatusBindingImpl extends ItemMatchListLiveStatusBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * These two views are held here rather than in the base: the frame at index 1 and the status
     * text at index 2.
     */
    @NonNull
    public final FrameLayout liveGroupLayout;
    @NonNull
    public final TextView statusText;

    public ItemMatchListLiveStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views, bindings[0] through bindings[3]. No view is looked up by id alone, so
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMatchListLiveStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots: the two floats and the expand item. The view model
        // itself is not observed.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[3]
            );
        this.liveStatusLayout.setTag(null);
        this.liveStatusIcon.setTag(null);
        this.liveGroupLayout = (FrameLayout) bindings[1];
        this.liveGroupLayout.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        setRootTag(root);
        // runs a binding processor
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in both the 0x1f and 0x14 masks, so the next pass recomputes and
                // writes every value.
                mDirtyFlags = 0x10L;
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
        // The expand item is bound under the m id. Unknown ids return false and change nothing.
        if (BR.m == variableId) {
            setExpandItem((com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.matches.MatchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExpandItem(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem ExpandItem) {
        // Registers the item in slot 2 so its whole-object changes reach onChangeExpandItem. Bit
        // 0x4 triggers both the group stage (0x14) and the rotation stage (0x1f).
        updateRegistration(2, ExpandItem);
        this.mExpandItem = ExpandItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.matches.MatchListViewModel ViewModel) {
        // Bit 0x8 only re-runs the stages masked with 0x1f, which fetch and register the view
        // model's floats again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 hold whichever floats executeBindings last registered. A change to either
        // one sets that slot's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeAllLiveItemCollapsed((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeAllNotStartedItemCollapsed((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeExpandItem((com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAllLiveItemCollapsed(androidx.databinding.ObservableFloat object, int fieldId) {
        // ObservableFloat reports a new value as a whole-object change (BR._all), so each set()
        // dirties bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAllNotStartedItemCollapsed(androidx.databinding.ObservableFloat object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandItem(com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags inside the lock, so changes made during this pass wait for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventsAndMarketsExpandItem expandItem = mExpandItem;
        MatchListViewModel viewModel = mViewModel;
        ObservableFloat allLiveItemCollapsed = null;
        float allNotStartedItemCollapsedGet = 0f;
        boolean liveGroupLayoutStartedTitleVisible = false;
        Drawable liveGroupLayoutBackground = null;
        String expandItemGroupWithEventCount = null;
        float floatAllNotStartedItemCollapsedAllLiveItemCollapsed = 0f;
        ObservableFloat allNotStartedItemCollapsed = null;
        String expandItemGroup = null;
        Drawable liveStatusLayoutStartedTitleVisible = null;
        float allLiveItemCollapsedGet = 0f;
        boolean liveStatusLayoutStartedTitleVisible1 = false;
        boolean expandItemLiveGroup = false;

        // Runs on any change, since every flag bit is in 0x1f. A null item counts as not live.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (expandItem != null) {
                    // read expandItem.liveGroup
                    expandItemLiveGroup = expandItem.isLiveGroup();
                }
            if((dirtyFlags & 0x1fL) != 0) {
                // Bit 0x40 means live group and 0x20 means not live. Only the matching float is
                // read below.
                if(expandItemLiveGroup) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

        // Group stage, run only when the item changed or after invalidateAll. A null group makes
        // both contains checks false, which selects the second drawable in each choice below.
        if((dirtyFlags & 0x14L) != 0) {
                if(expandItem != null) {
                    // read expandItem.groupWithEventCount
                    expandItemGroupWithEventCount = expandItem.groupWithEventCount();
                    // read expandItem.group
                    expandItemGroup = expandItem.getGroup();
                }


                    // read expandItem.group.contains(liveStatusLayout.resources.getString(R.string.text_not_started_title))
                    liveStatusLayoutStartedTitleVisible1 = (expandItemGroup) != (null) ? expandItemGroup.contains(liveStatusLayout.getResources().getString(R.string.text_not_started_title)) : false;
                    // read expandItem.group.contains(liveGroupLayout.resources.getString(R.string.text_not_started_title))
                    liveGroupLayoutStartedTitleVisible = (expandItemGroup) != (null) ? expandItemGroup.contains(liveGroupLayout.getResources().getString(R.string.text_not_started_title)) : false;
            if((dirtyFlags & 0x14L) != 0) {
                if(liveStatusLayoutStartedTitleVisible1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(liveGroupLayoutStartedTitleVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                    // read (expandItem.group.contains(...)) ? @drawable/shape_d96e6e_top_r8 : @drawable/shape_c8a96f_top_r8
                    liveStatusLayoutStartedTitleVisible = AppCompatResources.getDrawable(liveStatusLayout.getContext(), (liveStatusLayoutStartedTitleVisible1) ? R.drawable.shape_d96e6e_top_r8 : R.drawable.shape_c8a96f_top_r8);

                    // read (expandItem.group.contains(...)) ? @drawable/shape_330a0000_r8 : @drawable/shape_33814600_r8
                    liveGroupLayoutBackground = AppCompatResources.getDrawable(liveGroupLayout.getContext(), (liveGroupLayoutStartedTitleVisible) ? (R.drawable.shape_330a0000_r8) : (R.drawable.shape_33814600_r8));
        }
        }

        // Reads at most one float. A live item registers slot 0 to allLiveItemCollapsed; any other
        // registers slot 1 to allNotStartedItemCollapsed. A null view model or float passes null
        // and leaves the value at 0f.
        if ((dirtyFlags & 0x60L) != 0) {


            if((dirtyFlags & 0x40L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.allLiveItemCollapsed
                        allLiveItemCollapsed = viewModel.getAllLiveItemCollapsed();
                    }
                // Registering before reading means a later set() on this float marks bit 0x1 and
                // brings another pass.
                updateRegistration(0, allLiveItemCollapsed);


                    if(allLiveItemCollapsed != null) {
                        // read viewModel.allLiveItemCollapsed.get()
                        allLiveItemCollapsedGet = allLiveItemCollapsed.get();
                    }
            }
            if((dirtyFlags & 0x20L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.allNotStartedItemCollapsed
                        allNotStartedItemCollapsed = viewModel.getAllNotStartedItemCollapsed();
                    }
                updateRegistration(1, allNotStartedItemCollapsed);


                    if(allNotStartedItemCollapsed != null) {
                        // read viewModel.allNotStartedItemCollapsed.get()
                        allNotStartedItemCollapsedGet = allNotStartedItemCollapsed.get();
                    }
            }
        }
        // Example: a live item whose allLiveItemCollapsed holds 90f gives the icon a rotation of
        // 90. A not-started item uses the other float the same way.
        if ((dirtyFlags & 0x1fL) != 0) {


                    // read expandItem.liveGroup ? viewModel.allLiveItemCollapsed.get() : viewModel.allNotStartedItemCollapsed.get()
                    floatAllNotStartedItemCollapsedAllLiveItemCollapsed = ((expandItemLiveGroup) ? allLiveItemCollapsedGet : allNotStartedItemCollapsedGet);
        }
        // Backgrounds and text are written only when the item changed, because only then are their
        // locals computed.
        if ((dirtyFlags & 0x14L) != 0) {

            ViewBindingAdapter.setViewBackground(this.liveStatusLayout, (liveStatusLayoutStartedTitleVisible));
            ViewBindingAdapter.setViewBackground(this.liveGroupLayout, (liveGroupLayoutBackground));
            TextViewAdapter.setTextIfChanged(this.statusText, (expandItemGroupWithEventCount));
        }
        if ((dirtyFlags & 0x1fL) != 0) {

                // setRotation needs API level 11 or later.
                if (getBuildSdkInt() >= 11) {

                    this.liveStatusIcon.setRotation(floatAllNotStartedItemCollapsedAllLiveItemCollapsed);
                }
        }
    }
    /**
     * The all-ones start is replaced by 0x10 in the constructor's invalidateAll call.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): allLiveItemCollapsed
        flag 1 (0x2L): allNotStartedItemCollapsed
        flag 2 (0x4L): expandItem
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
