/*
 * Exposes the item_settled_title views and two bound variables through inflate overloads and bind
 * overloads. The bind overloads attach a binding to a view that is already inflated. inflate goes
 * through ViewDataBinding.inflateInternal with that layout id; bind goes through
 * ViewDataBinding.bind with the same id and casts the result. The shorter overloads of each pair
 * use DataBindingUtil.getDefaultComponent().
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
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel;

/**
 * Views of item_settled_title with two bound variables, a Record and the BettingSlipViewModel,
 * alongside container and the two text views.
 */
public abstract class ItemSettledTitleBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    /**
     * Both bound variables are plain public fields at this level; assigning one directly requests
     * no rebind.
     */
    @Bindable
    public BettingSlipUiModel.Record mRecord;
    @Bindable
    public BettingSlipViewModel mViewModel;

    public ItemSettledTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static ItemSettledTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettledTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSettledTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to the given parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_settled_title, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemSettledTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_settled_title, null, false, component);
    }

    /**
     * For a view inflated from item_settled_title elsewhere; the layout id passed below tells the
     * library which binding to attach to it.
     */
    public static ItemSettledTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSettledTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's ViewDataBinding result to this type, passing the given component on
        // for binding adapters that need one.
        return (ItemSettledTitleBinding)bind(component, view, R.layout.item_settled_title);
    }

}
