/*
 * Holds the views of the item_seach_match layout: two team logos, the team names, league name,
 * date-time text, a "vs" label and a ConstraintLayout container, plus the EventUiModel they
 * display. Every static inflate overload ends in ViewDataBinding.inflateInternal with the
 * item_seach_match layout id. The shorter overloads use DataBindingUtil.getDefaultComponent().
 * ItemSeachMatchBindingImpl supplies the views from its bindings array and writes the model into
 * them.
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

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public abstract class ItemSeachMatchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView awayTeamLogo;
    @NonNull
    public final ImageView homeTeamLogo;
    @NonNull
    public final TextView awayTeamName;
    @NonNull
    public final TextView eventDateTime;
    @NonNull
    public final TextView homeTeamName;
    @NonNull
    public final TextView leagueName;
    /**
     * Located by view id in ItemSeachMatchBindingImpl and never written by the binding.
     */
    @NonNull
    public final TextView tvVs;
    /**
     * Also located by view id rather than by tag, and no bound expression writes to it, so only
     * callers act on it.
     */
    @NonNull
    public final ConstraintLayout actionNavMatchDetail;

    /**
     * Written by setEvent in ItemSeachMatchBindingImpl, which also registers it for change
     * notifications; assigning the field directly requests no rebind.
     */
    @Bindable
    public EventUiModel mEvent;

    /**
     * Parameter order differs from field order: actionNavMatchDetail comes first, then the away and home
     * logos. Swapping two views of the same type still compiles but binds the wrong view.
     */
    public ItemSeachMatchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout actionNavMatchDetail, ImageView awayTeamLogo, ImageView homeTeamLogo
            , TextView awayTeamName, TextView eventDateTime, TextView homeTeamName
            , TextView leagueName, TextView tvVs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionNavMatchDetail = actionNavMatchDetail;
        this.awayTeamLogo = awayTeamLogo;
        this.homeTeamLogo = homeTeamLogo;
        this.awayTeamName = awayTeamName;
        this.eventDateTime = eventDateTime;
        this.homeTeamName = homeTeamName;
        this.leagueName = leagueName;
        this.tvVs = tvVs;
    }

    @NonNull
    public static ItemSeachMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSeachMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSeachMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_seach_match, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemSeachMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, leaving the caller to attach the returned
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_seach_match, null, false, component);
    }

}
