/*
 * Declares the typed view holder for the champions odds item: a root ConstraintLayout, an icon, a
 * LottieAnimationView, a bet-on text and an odds text, plus the bindable BetItem. The inflate
 * factories go through ViewDataBinding with R.layout.item_champions_odds. The caller inflates,
 * then passes the item to setBetItem, and the implementing subclass decides how the views are
 * updated.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;

/**
 * Binding for item_champions_odds with one variable, mBetItem, which the subclass applies through
 * setBetItem.
 */
public abstract class ItemChampionsOddsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView tvBetOn;

    @NonNull
    public final TextView oddsText;

    /**
     * Assigning this public field directly bypasses setBetItem, so nothing is flagged for a rebind
     * that way.
     */
    @Bindable
    public BetItem mBetItem;

    /**
     * Takes the views in the order a subclass maps them; the five references stay fixed for the
     * life of the binding.
     */
    public ItemChampionsOddsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout rootLayout, ImageView iconImage,
                                       LottieAnimationView animationView, TextView tvBetOn, TextView oddsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.animationView = animationView;
        this.tvBetOn = tvBetOn;
        this.oddsText = oddsText;
    }

    /**
     * Abstract here, so each binding subclass decides how a new mBetItem is flagged and rebound.
     */
    public abstract void setBetItem(@Nullable BetItem mBetItem);

    @NonNull
    public static ItemChampionsOddsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChampionsOddsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChampionsOddsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // Every overload that takes a parent ends here and inflates item_champions_odds through
        // inflateInternal.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_champions_odds, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static ItemChampionsOddsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so the caller adds the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_champions_odds, null, false, component);
    }
}
