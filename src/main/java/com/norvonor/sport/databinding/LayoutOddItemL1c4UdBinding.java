/*
 * Declares the typed binding for the layout_odd_item_l1c4_ud layout. It exposes the inflated views
 * as final fields and holds two bindable variables: an odd and the HandicapItemView that hosts it.
 * Callers inflate it through a static method, which passes the layout id to
 * ViewDataBinding.inflateInternal and casts the result. They then supply the odd with setOdd, and
 * the concrete subclass maps that odd onto the views.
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
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class LayoutOddItemL1c4UdBinding extends ViewDataBinding {
    public final LinearLayout actionComboSelected;

    public final FrameLayout container;

    public final ImageView icon;

    public final LottieAnimationView lottieOddChanged;

    public final TextView tvOdd;

    @Bindable
    public Market.Odd mOdd;

    @Bindable
    public HandicapItemView mView;

    /**
     * Receives views the subclass has already resolved. The local field count sets how many
     * observables the subclass can track at once.
     */
    public LayoutOddItemL1c4UdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout actionComboSelected, FrameLayout container, ImageView icon, LottieAnimationView lottieOddChanged,
        TextView tvBetType, TextView tvOdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionComboSelected = actionComboSelected;
        this.container = container;
        this.icon = icon;
        this.lottieOddChanged = lottieOddChanged;
        this.tvBetType = tvBetType;
        this.tvOdd = tvOdd;
    }

    public abstract void setOdd(Market.Odd odd);

    public abstract void setView(HandicapItemView view);

    /**
     * Assigned once in the constructor like the other views; declaring it after the setters
     * changes nothing. The subclass only finds it by id and never writes data to it.
     */
    public final TextView tvBetType;

    /**
     * With attachToRoot false, the parent only supplies layout parameters. The default binding
     * component from DataBindingUtil is used.
     */
    public static LayoutOddItemL1c4UdBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static LayoutOddItemL1c4UdBinding inflate(LayoutInflater inflater) {
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOddItemL1c4UdBinding inflateInGroup(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutOddItemL1c4UdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_odd_item_l1c4_ud, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutOddItemL1c4UdBinding inflateWithoutParent(LayoutInflater inflater,
        Object component) {
        return (LayoutOddItemL1c4UdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_odd_item_l1c4_ud, null, false, component);
    }
}
