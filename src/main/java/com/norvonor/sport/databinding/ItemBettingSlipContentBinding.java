/*
 * Declares the typed view holder for the betting slip content row. Its final fields hold the row's
 * action buttons, section layouts, containers, icons, rows, text views and dividers, all passed to
 * the constructor by a concrete subclass once the layout is inflated. Two bindable variables carry
 * a BettingSlipUiModel.Record.Item and the page view model. Each static inflate and bind factory
 * goes to ViewDataBinding with R.layout.item_betting_slip_content. They use the process-wide
 * default component unless a caller passes one explicitly.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.norvonor.sport.ui.widget.ripple.RippleButton;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel;

/**
 * This class is abstract, so an instance always comes from a subclass that supplies the view
 * references.
 */
public abstract class ItemBettingSlipContentBinding extends ViewDataBinding {
    /**
     * The row has three RippleButton actions: confirm, cancel and delete. The fields are public
     * and final, so callers can attach handlers directly but can never swap the references.
     */
    @NonNull
    public final RippleButton confirmButton;

    /**
     * A ConstraintLayout Group, so a visibility set on it applies to every view it references.
     */
    @NonNull
    public final Group detailGroup;

    @NonNull
    public final RippleButton cancelButton;

    @NonNull
    public final RippleButton deleteButton;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout rightContainer;

    /**
     * The top, middle, bottom and expand sections are separate ConstraintLayouts, so each can be
     * shown, hidden or measured on its own.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout expandLayout;

    @NonNull
    public final FrameLayout expandContainer;

    /**
     * The left and right icons sit next to the left and right containers and rows declared
     * alongside them.
     */
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayout leftRow;

    @NonNull
    public final LinearLayout rightRow;

    @NonNull
    public final FrameLayout statusContainer;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final LinearLayout actionRow;

    /**
     * Each text view below is its own field, so callers write to them by name with no lookups at
     * bind time.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView oddsText;

    @NonNull
    public final TextView stakeText;

    @NonNull
    public final TextView payoutText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView sportNameText;

    @NonNull
    public final TextView leagueText;

    @NonNull
    public final TextView homeTeamText;

    @NonNull
    public final TextView awayTeamText;

    @NonNull
    public final TextView tvTeamFinalScores;

    @NonNull
    public final TextView marketText;

    @NonNull
    public final TextView selectionText;

    /**
     * The dividers are typed as plain View because only visibility or layout is available on them
     * here.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @Bindable
    public BettingSlipUiModel.Record.Item item;
    /**
     * The page view model, kept next to the item.
     */
    @Bindable
    public BettingSlipViewModel viewModel;

    /**
     * The parameters follow the fixed order in which a subclass passes them. Swapping two of the
     * same type, such as two TextViews, would still compile but wire the wrong view to the field.
     */
    public ItemBettingSlipContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RippleButton confirmButton, Group detailGroup, RippleButton cancelButton,
                                            RippleButton deleteButton, FrameLayout leftContainer,
                                            FrameLayout rightContainer, ConstraintLayout topLayout,
                                            ConstraintLayout middleLayout, ConstraintLayout bottomLayout,
                                            ConstraintLayout expandLayout, FrameLayout expandContainer,
                                            ImageView leftIcon, ImageView rightIcon, LinearLayout leftRow,
                                            LinearLayout rightRow, FrameLayout statusContainer,
                                            LinearLayout infoRow, LinearLayout actionRow, TextView titleText,
                                            TextView subtitleText, TextView oddsText, TextView stakeText,
                                            TextView payoutText, TextView statusText, TextView dateText,
                                            TextView timeText, TextView sportNameText, TextView leagueText,
                                            TextView homeTeamText, TextView awayTeamText, TextView tvTeamFinalScores,
                                            TextView marketText, TextView selectionText, View dividerTop,
                                            View dividerBottom) {
        // The parent constructor stores the binding component, the root view and the number of
        // observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.detailGroup = detailGroup;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.expandLayout = expandLayout;
        this.expandContainer = expandContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.statusContainer = statusContainer;
        this.infoRow = infoRow;
        this.actionRow = actionRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.oddsText = oddsText;
        this.stakeText = stakeText;
        this.payoutText = payoutText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.sportNameText = sportNameText;
        this.leagueText = leagueText;
        this.homeTeamText = homeTeamText;
        this.awayTeamText = awayTeamText;
        this.tvTeamFinalScores = tvTeamFinalScores;
        this.marketText = marketText;
        this.selectionText = selectionText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Uses the default DataBindingComponent. A parent that is given but not attached only provides
     * layout params.
     */
    @NonNull
    public static ItemBettingSlipContentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the content row with no parent and does not attach it.
     */
    @NonNull
    public static ItemBettingSlipContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both overloads that take a parent end here and inflate item_betting_slip_content through
     * inflateInternal.
     */
    @Deprecated
    @NonNull
    public static ItemBettingSlipContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_betting_slip_content, root, attachToRoot,
                component);
    }

    /**
     * Passes a null parent and false for attach, so the returned root is detached.
     */
    @Deprecated
    @NonNull
    public static ItemBettingSlipContentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_betting_slip_content, null, false,
                component);
    }

    /**
     * Binds an existing view inflated from the content layout, using the default component.
     */
    public static ItemBettingSlipContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBettingSlipContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from item_betting_slip_content, the layout
        // id given here.
        return (ItemBettingSlipContentBinding) ViewDataBinding.bind(component, view, R.layout.item_betting_slip_content);
    }
}
