/*
 * Concrete match detail binding that nests four included-layout bindings and shares one view model
 * with them. Construction maps the view tree into 20 slots, registers each nested binding as
 * contained, and marks everything dirty. setViewModel, invalidateAll and change notices from the
 * nested bindings each set bits in dirtyFlags under the object's lock. executeBindings takes and
 * clears those bits together, pushes the model to the nested bindings when the model or
 * invalidate-all bit is set, then runs each nested binding's pending work. The lifecycle owner and
 * invalidation are also forwarded to all four.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ActivityMatchDetailBindingImpl extends ActivityMatchDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings which include sits under which parent slot. The frame container at
        // slot 1 holds the video player info and score board at slots 3 and 4. The root at slot 0
        // holds the match info at slot 6, and the toolbar at slot 2 holds the toolbar include at
        // slot 5. The size 20 matches the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"layout_match_detail_video_player_info", "layout_match_detail_score_board"},
            new int[] {3, 4},
            new int[] {R.layout.layout_match_detail_video_player_info,
                R.layout.layout_match_detail_score_board});
        sIncludes.setIncludes(0, 
            new String[] {"layout_match_detail_match_info"},
            new int[] {6},
            new int[] {R.layout.layout_match_detail_match_info});
        sIncludes.setIncludes(2, 
            new String[] {"layout_match_detail_toolbar"},
            new int[] {5},
            new int[] {R.layout.layout_match_detail_toolbar});
        // Views with ids take slots 7 to 19, after the include slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 8);
        sViewsWithIds.put(R.id.surface_texture, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
        sViewsWithIds.put(R.id.top_fragment_container, 11);
        sViewsWithIds.put(R.id.indicator, 12);
        sViewsWithIds.put(R.id.content_fragment_container, 13);
        sViewsWithIds.put(R.id.combo_float_view, 14);
        sViewsWithIds.put(R.id.ob_multi_select_one_bet_bar, 15);
        sViewsWithIds.put(R.id.tv_ob_multi_select_one_bet_bar, 16);
        sViewsWithIds.put(R.id.tv_ob_multi_select_one_bet_odds, 17);
        sViewsWithIds.put(R.id.iv_ob_multi_select_one_bet_odds, 18);
        sViewsWithIds.put(R.id.btn_join_bet_order, 19);
    }

    // General Purpose Dirty Flags
    public long dirtyFlags = -1L;

    public ActivityMatchDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityMatchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves the observed-field ids 0 to 3 that onFieldChange
        // switches on, one per nested binding.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (com.norvonor.sport.ui.widget.ComboFloatView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.FrameLayout) bindings[1]
            , (com.norvonor.sport.databinding.LayoutMatchDetailMatchInfoBinding) bindings[6]
            , (com.norvonor.sport.databinding.LayoutMatchDetailScoreBoardBinding) bindings[4]
            , (com.norvonor.sport.databinding.LayoutMatchDetailVideoPlayerInfoBinding) bindings[3]
            , (com.norvonor.sport.databinding.LayoutMatchDetailToolbarBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.norvonor.sport.ui.pages.detail.videoPlayer.MediaPlayerTextureView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Slots 0 to 2 have no entry in sViewsWithIds, so their tags are cleared once mapping is
        // done; setRootTag then ties this binding to root.
        this.rootCoordinator.setTag(null);
        this.frameContainer.setTag(null);
        // Making this binding the container of each nested binding lets them rebind as part of
        // this binding's passes.
        setContainedBinding(this.layoutMatchInfo);
        setContainedBinding(this.layoutScoreBoard);
        setContainedBinding(this.layoutVideoPlayerInfo);
        setContainedBinding(this.layoutToolbar);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings pushes the current model, even a null
        // one, to all four nested bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any earlier bits. 0x20 alone is enough because
                // executeBindings tests 0x30. Nested bindings are invalidated as well so that
                // their own views refresh.
                dirtyFlags = 0x20L;
        }
        layoutVideoPlayerInfo.invalidateAll();
        layoutScoreBoard.invalidateAll();
        layoutToolbar.invalidateAll();
        layoutMatchInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if its own bits are set or if any nested binding has pending
        // work. The nested checks run outside the lock.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutVideoPlayerInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutScoreBoard.hasPendingBindings()) {
            return true;
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutMatchInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; any other id returns false. An object of the wrong type
        // for viewModel fails at the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.detail.MatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.MatchDetailViewModel ViewModel) {
        // The field is written before the lock and bit 0x10 is set inside it.
        // notifyPropertyChanged informs this binding's listeners, and requestRebind schedules
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that expressions inside the nested layouts observe with the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutVideoPlayerInfo.setLifecycleOwner(lifecycleOwner);
        layoutScoreBoard.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
        layoutMatchInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Ids 0 to 3 are the nested bindings. Each handler sets its bit only when the whole nested
        // binding changed (BR._all) and returns false for any narrower field id.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMatchInfo((com.norvonor.sport.databinding.LayoutMatchDetailMatchInfoBinding) object, fieldId);
            case 1 :
                return onChangeLayoutScoreBoard((com.norvonor.sport.databinding.LayoutMatchDetailScoreBoardBinding) object, fieldId);
            case 2 :
                return onChangeLayoutToolbar((com.norvonor.sport.databinding.LayoutMatchDetailToolbarBinding) object, fieldId);
            case 3 :
                return onChangeLayoutVideoPlayerInfo((com.norvonor.sport.databinding.LayoutMatchDetailVideoPlayerInfoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutMatchInfo(com.norvonor.sport.databinding.LayoutMatchDetailMatchInfoBinding LayoutMatchInfo, int fieldId) {
        // Bits 0x1 to 0x8 are recorded but executeBindings tests only 0x30, so a nested change
        // alone pushes no model; the bit is cleared on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutScoreBoard(com.norvonor.sport.databinding.LayoutMatchDetailScoreBoardBinding LayoutScoreBoard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutToolbar(com.norvonor.sport.databinding.LayoutMatchDetailToolbarBinding LayoutToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutVideoPlayerInfo(com.norvonor.sport.databinding.LayoutMatchDetailVideoPlayerInfoBinding LayoutVideoPlayerInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives while bindings
        // run sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.norvonor.sport.ui.pages.detail.MatchDetailViewModel viewModel = mViewModel;
        // 0x30 is the view model bit 0x10 plus the invalidate-all bit 0x20. After setViewModel
        // alone the flags are 0x10, and 0x10 & 0x30 is nonzero, so all four nested bindings get
        // the model. After only a toolbar change the flags are 0x4, and the push is skipped.
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutMatchInfo.setViewModel(viewModel);
            this.layoutScoreBoard.setViewModel(viewModel);
            this.layoutVideoPlayerInfo.setViewModel(viewModel);
            this.layoutToolbar.setViewModel(viewModel);
        }
        // Nested bindings run on every pass, whatever bits were set, so their own pending changes
        // are applied in the same pass.
        executeBindingsOn(layoutVideoPlayerInfo);
        executeBindingsOn(layoutScoreBoard);
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(layoutMatchInfo);
    }
    /* flag mapping
        flag 0 (0x1L): layoutMatchInfo
        flag 1 (0x2L): layoutScoreBoard
        flag 2 (0x4L): layoutToolbar
        flag 3 (0x8L): layoutVideoPlayerInfo
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
