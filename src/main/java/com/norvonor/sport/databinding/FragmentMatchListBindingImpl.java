/*
 * Binds the match list fragment's layout to two variables, a data manager and a toolbar state, and
 * resolves 34 view slots into one array when it is constructed. Each setter or observable change
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose inputs changed. The toolbar state's
 * progress and label are observables registered in local field slots 0 and 1, so their own changes
 * mark bits without a new setter call, while the data manager's platform ordinal drives the
 * constraints of four containers.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class FragmentMatchListBindingImpl extends FragmentMatchListBinding {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slots 0 to 6 have no entry here, and they
        // are exactly the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs_market_type, 7);
        sViewsWithIds.put(R.id.sport_type_line, 8);
        sViewsWithIds.put(R.id.league_type_line, 9);
        sViewsWithIds.put(R.id.tabs_date_type, 10);
        sViewsWithIds.put(R.id.cl_switch_platforms_container, 11);
        sViewsWithIds.put(R.id.iv_switch_platform_arrow, 12);
        sViewsWithIds.put(R.id.iv_switch_platform, 13);
        sViewsWithIds.put(R.id.bottom_left_actions, 14);
        sViewsWithIds.put(R.id.action_toggle_all_groups_expansion, 15);
        sViewsWithIds.put(R.id.v_divider1, 16);
        sViewsWithIds.put(R.id.bet_mode_switch, 17);
        sViewsWithIds.put(R.id.tv_professional_mode, 18);
        sViewsWithIds.put(R.id.iv_bet_mode_transform, 19);
        sViewsWithIds.put(R.id.tv_beginner_mode, 20);
        sViewsWithIds.put(R.id.sport_web, 21);
        sViewsWithIds.put(R.id.filter_list, 22);
        sViewsWithIds.put(R.id.v_divider3, 23);
        sViewsWithIds.put(R.id.divider_line_r, 24);
        sViewsWithIds.put(R.id.action_bet_record, 25);
        sViewsWithIds.put(R.id.filter_settings, 26);
        sViewsWithIds.put(R.id.v_divider2, 27);
        sViewsWithIds.put(R.id.filter_date, 28);
        sViewsWithIds.put(R.id.page, 29);
        sViewsWithIds.put(R.id.state, 30);
        sViewsWithIds.put(R.id.list, 31);
        sViewsWithIds.put(R.id.quick_side_bar_tips_view, 32);
        sViewsWithIds.put(R.id.quick_side_bar_view, 33);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMatchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count: the root at 0 plus the ids above, which end at 33; mapBindings
        // fills the array that the second constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public FragmentMatchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, slots 0 and 1 used by onFieldChange;
        // each bindings index must hold a view of the type it is cast to here.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.drake.brv.PageRefreshLayout) bindings[29]
            , (com.norvonor.sport.ui.pages.searchfilter.widget.FilterQuickSideBarTipsView) bindings[32]
            , (com.norvonor.sport.ui.pages.searchfilter.widget.FilterQuickSideBarView) bindings[33]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (com.drake.statelayout.StateLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.norvonor.runtime.widget.NestedScrollableHost) bindings[3]
            , (com.norvonor.sport.ui.pages.matches.LeagueTypeView) bindings[2]
            , (com.norvonor.sport.ui.pages.matches.widget.MarketTypeView) bindings[7]
            , (com.norvonor.sport.ui.pages.matches.widget.SportTypeView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[23]
            );
        // Clears the tags on the tag-found views (slots 0 to 6) once they have been resolved.
        this.imageStart.setTag(null);
        this.constraintLayoutToolbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nestedScrollableHost.setTag(null);
        this.tabsLeagueType.setTag(null);
        this.tabsSportType.setTag(null);
        this.textLeague.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which is part of every mask tested in executeBindings (0x14,
                // 0x19, 0x1a, 0x1b), so one pass refreshes all bound views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell that the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.dataManager == variableId) {
            setDataManager((com.norvonor.sport.DataManager) variable);
        }
        else if (BR.toolbarState == variableId) {
            setToolbarState((com.norvonor.sport.ui.pages.matches.MatchListToolbarBindingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataManager(@Nullable com.norvonor.sport.DataManager DataManager) {
        // The field is written outside the lock; bit 0x4 selects the platform branch through mask
        // 0x14.
        this.mDataManager = DataManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dataManager);
        super.requestRebind();
    }
    @Override
    public void setToolbarState(@Nullable com.norvonor.sport.ui.pages.matches.MatchListToolbarBindingState ToolbarState) {
        // Bit 0x8 is in both masks 0x19 and 0x1a, so a new toolbar state re-reads and re-registers
        // both its progress and its label.
        this.mToolbarState = ToolbarState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.toolbarState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 for progress,
        // 1 for label.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarStateProgress((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeToolbarStateLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarStateProgress(androidx.databinding.ObservableFloat ToolbarStateProgress, int fieldId) {
        // Only a BR._all notification marks bit 0x1; any other field id returns false and triggers
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbarStateLabel(androidx.databinding.ObservableField<java.lang.String> ToolbarStateLabel, int fieldId) {
        // Same rule for the label, which marks bit 0x2, tested by mask 0x1a.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while views update sets
        // fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonor.sport.DataManager dataManager = mDataManager;
        float toolbarStateProgressGet = 0f;
        com.norvonor.sport.ui.pages.matches.MatchListToolbarBindingState toolbarState = mToolbarState;
        java.lang.String toolbarStateLabelGet = null;
        androidx.databinding.ObservableFloat toolbarStateProgress = null;
        com.welvarix.sport.sdk.core.common.PlatformIdentifier dataManagerPlatform = null;
        int dataManagerPlatformOrdinal = 0;
        androidx.databinding.ObservableField<java.lang.String> toolbarStateLabel = null;

        // Example: after setDataManager alone only 0x4 is set; 0x4 & 0x14 is nonzero, so the
        // platform is read, while 0x4 & 0x19 and 0x4 & 0x1a are zero, so the toolbar views are
        // left alone.
        if ((dirtyFlags & 0x14L) != 0) {



                // A null data manager and a null platform both yield ordinal 0, so the constraints
                // are then applied as for the first enum constant.
                if (dataManager != null) {
                    // read dataManager.platform
                    dataManagerPlatform = dataManager.getPlatform();
                }


                // read dataManager.platform.ordinal()
                dataManagerPlatformOrdinal = (dataManagerPlatform) != null ? dataManagerPlatform.ordinal() : 0;
        }
        // 0x1b is the union of the progress mask 0x19 and the label mask 0x1a.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (toolbarState != null) {
                        // read toolbarState.progress
                        toolbarStateProgress = toolbarState.getProgress();
                    }
                    // Runs even when the observable is null, which drops the listener left in slot
                    // 0 by a previous toolbar state; a non-null one is listened to, so its later
                    // changes reach onChangeToolbarStateProgress.
                    updateRegistration(0, toolbarStateProgress);


                // Without an observable the progress stays 0f, which sets the rotation back to
                // zero.
                if (toolbarStateProgress != null) {
                    // read toolbarState.progress.get()
                    toolbarStateProgressGet = toolbarStateProgress.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (toolbarState != null) {
                        // read toolbarState.label
                        toolbarStateLabel = toolbarState.getLabel();
                    }
                    // Same registration pattern for the label in slot 1.
                    updateRegistration(1, toolbarStateLabel);


                // Without an observable the label stays null and is passed on as null.
                if (toolbarStateLabel != null) {
                    // read toolbarState.label.get()
                    toolbarStateLabelGet = toolbarStateLabel.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The rotation is only applied when the build SDK level is 11 or higher.
            if (getBuildSdkInt() >= 11) {

                this.imageStart.setRotation(toolbarStateProgressGet);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The same ordinal goes to all four containers, so they lay out for one platform
            // together.
            com.norvonor.sport.ui.extension.android.app.ConstraintLayoutExt.applyPlatformConstraints(this.constraintLayoutToolbar, dataManagerPlatformOrdinal);
            com.norvonor.sport.ui.extension.android.app.ConstraintLayoutExt.applyPlatformConstraints(this.nestedScrollableHost, dataManagerPlatformOrdinal);
            com.norvonor.sport.ui.extension.android.app.ConstraintLayoutExt.applyPlatformConstraints(this.tabsLeagueType, dataManagerPlatformOrdinal);
            com.norvonor.sport.ui.extension.android.app.ConstraintLayoutExt.applyPlatformConstraints(this.tabsSportType, dataManagerPlatformOrdinal);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.textLeague, toolbarStateLabelGet);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarState.progress
        flag 1 (0x2L): toolbarState.label
        flag 2 (0x4L): dataManager
        flag 3 (0x8L): toolbarState
        flag 4 (0x10L): null
    flag mapping end*/
}
