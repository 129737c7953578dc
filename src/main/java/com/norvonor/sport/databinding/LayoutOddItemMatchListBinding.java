/*
 * Declares the typed binding for the layout_odd_item_match_list layout. It exposes the views as
 * final fields and holds two bindable variables: the BetItem shown in the cell and the OddItemView
 * that hosts it. The static inflate methods pass the layout id to ViewDataBinding.inflateInternal
 * and cast the result to this type. Callers then call setBetItem, and the subclass maps the item
 * onto the views.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;

public abstract class LayoutOddItemMatchListBinding extends ViewDataBinding {
    public final LinearLayout actionComboSelected;

    public final FrameLayout frame;

    public final ImageView icon;

    public final LottieAnimationView lottieView;

    public final TextView tvOdd;

    @Bindable
    public BetItem mBetItem;

    @Bindable
    public OddItemView mView;

    /**
     * Takes views the subclass has already resolved. The local field count sets how many
     * observables the subclass can track.
     */
    public LayoutOddItemMatchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout actionComboSelected, FrameLayout frame, ImageView icon, LottieAnimationView lottieView,
        TextView tvBetType, TextView tvOdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionComboSelected = actionComboSelected;
        this.frame = frame;
        this.icon = icon;
        this.lottieView = lottieView;
        this.tvBetType = tvBetType;
        this.tvOdd = tvOdd;
    }

    public abstract void setBetItem(BetItem betItem);

    public abstract void setView(OddItemView view);

    /**
     * Assigned once in the constructor like the other views; its position after the setters has no
     * effect.
     */
    public final TextView tvBetType;

    public static LayoutOddItemMatchListBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, LayoutInflater drops the root view's own layout parameters, so a caller that
     * adds the view later must supply them.
     */
    public static LayoutOddItemMatchListBinding inflate(LayoutInflater inflater) {
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOddItemMatchListBinding inflateInGroup(
        LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return (LayoutOddItemMatchListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_odd_item_match_list, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutOddItemMatchListBinding inflateWithoutParent(LayoutInflater inflater,
        Object component) {
        return (LayoutOddItemMatchListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_odd_item_match_list, null, false, component);
    }
}
