/*
 * Holds typed references to the views of the combo bet selection footer, namely a frame root, an
 * icon and a label, plus the bindable combo bet dialog view model. Static inflate overloads create
 * it from item_combo_bet_selection_footer through ViewDataBinding. The overloads without a
 * component fall back to DataBindingUtil's default component, and the concrete binding returned is
 * cast to this type. Subclasses must implement setViewModel and decide how the view model reaches
 * the views.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel;

public abstract class ItemComboBetSelectionFooterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    /**
     * Set through setViewModel in a subclass; this class only holds the field.
     */
    @Bindable
    public ComboBetDialogViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the concrete binding registers, passed
     * straight to ViewDataBinding.
     */
    public ItemComboBetSelectionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootLayout, ImageView iconImage, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
    /**
     * Each concrete footer binding must accept the view model; null is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable ComboBetDialogViewModel ViewModel);

    @NonNull
    public static ItemComboBetSelectionFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated footer is added to root; the default component
        // is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemComboBetSelectionFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemComboBetSelectionFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ItemComboBetSelectionFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_combo_bet_selection_footer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemComboBetSelectionFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return (ItemComboBetSelectionFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_combo_bet_selection_footer, null, false, component);
    }
}
