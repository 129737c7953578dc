/*
 * Declares the data-bound bet result item: four view references (a background view, a result
 * container, a result icon and a divider), two bindable variables, an abstract setter for the bet
 * option, and inflate overloads. Each overload ends in inflateInternal with
 * R.layout.view_bet_result_item. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption;
import com.welvarix.yahu.R;

public abstract class ViewBetResultItemBinding extends ViewDataBinding {
    public final View background;

    public final FrameLayout resultContainer;

    public final ImageView resultIcon;

    public final View resultDivider;

    @Bindable
    public Boolean mHighlighted;

    /**
     * Meant to be set through setBetOption, which the concrete class implements. Assigning the
     * field directly calls nothing else.
     */
    @Bindable
    public RecommendedBetOption.BetOption mBetOption;

    /**
     * _localFieldCount is the number of observable slots the concrete class may register; the four
     * views are passed in from it.
     */
    public ViewBetResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View background, FrameLayout resultContainer, ImageView resultIcon,
            View resultDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.resultContainer = resultContainer;
        this.resultIcon = resultIcon;
        this.resultDivider = resultDivider;
    }

    public abstract void setBetOption(RecommendedBetOption.BetOption betOption);

    public static ViewBetResultItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes attachToRoot through and adds the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewBetResultItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBetResultItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Accepts an explicit binding component in place of the default one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_bet_result_item, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewBetResultItemBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_bet_result_item, null, false, component);
    }
}
