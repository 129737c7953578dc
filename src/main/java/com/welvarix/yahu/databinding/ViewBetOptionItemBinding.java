/*
 * Declares the data-bound bet option item: four view references, three bindable variables, their
 * abstract setters, and inflate overloads. Every inflate overload ends in inflateInternal with
 * R.layout.view_bet_option_item, and the returned object implements the setters. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption;
import com.welvarix.yahu.R;

public abstract class ViewBetOptionItemBinding extends ViewDataBinding {
    public final View divider;

    public final LinearLayout optionContainer;

    public final LottieAnimationView lockAnimation;

    public final ConstraintLayout rootLayout;

    /**
     * May be null; the implementation unboxes it with safeUnbox, so null acts as false. Writing
     * any of these fields directly skips the setter, which is what marks the binding dirty and
     * requests a rebind.
     */
    @Bindable
    public Boolean mRecommended;

    /**
     * Kept as an ObservableBoolean so later set() calls on the same object refresh the item
     * without calling setSelected again.
     */
    @Bindable
    public ObservableBoolean mSelected;

    @Bindable
    public RecommendedBetOption.BetOption mBetOption;

    /**
     * _localFieldCount is the number of observable slots the subclass may register; the
     * implementation passes 2.
     */
    public ViewBetOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, LinearLayout optionContainer, LottieAnimationView lockAnimation,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.optionContainer = optionContainer;
        this.lockAnimation = lockAnimation;
        this.rootLayout = rootLayout;
    }

    public abstract void setRecommended(Boolean recommended);

    public abstract void setSelected(ObservableBoolean selected);

    public abstract void setBetOption(RecommendedBetOption.BetOption betOption);

    public static ViewBetOptionItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component to the call; attachToRoot is passed through
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewBetOptionItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBetOptionItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Lets callers supply their own binding component in place of the default one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_bet_option_item, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewBetOptionItemBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_bet_option_item, null, false, component);
    }
}
