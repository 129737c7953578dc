/*
 * Declares the typed view holder for the betting slip footer: a root FrameLayout, an expand icon
 * and an expand status text, plus one bindable WagerItem. Its inflate factories go through
 * ViewDataBinding with R.layout.item_betting_slip_footer, using the default component unless one
 * is given. The subclass sets the icon's rotation and the status text from observables held by the
 * item.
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
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem;

public abstract class ItemBettingSlipFooterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final TextView expandStatusText;

    /**
     * The footer shows this item's expand rotation and expand status. Assigning the field directly
     * requests no rebind.
     */
    @Bindable
    public WagerItem wagerItem;

    /**
     * The subclass passes the three views in this order and asks for two observable slots.
     */
    public ItemBettingSlipFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           FrameLayout rootLayout, ImageView expandIcon, TextView expandStatusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.expandIcon = expandIcon;
        this.expandStatusText = expandStatusText;
    }

    @NonNull
    public static ItemBettingSlipFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBettingSlipFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the footer detached and with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBettingSlipFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        // Both inflate overloads that take a parent inflate item_betting_slip_footer here through
        // inflateInternal.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_betting_slip_footer, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static ItemBettingSlipFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Passes a null parent and no attach, so the caller adds the footer view to a container
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_betting_slip_footer, null, false,
                component);
    }
}
