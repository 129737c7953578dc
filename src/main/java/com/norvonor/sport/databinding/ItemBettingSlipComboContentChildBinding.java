/*
 * Declares the typed view holder for the combo child row. Its fields hold the nine views found
 * when the layout is inflated, and two bindable variables carry the wager item and the betting
 * slip view model. Every static inflate and bind factory ends in ViewDataBinding with
 * R.layout.item_betting_slip_combo_content_child and returns an instance of this type. A concrete
 * subclass passes in the view references and writes the item's values into the text views.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem;

/**
 * This class is abstract, so an instance always comes from a subclass that maps the inflated views
 * and implements the binding logic.
 */
public abstract class ItemBettingSlipComboContentChildBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvBetOn;

    @NonNull
    public final TextView settlementStatusText;

    @NonNull
    public final TextView eventDateTimeText;

    @NonNull
    public final TextView matchInfoText;

    @NonNull
    public final TextView oddsText;

    @NonNull
    public final TextView tvSettleScore;

    @NonNull
    public final TextView tvSportName;

    @NonNull
    public final TextView matchOverIndicator;

    /**
     * The row reads its event time, match info, odds and settlement status from this item. Set it
     * through the subclass setter: assigning the field directly marks nothing dirty, so no rebind
     * is scheduled.
     */
    @Bindable
    public WagerItem wagerItem;
    /**
     * Stored next to the item for the layout to use.
     */
    @Bindable
    public BettingSlipViewModel viewModel;

    /**
     * A subclass passes the views already located, in this fixed parameter order, so its array
     * indexes must line up with these parameters. _localFieldCount is the number of observable
     * slots the subclass tracks.
     */
    public ItemBettingSlipComboContentChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      ConstraintLayout rootLayout, TextView tvBetOn,
                                                      TextView settlementStatusText, TextView eventDateTimeText,
                                                      TextView matchInfoText, TextView oddsText,
                                                      TextView tvSettleScore, TextView tvSportName,
                                                      TextView matchOverIndicator) {
        // The base class keeps the binding component, the root view and the slot count.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvBetOn = tvBetOn;
        this.settlementStatusText = settlementStatusText;
        this.eventDateTimeText = eventDateTimeText;
        this.matchInfoText = matchInfoText;
        this.oddsText = oddsText;
        this.tvSettleScore = tvSettleScore;
        this.tvSportName = tvSportName;
        this.matchOverIndicator = matchOverIndicator;
    }

    /**
     * Uses the process-wide default DataBindingComponent. When attachToRoot is false, root only
     * supplies layout params.
     */
    @NonNull
    public static ItemBettingSlipComboContentChildBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets no parent layout params until it is added to
     * a container.
     */
    @NonNull
    public static ItemBettingSlipComboContentChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload with a parent ends here. inflateInternal inflates the combo child
     * layout and returns its binding typed to this class.
     */
    @Deprecated
    @NonNull
    public static ItemBettingSlipComboContentChildBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_betting_slip_combo_content_child, root,
                attachToRoot, component);
    }

    /**
     * Same as above but always detached: it passes a null parent and false for attach.
     */
    @Deprecated
    @NonNull
    public static ItemBettingSlipComboContentChildBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_betting_slip_combo_content_child, null,
                false, component);
    }

    /**
     * For a view already inflated from the combo child layout, such as a recycled row; it uses the
     * default component.
     */
    public static ItemBettingSlipComboContentChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBettingSlipComboContentChildBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having come from item_betting_slip_combo_content_child,
        // which is the layout id handed to ViewDataBinding.bind.
        return (ItemBettingSlipComboContentChildBinding) ViewDataBinding.bind(component, view, R.layout.item_betting_slip_combo_content_child);
    }
}
