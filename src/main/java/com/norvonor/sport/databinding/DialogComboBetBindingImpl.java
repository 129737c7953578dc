/*
 * Implements the combo bet dialog binding. It watches observables from ComboBetDialogViewModel,
 * pushes their values into the top bar, balance, totals and win hint views, and hands the same
 * model to an included footer binding. Dirty bits track changes: 0x1 platform, 0x2
 * interceptTouchEvent, 0x4 totalBetAmount, 0x8 userBalance, 0x10 totalBetCount, 0x20 footer, 0x40
 * totalWinAmount, 0x80 the model and 0x100 a full refresh. Callbacks and setViewModel set bits
 * under the instance lock. executeBindings clears them, re-registers what it reads, updates the
 * views and runs the footer's bindings last.
 */
package com.norvonor.sport.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.IOddsDataStorage;
import com.norvonor.sport.ui.pages.bet.FrameLayoutInterceptTouchEvent;
import com.welvarix.sport.sdk.core.utils.binding.BindingListener;

public class DialogComboBetBindingImpl extends DialogComboBetBinding {

    @NonNull
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are 26 slots. The footer layout is included inside slot 4 (llBetAmount), and its
        // binding object is stored in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(4, new String[]{"item_combo_bet_selection_footer"},
                new int[]{13}, new int[]{R.layout.item_combo_bet_selection_footer});
        // Views without binding expressions get fixed slots 14 to 25, and the constructor reads
        // them by these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 14);
        sViewsWithIds.put(R.id.fl_drop_down_guide, 15);
        sViewsWithIds.put(R.id.cl_top, 16);
        sViewsWithIds.put(R.id.ll_balance_loading, 17);
        sViewsWithIds.put(R.id.iv_balance_loading, 18);
        sViewsWithIds.put(R.id.tv_combo_count, 19);
        sViewsWithIds.put(R.id.action_delete, 20);
        sViewsWithIds.put(R.id.nsv, 21);
        sViewsWithIds.put(R.id.list, 22);
        sViewsWithIds.put(R.id.loading_status_container, 23);
        sViewsWithIds.put(R.id.list_bet_selection, 24);
        sViewsWithIds.put(R.id.cl_bottom, 25);
    }

    @NonNull
    public final TextView tvAmountHint;
    // fields
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout llBetAmount;
    @NonNull
    public final TextView tvPlaceBet;
    @NonNull
    public final TextView tvWinHint;


    public DialogComboBetBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The slot count of 26 must match the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes,
                sViewsWithIds));
    }

    public DialogComboBetBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Declares 7 local observable slots, matching onFieldChange cases 0 to 6. Views are passed
        // by slot: slot 0 becomes flInterceptTouch, slot 1 tvBetTitle, slot 3 tvTitle and slot 6
        // tvTotalBetAmount.
        super(bindingComponent, root, 7,
                (android.widget.ImageView) bindings[20],
                (android.widget.TextView) bindings[3],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[25],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.FrameLayout) bindings[15],
                (android.widget.ImageView) bindings[18],
                (com.norvonor.sport.ui.pages.bet.keyboard.KeyboardView) bindings[7],
                (ItemComboBetSelectionFooterBinding) bindings[13],
                (androidx.recyclerview.widget.RecyclerView) bindings[22],
                (androidx.recyclerview.widget.RecyclerView) bindings[24],
                (android.widget.LinearLayout) bindings[17],
                (android.widget.LinearLayout) bindings[23],
                (com.norvonor.runtime.widget.SafeNestedScrollView) bindings[21],
                (android.widget.ProgressBar) bindings[12],
                (com.norvonor.sport.ui.pages.bet.FrameLayoutInterceptTouchEvent) bindings[0],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[6]);
        // invalidateAll at the end overwrites this with 0x100 alone. That bit is in every mask, so
        // the first pass runs every block.
        this.mDirtyFlags = -1L;
        this.tvTitle.setTag(null);
        this.llTopBar.setTag(null);
        this.keyboardView.setTag(null);
        // Makes the footer binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.footerBinding);
        this.tvAmountHint = (android.widget.TextView) bindings[10];
        this.tvAmountHint.setTag(null);
        this.tvWinHint = (android.widget.TextView) bindings[11];
        this.tvWinHint.setTag(null);
        this.llBetAmount = (android.widget.LinearLayout) bindings[4];
        this.llBetAmount.setTag(null);
        this.tvPlaceBet = (android.widget.TextView) bindings[9];
        this.tvPlaceBet.setTag(null);
        this.progressBar.setTag(null);
        this.flInterceptTouch.setTag(null);
        this.tvBalance.setTag(null);
        this.tvTotalBetCount.setTag(null);
        this.tvBetTitle.setTag(null);
        this.tvTotalBetAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(
            @Nullable com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // A new model dirties every block whose mask has 0x80, so all observables read there
            // are fetched and re-registered from the new model.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The footer's pending work counts as well, because it runs inside this binding's
        // executeBindings.
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // The footer is invalidated too, so a full refresh also reaches the included layout.
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer gets the same lifecycle owner, so any lifecycle-aware values it binds follow
        // the same owner.
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true tells the
        // framework to schedule a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0:
                return onPlatformChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1:
                return onInterceptTouchChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onTotalBetAmountChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3:
                return onUserBalanceChanged((androidx.databinding.ObservableDouble) object, fieldId);
            case 4:
                return onTotalBetCountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onFooterFieldChange((com.norvonor.sport.databinding.ItemComboBetSelectionFooterBinding) object, fieldId);
            case 6:
                return onTotalWinAmountChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }

    public final boolean onPlatformChanged(androidx.databinding.ObservableField<java.lang.CharSequence> viewModelPlatform, int fieldId) {
        // Only a whole-value change (BR._all) counts. ObservableField.set notifies with BR._all,
        // so any new platform value sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onInterceptTouchChanged(androidx.databinding.ObservableBoolean viewModelInterceptTouch, int fieldId) {
        // Bit 0x2 drives the top bar alpha, the place-bet text, the progress bar and touch
        // interception.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTotalBetAmountChanged(androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTotalBetAmount, int fieldId) {
        // Bit 0x4 refreshes tvTotalBetAmount.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onUserBalanceChanged(androidx.databinding.ObservableDouble viewModelUserBalance, int fieldId) {
        // Bit 0x8 reformats the balance text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTotalBetCountChanged(androidx.databinding.ObservableField<java.lang.String> viewModelTotalBetCount, int fieldId) {
        // Bit 0x10 refreshes tvTotalBetCount.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFooterFieldChange(ItemComboBetSelectionFooterBinding footer, int fieldId) {
        // Bit 0x20 marks a footer change.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTotalWinAmountChanged(androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTotalWinAmount, int fieldId) {
        // Bit 0x40 recomputes the win hint text and the visibility of both hint views.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step. A change arriving afterwards sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel viewModel = this.mViewModel;
        java.lang.CharSequence viewModelPlatformGet = null;
        BindingListener viewModelCollapseKeyboardClickListener = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelPlatform = null;
        androidx.databinding.ObservableBoolean viewModelInterceptTouch = null;
        boolean viewModelInterceptTouchGet = false;
        float viewModelInterceptTouchGetViewModelTvPlaceBetAndroidStringTextPlaceBetViewModelInterceptTouchTvPlaceBetAndroidStringTextPlaceBetViewModelTvPlaceBetAndroidStringTextPlaceBet = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTotalBetAmount = null;
        java.lang.CharSequence viewModelTotalBetAmountGet = null;
        androidx.databinding.ObservableDouble viewModelUserBalance = null;
        double viewModelUserBalanceGet = 0.0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalBetCount = null;
        java.lang.String viewModelTotalBetCountGet = null;
        android.content.res.Resources tvPlaceBetResourcesRes1 = null;
        IOddsDataStorage viewModelDataManager = null;
        java.lang.String viewModelTvPlaceBetAndroidStringTextPlaceBetViewModelInterceptTouchTvPlaceBetResourcesGetStringR1StringTextPlaceBet = null;
        boolean viewModelTotalWinAmountGetViewModelTvWinHintAndroidStringZerotext = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTotalWinAmount = null;
        java.lang.String viewModelTvPlaceBetAndroidStringTextPlaceBet = null;
        int comboPoolCount = 0;
        boolean viewModelInterceptTouchGetViewModelPlaceBetCountGreaterThanZero = false;
        java.lang.String viewModelTvTitleResourcesGetStringR1StringTextTitle = null;
        java.lang.CharSequence viewModelTotalWinAmountGet = null;
        java.lang.String viewModelPlatformGetTvBetTitleResourcesGetStringR1StringTextComboBetTitleViewModelPlatformGet = null;
        java.lang.String tvPlaceBetResourcesRes = null;


        // Mask 0x181 covers a platform change, a replaced model or a full refresh.
        // updateRegistration moves slot 0's listener onto the current platform field, and with a
        // null model it passes null, which drops the listener.
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.platform
                    viewModelPlatform = viewModel.getPlatform();
                }
                updateRegistration(0, viewModelPlatform);


                // With no model or field, the platform value stays null and String.format below
                // receives null as its argument.
                if (viewModelPlatform != null) {
                    // read viewModel.platform.get()
                    viewModelPlatformGet = viewModelPlatform.get();
                }


                // read text_combo_bet_title
                viewModelTvTitleResourcesGetStringR1StringTextTitle = tvBetTitle.getResources().getString(R.string.text_combo_bet_title);
                // read String.format(text_combo_bet_title, viewModel.platform.get())
                viewModelPlatformGetTvBetTitleResourcesGetStringR1StringTextComboBetTitleViewModelPlatformGet = java.lang.String.format(viewModelTvTitleResourcesGetStringR1StringTextTitle, viewModelPlatformGet);
        }
        // Mask 0x182 covers an interceptTouchEvent change, a replaced model or a full refresh. A
        // missing model or field leaves the flag false, which gives alpha 1.0.
        if ((dirtyFlags & 0x182L) != 0) {


                if (viewModel != null) {
                    // read viewModel.interceptTouchEvent
                    viewModelInterceptTouch = viewModel.getInterceptTouchEvent();
                }
                updateRegistration(1, viewModelInterceptTouch);


                if (viewModelInterceptTouch != null) {
                    // read viewModel.interceptTouchEvent.get()
                    viewModelInterceptTouchGet = viewModelInterceptTouch.get();
                }
            if((dirtyFlags & 0x182L) != 0) {
                if(viewModelInterceptTouchGet) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.interceptTouchEvent.get() ? 0.75f : 1.0f
                viewModelInterceptTouchGetViewModelTvPlaceBetAndroidStringTextPlaceBetViewModelInterceptTouchTvPlaceBetAndroidStringTextPlaceBetViewModelTvPlaceBetAndroidStringTextPlaceBet = ((viewModelInterceptTouchGet) ? (0.75f) : (1.0f));
                // both states show text_place_bet
                viewModelTvPlaceBetAndroidStringTextPlaceBet = ((viewModelInterceptTouchGet) ? (tvPlaceBet.getResources().getString(R.string.text_place_bet)) : (tvPlaceBet.getResources().getString(R.string.text_place_bet)));
        }
        // Mask 0x184 reads totalBetAmount and registers it in slot 2.
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalBetAmount
                    viewModelTotalBetAmount = viewModel.getTotalBetAmount();
                }
                updateRegistration(2, viewModelTotalBetAmount);


                if (viewModelTotalBetAmount != null) {
                    // read viewModel.totalBetAmount.get()
                    viewModelTotalBetAmountGet = viewModelTotalBetAmount.get();
                }
        }
        // userBalance is a primitive double, so a missing model or field gives 0.0.
        if ((dirtyFlags & 0x188L) != 0) {


                if (viewModel != null) {
                    // read viewModel.userBalance
                    viewModelUserBalance = viewModel.getUserBalance();
                }
                updateRegistration(3, viewModelUserBalance);


                if (viewModelUserBalance != null) {
                    // read viewModel.userBalance.get()
                    viewModelUserBalanceGet = viewModelUserBalance.get();
                }


                // read text_x_balance
                tvPlaceBetResourcesRes1 = tvBalance.getResources();
                // The balance is boxed and formatted into text_x_balance using the default locale.
                // The resources are taken from tvBalance.
                tvPlaceBetResourcesRes = tvPlaceBetResourcesRes1.getString(R.string.text_x_balance);
                // read String.format(text_x_balance, viewModel.userBalance.get())
                viewModelTvPlaceBetAndroidStringTextPlaceBetViewModelInterceptTouchTvPlaceBetResourcesGetStringR1StringTextPlaceBet = java.lang.String.format(tvPlaceBetResourcesRes, viewModelUserBalanceGet);
        }
        // Mask 0x190 reads totalBetCount and registers it in slot 4.
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalBetCount
                    viewModelTotalBetCount = viewModel.getTotalBetCount();
                }
                updateRegistration(4, viewModelTotalBetCount);


                if (viewModelTotalBetCount != null) {
                    // read viewModel.totalBetCount.get()
                    viewModelTotalBetCountGet = viewModelTotalBetCount.get();
                }
        }
        // Runs only when the model is replaced or all is refreshed. The listener, dataManager and
        // combo pool count come from plain getters, not observables, so a new count reaches
        // tvTitle only on the next model set or invalidateAll. A missing data manager gives 0, so
        // the flag is false, while a count of 3 makes it true.
        if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel.collapseKeyboardClickListener
                    viewModelCollapseKeyboardClickListener = viewModel.getCollapseKeyboardClickListener();
                    // read viewModel.dataManager
                    viewModelDataManager = viewModel.getDataManager();
                }


                if (viewModelDataManager != null) {
                    // read viewModel.dataManager.getComboPoolCount()
                    comboPoolCount = viewModelDataManager.getComboPoolCount();
                }


                // read viewModel.dataManager.getComboPoolCount() > 0
                viewModelInterceptTouchGetViewModelPlaceBetCountGreaterThanZero = (comboPoolCount) > (0);
        }
        // TextUtils.equals compares text content, so "0" held in any CharSequence turns the hints
        // off. Null or "0.00" turns them on.
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalWinAmount
                    viewModelTotalWinAmount = viewModel.getTotalWinAmount();
                }
                updateRegistration(6, viewModelTotalWinAmount);


                if (viewModelTotalWinAmount != null) {
                    // read viewModel.totalWinAmount.get()
                    viewModelTotalWinAmountGet = viewModelTotalWinAmount.get();
                }


                // read viewModel.totalWinAmount.get() != "0"
                viewModelTotalWinAmountGetViewModelTvWinHintAndroidStringZerotext = !android.text.TextUtils.equals(viewModelTotalWinAmountGet, "0");
        }
        if ((dirtyFlags & 0x180L) != 0) {

                // tvTitle follows the combo pool count flag computed under mask 0x180.
                com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleOrInvisible(this.tvTitle, viewModelInterceptTouchGetViewModelPlaceBetCountGreaterThanZero);
        }
        // When touches are intercepted, the top bar alpha is 0.75, the progress bar gets true and
        // flInterceptTouch is told to intercept. Otherwise the alpha is 1.0 and both receive
        // false.
        if ((dirtyFlags & 0x182L) != 0) {

            // setAlpha needs API 11, and this check skips the call on older builds.
            if(getBuildSdkInt() >= 11) {
                this.llTopBar.setAlpha(viewModelInterceptTouchGetViewModelTvPlaceBetAndroidStringTextPlaceBetViewModelInterceptTouchTvPlaceBetAndroidStringTextPlaceBetViewModelTvPlaceBetAndroidStringTextPlaceBet);
            }
            TextViewAdapter.setTextIfChanged(this.tvPlaceBet, viewModelTvPlaceBetAndroidStringTextPlaceBet);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.progressBar, viewModelInterceptTouchGet);
            FrameLayoutInterceptTouchEvent.setInterceptTouchEvent(this.flInterceptTouch, viewModelInterceptTouchGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                // Both hint views share the not-"0" flag, and tvWinHint also shows the amount
                // itself.
                com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.tvAmountHint, viewModelTotalWinAmountGetViewModelTvWinHintAndroidStringZerotext);
                com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.tvWinHint, viewModelTotalWinAmountGetViewModelTvWinHintAndroidStringZerotext);
                TextViewAdapter.setTextIfChanged(this.tvWinHint, viewModelTotalWinAmountGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

                TextViewAdapter.setTextIfChanged(this.tvBalance, viewModelTvPlaceBetAndroidStringTextPlaceBetViewModelInterceptTouchTvPlaceBetResourcesGetStringR1StringTextPlaceBet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

                TextViewAdapter.setTextIfChanged(this.tvTotalBetCount, viewModelTotalBetCountGet);
        }
        // tvBetTitle shows the combo title formatted with the platform under mask 0x181.
        if ((dirtyFlags & 0x181L) != 0) {

                TextViewAdapter.setTextIfChanged(this.tvBetTitle, viewModelPlatformGetTvBetTitleResourcesGetStringR1StringTextComboBetTitleViewModelPlatformGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

                com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvTotalBetAmount, viewModelTotalBetAmountGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                // Runs only when the model is replaced or all is refreshed. A null model passes a
                // null listener here and a null model to the footer.
                com.norvonor.sport.ui.pages.bet.keyboard.KeyboardView.bindKeyboardCollapse(this.keyboardView, viewModelCollapseKeyboardClickListener);
                // The footer must receive the model before its bindings are executed below.
                this.footerBinding.setViewModel(viewModel);
        }
        // Runs the footer's pending bindings synchronously as the last step of this pass, so the
        // model handed over above is already in place.
        executeBindingsOn(footerBinding);
    }
}
