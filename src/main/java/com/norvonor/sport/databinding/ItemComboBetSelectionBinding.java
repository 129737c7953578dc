/*
 * Holds typed references to the views of the combo bet selection layout and its two bindable
 * variables: a bet selection and the combo bet dialog view model. Its static inflate and bind
 * methods fill a layout or existing view through ViewDataBinding, and the concrete binding
 * returned is cast to this type. The overloads without a component argument use DataBindingUtil's
 * default component. Subclasses supply the constructor arguments and write the variables into the
 * views.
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
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel;
import com.norvonor.sport.ui.widget.BetAmountInputEditText;
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet;

public abstract class ItemComboBetSelectionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BetAmountInputEditText amountInput;
    @NonNull
    public final TextView comboSelectionText;
    @NonNull
    public final View vBetType;
    /**
     * The bet selection whose observable amount, focus and limit fields feed the amount input.
     */
    @Bindable
    public IBet.BetSelection mBetSelection;
    @Bindable
    public ComboBetDialogViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the concrete binding registers, passed
     * straight to ViewDataBinding.
     */
    public ItemComboBetSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, BetAmountInputEditText amountInput, TextView comboSelectionText
        , View vBetType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.amountInput = amountInput;
        this.comboSelectionText = comboSelectionText;
        this.vBetType = vBetType;
    }

    @NonNull
    public static ItemComboBetSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component overload with DataBindingUtil's default component;
        // attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemComboBetSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemComboBetSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ItemComboBetSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_combo_bet_selection, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemComboBetSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so layout params from a parent are not
        // applied.
        return (ItemComboBetSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_combo_bet_selection, null, false, component);
    }

    @NonNull
    public static ItemComboBetSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemComboBetSelectionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already inflated view of this layout; the cast holds only if the view was
        // inflated from item_combo_bet_selection.
        return (ItemComboBetSelectionBinding) ViewDataBinding.bind(component, view, R.layout.item_combo_bet_selection);
    }
}
