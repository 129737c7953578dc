/*
 * Declares typed references to the views of the dialog_combo_bet layout, plus the static inflate
 * entry points that create its binding. A subclass hands the views over by position to the
 * constructor, which stores each one in a final field, often under a different name than its
 * parameter. The subclass also implements setViewModel to feed the combo bet view model into those
 * views. Every inflate overload ends in inflateInternal with R.layout.dialog_combo_bet. The
 * overloads without a component argument use the data binding default component.
 */
package com.norvonor.sport.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.runtime.widget.SafeNestedScrollView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bet.FrameLayoutInterceptTouchEvent;
import com.norvonor.sport.ui.pages.bet.keyboard.KeyboardView;

public abstract class DialogComboBetBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final com.norvonor.sport.ui.pages.bet.FrameLayoutInterceptTouchEvent flInterceptTouch;
    @NonNull
    public final android.widget.FrameLayout flDropDownGuide;
    /**
     * Holds the binding of the included footer layout rather than a view. The subclass drives the
     * footer's invalidation, lifecycle owner and rebinds.
     */
    @NonNull
    public final ItemComboBetSelectionFooterBinding footerBinding;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;
    @NonNull
    public final ImageView ivActionDelete;
    @NonNull
    public final ImageView ivBalanceLoading;
    @NonNull
    public final KeyboardView keyboardView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listBetSelection;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final LinearLayout llBalanceLoading;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llLoadingStatus;
    @NonNull
    public final LinearLayout llTopBar;
    @NonNull
    public final SafeNestedScrollView nestedScrollView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvComboCount;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvBetTitle;
    @NonNull
    public final TextView tvTotalBetAmount;
    @NonNull
    public final TextView tvTotalBetCount;
    /**
     * The current view model, written by the subclass's setViewModel. It is marked Bindable so
     * changes can be announced as a property.
     */
    @androidx.databinding.Bindable
    public com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel mViewModel;

    /**
     * The parameter order is fixed by the subclass, which passes views by slot position. Several
     * parameters land in differently named fields: actionTitle becomes tvTitle, queueBet becomes
     * tvTotalBetCount, winHint becomes tvBetTitle and winAmount becomes tvTotalBetAmount. Change
     * both sides together.
     */
    public DialogComboBetBinding(
            java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            ImageView actionDelete,
            TextView actionTitle,
            LinearLayout actionsBar,
            LinearLayout bottomLayout,
            androidx.constraintlayout.widget.ConstraintLayout clDropDown,
            LinearLayout contentContainer,
            android.widget.FrameLayout flDropDownGuide,
            ImageView ivBalanceLoading,
            KeyboardView keyboardView,
            ItemComboBetSelectionFooterBinding footer,
            androidx.recyclerview.widget.RecyclerView listView,
            androidx.recyclerview.widget.RecyclerView listBetSelection,
            LinearLayout llBalanceLoading,
            LinearLayout llLoadingStatus,
            SafeNestedScrollView nestedScrollView,
            android.widget.ProgressBar progressBar,
            FrameLayoutInterceptTouchEvent topBarFrame,
            TextView userBalance,
            TextView queueBet,
            TextView numberMatches,
            TextView winHint,
            TextView winAmount) {
        // _localFieldCount sizes the table of observables that the subclass can register through
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivActionDelete = actionDelete;
        this.tvTitle = actionTitle;
        this.llTopBar = actionsBar;
        this.llBottom = bottomLayout;
        this.clTop = clDropDown;
        this.contentContainer = contentContainer;
        this.flDropDownGuide = flDropDownGuide;
        this.ivBalanceLoading = ivBalanceLoading;
        this.keyboardView = keyboardView;
        this.footerBinding = footer;
        this.listView = listView;
        this.listBetSelection = listBetSelection;
        this.llBalanceLoading = llBalanceLoading;
        this.llLoadingStatus = llLoadingStatus;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.flInterceptTouch = topBarFrame;
        this.tvBalance = userBalance;
        this.tvTotalBetCount = queueBet;
        this.tvComboCount = numberMatches;
        this.tvBetTitle = winHint;
        this.tvTotalBetAmount = winAmount;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind. A null model is
     * accepted.
     */
    public abstract void setViewModel(@Nullable com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel viewModel);

    @NonNull
    public static DialogComboBetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses whatever default binding component is currently set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogComboBetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the view is inflated detached, so no parent layout params are applied to
        // the root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogComboBetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This cast relies on dialog_combo_bet being the layout that produces this binding type.
        return (DialogComboBetBinding) inflateInternal(inflater, R.layout.dialog_combo_bet,
                null, false, component);
    }

    @NonNull
    @Deprecated
    public static DialogComboBetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root and attachToRoot arguments go straight to the inflater, so attaching happens
        // only when a non-null root is given with attachToRoot true.
        return (DialogComboBetBinding) inflateInternal(inflater, R.layout.dialog_combo_bet,
                root, attachToRoot, component);
    }

}
