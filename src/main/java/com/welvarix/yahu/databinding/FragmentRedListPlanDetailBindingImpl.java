/*
 * Binds the plan-detail screen's views to a RedListPushBetOptionsViewModel using dirty bits.
 * Setters and observer callbacks set bits in dirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits, re-reads only the view-model values whose bits are set, and
 * writes the results to the bound views. Bits from 0x80 upward are set only in the local copy;
 * they choose which lazily evaluated subexpressions run, such as the chain of match-status
 * comparisons. onFieldChange routes local observer slots 0 to 4 to handlers that each set one
 * source bit.
 */
package com.welvarix.yahu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvonor.runtime.extension.event.Event;
import com.norvonor.sport.ui.extension.android.databinding.BindingAdapters;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.welvarix.php.yahu.ui.module.redlist.plan.view.RedListPlanDetailAnalyseView;
import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.GradientTextView;
import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsAdapter;
import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption;
import com.welvarix.yahu.R;

/**
 * View fields such as gradientText, contentLayout and shimmerLayout are handed to the superclass
 * constructor below. This class adds rootLayout, the dirty bits and the binding logic.
 */
public class FragmentRedListPlanDetailBindingImpl extends FragmentRedListPlanDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves every view from this layout's own
        // hierarchy.
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Ids take slots 7 to
        // 31; slots 0 to 6 hold the root and the views that receive bound values, as cast in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_place_view, 7);
        sViewsWithIds.put(R.id.main_title_left_back_ib, 8);
        sViewsWithIds.put(R.id.main_title_center_title_tv, 9);
        sViewsWithIds.put(R.id.main_title_right_function_tv, 10);
        sViewsWithIds.put(R.id.common_swipe, 11);
        sViewsWithIds.put(R.id.tv_plan_title, 12);
        sViewsWithIds.put(R.id.tv_plan_time_left, 13);
        sViewsWithIds.put(R.id.tv_view_sell_count, 14);
        sViewsWithIds.put(R.id.layout_master_info, 15);
        sViewsWithIds.put(R.id.iv_avatar, 16);
        sViewsWithIds.put(R.id.iv_authentication, 17);
        sViewsWithIds.put(R.id.tv_master_name, 18);
        sViewsWithIds.put(R.id.iv_hot, 19);
        sViewsWithIds.put(R.id.tv_winning_tag, 20);
        sViewsWithIds.put(R.id.tv_master_level, 21);
        sViewsWithIds.put(R.id.iv_bought_tag, 22);
        sViewsWithIds.put(R.id.tv_follow_master, 23);
        sViewsWithIds.put(R.id.tv_recent_plans_record, 24);
        sViewsWithIds.put(R.id.fragmentContainer, 25);
        sViewsWithIds.put(R.id.tvTotalBetAmount, 26);
        sViewsWithIds.put(R.id.view_plan_locked, 27);
        sViewsWithIds.put(R.id.fl_buy_plan, 28);
        sViewsWithIds.put(R.id.tv_should_pay, 29);
        sViewsWithIds.put(R.id.tv_pay_count, 30);
        sViewsWithIds.put(R.id.btn_pay, 31);
    }
    @NonNull
    public final LinearLayout rootLayout;

    // one bit per bound variable or expression that still needs a rebind
    public long dirtyFlags = -1;

    public FragmentRedListPlanDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array size, covering slots 0 to 31; the slot numbers here must agree with
        // sViewsWithIds and with the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public FragmentRedListPlanDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observer slots, matching onFieldChange cases 0 to 4. Each cast
        // fixes a slot to one view type, so if the layout puts a different view type in a slot,
        // this throws ClassCastException.
        super(bindingComponent, root, 5
            , (GradientTextView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (Button) bindings[31]
            , (SwipeRefreshLayout) bindings[11]
            , (RelativeLayout) bindings[28]
            , (FrameLayout) bindings[25]
            , (ImageView) bindings[17]
            , (ImageView) bindings[16]
            , (ImageView) bindings[22]
            , (ImageView) bindings[19]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[9]
            , (ImageButton) bindings[8]
            , (TextView) bindings[10]
            , (ShimmerFrameLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[23]
            , (TextView) bindings[21]
            , (TextView) bindings[18]
            , (TextView) bindings[30]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[24]
            , (TextView) bindings[29]
            , (TextView) bindings[6]
            , (TextView) bindings[26]
            , (TextView) bindings[14]
            , (TextView) bindings[20]
            , (RedListPlanDetailAnalyseView) bindings[27]
            );
        // Clears the tags that mapBindings used to locate the bound views, leaving their tag free
        // for other use.
        this.gradientText.setTag(null);
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        this.rateText.setTag(null);
        this.amountText.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full bind before any variable is set, so every view starts from the
        // null or false defaults in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is included in every block mask (0x52, 0x54, 0x58
                // and 0x74), so all bound views are rewritten, and any other pending source bit is
                // covered by that full pass.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1 or 30, so the caller can tell that this layout has
        // no such variable.
        boolean variableSet = true;
        // 1: adapter, 30: viewModel
        if (1 == variableId) {
            setAdapter((RedListPushBetOptionsAdapter) variable);
        }
        else if (30 == variableId) {
            setViewModel((RedListPushBetOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and does not request a rebind.
     */
    public void setAdapter(@Nullable RedListPushBetOptionsAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    public void setViewModel(@Nullable RedListPushBetOptionsViewModel ViewModel) {
        // Moves observer slot 4 to the new view model (or clears it for null), so its property
        // changes reach onViewModelChange through onFieldChange.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // 30 is the same variable id that setVariable maps to setViewModel.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration, so each case's cast must match what that slot registers.
        // Unknown slots return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onAdapterChange((RedListPushBetOptionsAdapter) object, fieldId);
            case 1 :
                return onHasBeenPurchasedPlanChange((ObservableBoolean) object, fieldId);
            case 2 :
                return onEnableBetButtonChange((ObservableBoolean) object, fieldId);
            case 3 :
                return onToastChange((MutableLiveData<Event<String>>) object, fieldId);
            case 4 :
                return onViewModelChange((RedListPushBetOptionsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAdapterChange(RedListPushBetOptionsAdapter Adapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHasBeenPurchasedPlanChange(ObservableBoolean HasBeenPurchasedPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnableBetButtonChange(ObservableBoolean EnableBetButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onToastChange(MutableLiveData<Event<String>> Toast, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange(RedListPushBetOptionsViewModel ViewModel, int fieldId) {
        // fieldId 0 is a whole-object notification and sets 0x10, which re-reads every
        // view-model-driven value. Property 27 sets 0x20, which only mask 0x74 contains, so only
        // the bet-option-derived shimmer and rate text are refreshed. Other property ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Works on a local copy so the branch bits added below never reach the shared field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a notification that arrives while views are being
            // written sets fresh bits and triggers another pass, instead of being lost.
            this.dirtyFlags = 0;
        }
        boolean viewModelHasBeenPurchasedPlanGet = false;
        boolean viewModelHasBeenPurchasedPlanNot = false;
        boolean uimodelBetOptionIsStatusNormal = false;
        boolean viewModelUimodelBetOptionMatchStatus3 = false;
        boolean viewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton = false;
        float viewModelEnableBetButtonFloat0751f = 0f;
        Event viewModelLiveDataValue = null;
        // Read once, so the whole pass uses one view model even if setViewModel runs at the same
        // time.
        RedListPushBetOptionsViewModel viewModel = mViewModel;
        String betOptionMatchStatus = null;
        ExpertRecommendationsUiModel uimodel = null;
        ObservableBoolean viewModelHasBeenPurchasedPlan = null;
        RecommendedBetOption betOption = null;
        ObservableBoolean viewModelEnableBetButton1 = null;
        LiveData viewModelLiveData = null;

        // 0x7e covers every source bit except the adapter bit 0x1, so a pass started only by 0x1
        // reads nothing.
        if ((dirtyFlags & 0x7eL) != 0) {


            // 0x52 is 0x40 | 0x10 | 0x02: a full invalidate, a new view model, or a change to the
            // purchased flag.
            if ((dirtyFlags & 0x52L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasBeenPurchasedPlan
                        viewModelHasBeenPurchasedPlan = viewModel.getHasBeenPurchasedPlan();
                    }
                    // Re-points slot 1 at whatever ObservableBoolean the view model currently
                    // returns, so replacing that object moves the listener with it.
                    updateRegistration(1, viewModelHasBeenPurchasedPlan);


                    if (viewModelHasBeenPurchasedPlan != null) {
                        // read viewModel.hasBeenPurchasedPlan.get()
                        viewModelHasBeenPurchasedPlanGet = viewModelHasBeenPurchasedPlan.get();
                    }


                    // read !viewModel.hasBeenPurchasedPlan.get()
                    viewModelHasBeenPurchasedPlanNot = !viewModelHasBeenPurchasedPlanGet;
                // Records which branch was taken: 0x400 for not purchased, 0x200 for purchased.
                // Only 0x200 later allows ifMatchIsOver() to be called.
                if((dirtyFlags & 0x52L) != 0) {
                    if(!viewModelHasBeenPurchasedPlanGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // 0x74 also includes 0x04 because the shimmer and the rate text combine bet-option
            // status with the enable flag.
            if ((dirtyFlags & 0x74L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uimodel
                        uimodel = viewModel.getUimodel();
                    }

                    if (uimodel != null) {
                        // read viewModel.uimodel.betOption
                        betOption = uimodel.getBetOption();
                    }

                    if (betOption != null) {
                        // read viewModel.uimodel.betOption.isMatchStatusNormal()
                        uimodelBetOptionIsStatusNormal = betOption.isMatchStatusNormal();
                        // read viewModel.uimodel.betOption.matchStatus
                        betOptionMatchStatus = betOption.getMatchStatus();
                    }
                // 0x10000 (status normal) later makes the shimmer flag depend on the enable flag;
                // with 0x8000 that flag stays false.
                if((dirtyFlags & 0x74L) != 0) {
                    if(uimodelBetOptionIsStatusNormal) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.uimodel.betOption.matchStatus == "3"
                    viewModelUimodelBetOptionMatchStatus3 = ("3").equals(betOptionMatchStatus);
                // 0x80000 (not "3") is what allows the "4" comparison below; for "3" that
                // comparison is skipped and its result is set true directly.
                if((dirtyFlags & 0x74L) != 0) {
                    if(viewModelUimodelBetOptionMatchStatus3) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            // 0x54 covers the enable flag, which drives contentLayout's alpha and enabled state.
            if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enableBetButton
                    viewModelEnableBetButton1 = viewModel.getEnableBetButton();
                }
                updateRegistration(2, viewModelEnableBetButton1);


                if (viewModelEnableBetButton1 != null) {
                    // read viewModel.enableBetButton.get()
                    viewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton = viewModelEnableBetButton1.get();
                }
                if((dirtyFlags & 0x54L) != 0) {
                    if(viewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x2000L) != 0) {
                    if(viewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                        // read viewModel.enableBetButton.get() ? 1.0f : 0.75f
                        viewModelEnableBetButtonFloat0751f = ((viewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton)) ? (1.0f) : (0.75f);
            }
            // 0x58 covers the toast LiveData, whose current value is pushed to rootLayout on each
            // pass that includes this bit.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toast
                        viewModelLiveData = viewModel.getToast();
                    }
                    // A LiveData slot uses its own registration call; a value change comes back
                    // through onToastChange and sets 0x8.
                    updateLiveDataRegistration(3, viewModelLiveData);


                    if (viewModelLiveData != null) {
                        // read viewModel.toast.getValue()
                        viewModelLiveDataValue = (Event) viewModelLiveData.getValue();
                    }
            }
        }

        // read viewModel.uimodel.betOption.matchStatus == "4"
        boolean matchStatus3Or4 = (dirtyFlags & 0x80000L) != 0 && ("4").equals(betOptionMatchStatus);
        // read viewModel.ifMatchIsOver()
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasBeenPurchasedPlanGetAndroidxDatabindingViewDataBindingSafeUnboxViewModelIfMatchIsOver =
                (dirtyFlags & 0x200L) != 0 && viewModel != null ? viewModel.ifMatchIsOver() : false;
        // True only when the status is normal and the button is disabled. Example:
        // isMatchStatusNormal() true and enableBetButton false give !false, which is true; if the
        // status is not normal, the assignment in the 0x74 block below forces false.
        boolean uimodelBetOptionIsStatusNormalViewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton = false;
        // Repeats the enable-flag read because the 0x54 block may not have run. For example, a
        // pass started only by 0x20 skips that block but still needs the flag here.
        if ((dirtyFlags & 0x10000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableBetButton
                        viewModelEnableBetButton1 = viewModel.getEnableBetButton();
                    }
                updateRegistration(2, viewModelEnableBetButton1);


                    if (viewModelEnableBetButton1 != null) {
                        // read viewModel.enableBetButton.get()
                        viewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton = viewModelEnableBetButton1.get();
                    }
                if((dirtyFlags & 0x54L) != 0) {
                    if(viewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x2000L) != 0) {
                    if(viewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read !viewModel.enableBetButton.get()
                uimodelBetOptionIsStatusNormalViewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton = !viewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton;
        }
        // Example: purchased is true and ifMatchIsOver() is false, so the flag stays false and
        // amountText is not marked gone; if purchased is false, it becomes true.
        if ((dirtyFlags & 0x52L) != 0) {
            // not purchased, or purchased and the match is over
            if (viewModelHasBeenPurchasedPlanNot) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasBeenPurchasedPlanGetAndroidxDatabindingViewDataBindingSafeUnboxViewModelIfMatchIsOver = true;
            }
        }
        else {
            androidxDatabindingViewDataBindingSafeUnboxViewModelHasBeenPurchasedPlanGetAndroidxDatabindingViewDataBindingSafeUnboxViewModelIfMatchIsOver = false;
        }
        // Example: status "4" is not "3", so bit 0x80000 enables the "4" comparison, which is
        // true. matchStatus3Or4 then becomes true and sets 0x100, so the "5" comparison below is
        // skipped.
        if ((dirtyFlags & 0x74L) != 0) {
            if (!uimodelBetOptionIsStatusNormal) {
                uimodelBetOptionIsStatusNormalViewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton = false;
            }
            if (viewModelUimodelBetOptionMatchStatus3) {
                matchStatus3Or4 = true;
            }
            if((dirtyFlags & 0x74L) != 0) {
                if(matchStatus3Or4) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            uimodelBetOptionIsStatusNormalViewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton = false;
            matchStatus3Or4 = false;
        }

        // read viewModel.uimodel.betOption.matchStatus == "5"
        boolean matchStatus3To5 = (dirtyFlags & 0x80L) != 0 && ("5").equals(betOptionMatchStatus);
        // match status 3, 4 or 5 means the match has ended
        boolean matchStatusIsStopped = false;
        if ((dirtyFlags & 0x74L) != 0) {
            if (matchStatus3Or4) {
                matchStatus3To5 = true;
            }
            if((dirtyFlags & 0x74L) != 0) {
                if(matchStatus3To5) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            matchStatusIsStopped = matchStatus3To5;
        }
        String matchStatusLivedataIsStopped = null;
        // 0x2000 (status not in 3 to 5) is the only case in which the label depends on the enable
        // flag, so the flag is read again for passes where 0x54 did not run.
        if ((dirtyFlags & 0x2000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableBetButton
                        viewModelEnableBetButton1 = viewModel.getEnableBetButton();
                    }
                updateRegistration(2, viewModelEnableBetButton1);


                    if (viewModelEnableBetButton1 != null) {
                        // read viewModel.enableBetButton.get()
                        viewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton = viewModelEnableBetButton1.get();
                    }
                if((dirtyFlags & 0x54L) != 0) {
                    if(viewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x2000L) != 0) {
                    if(viewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.enableBetButton.get() ? "快速跟单" : "请先选择跟单类型"
                    matchStatusLivedataIsStopped = ((viewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton)) ? ("快速跟单") : ("请先选择跟单类型");
        }
        // For an ended match, the escaped literal replaces the enable-based label. Outside 0x74
        // the text stays null, but setText is then not called.
        if ((dirtyFlags & 0x74L) != 0) {
                if(matchStatusIsStopped) {
                    matchStatusLivedataIsStopped = "\u5df2\u7ed3\u675f";
                }
        }
        else {
            matchStatusLivedataIsStopped = null;
        }
        // The purchased flag is passed as the gone flag to gradientText, and its negation to
        // contentLayout, headerLayout and the shimmer. The two groups therefore always receive
        // opposite values.
        if ((dirtyFlags & 0x52L) != 0) {

            BindingsKt.setGone(this.gradientText, viewModelHasBeenPurchasedPlanGet);
            BindingsKt.setGone(this.contentLayout, viewModelHasBeenPurchasedPlanNot);
            BindingsKt.setGone(this.headerLayout, viewModelHasBeenPurchasedPlanNot);
            BindingAdapters.setShimmerGone(this.shimmerLayout, viewModelHasBeenPurchasedPlanNot);
            BindingsKt.setGone(this.amountText, androidxDatabindingViewDataBindingSafeUnboxViewModelHasBeenPurchasedPlanGetAndroidxDatabindingViewDataBindingSafeUnboxViewModelIfMatchIsOver);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // View.setAlpha exists only from API 11. A disabled button gives 0.75f and an enabled
            // one 1.0f.
            if (getBuildSdkInt() >= 11) {
                this.contentLayout.setAlpha(viewModelEnableBetButtonFloat0751f);
            }
            this.contentLayout.setEnabled(viewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The value may be null when the view model or its LiveData is null, or when nothing
            // has been posted; it is passed through unchanged.
            BindingsKt.showToast(this.rootLayout, viewModelLiveDataValue);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            // Both the shimmer flag and the rate text are written only on passes that include a
            // bit in 0x74.
            BindingAdapters.setShimmerVisible(this.shimmerLayout, uimodelBetOptionIsStatusNormalViewModelEnableBetButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableBetButton);
            TextViewBindingAdapter.setText(this.rateText, matchStatusLivedataIsStopped);
        }
    }
}
