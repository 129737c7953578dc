/*
 * Declares the five views and two bindable variables of the odds-only cell layout, plus static
 * inflate methods that pass R.layout.layout_odd_item_l1c3_only_odds to
 * ViewDataBinding.inflateInternal. The concrete subclass supplies the setters and the logic that
 * pushes the odd into the views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

/**
 * Each view is a final field assigned once in the constructor from the array the subclass maps.
 */
public abstract class LayoutOddItemL1c3OnlyOddsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout actionComboSelected;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LottieAnimationView lottieOddChanged;

    @NonNull
    public final TextView tvOdd;

    /**
     * Written by the subclass setters setOdd and setHandicapView; the odd drives every bound view,
     * while the handicap view is only stored.
     */
    @Bindable
    public Market.Odd mOdd;

    @Bindable
    public HandicapItemView mHandicapView;

    /**
     * _localFieldCount is how many observable slots the subclass may register, which is 2 there;
     * the views arrive already cast from the mapped binding array.
     */
    public LayoutOddItemL1c3OnlyOddsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout actionComboSelected, FrameLayout container, ImageView icon,
        LottieAnimationView lottieOddChanged, TextView tvOdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionComboSelected = actionComboSelected;
        this.container = container;
        this.icon = icon;
        this.lottieOddChanged = lottieOddChanged;
        this.tvOdd = tvOdd;
    }

    public abstract void setOdd(@Nullable Market.Odd odd);

    public abstract void setHandicapView(@Nullable HandicapItemView handicapView);

    @NonNull
    public static LayoutOddItemL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Both short overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated
        // forms that take an explicit component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOddItemL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutOddItemL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; in either case the returned
        // binding wraps the layout's root view.
        return ViewDataBinding.<LayoutOddItemL1c3OnlyOddsBinding>inflateInternal(inflater, R.layout.layout_odd_item_l1c3_only_odds, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static LayoutOddItemL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent is passed, so the view stays detached and is not added to any ViewGroup.
        return ViewDataBinding.<LayoutOddItemL1c3OnlyOddsBinding>inflateInternal(inflater, R.layout.layout_odd_item_l1c3_only_odds, null, false, bindingComponent);
    }
}
