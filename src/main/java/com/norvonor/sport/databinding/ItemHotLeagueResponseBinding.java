/*
 * Declares the views and bindable HotLeagueResponse for the item_hot_league_response layout
 * binding: a check box, a ConstraintLayout, a logo ImageView and two TextViews. The inflate
 * overloads resolve the default DataBindingComponent when none is supplied and inflate
 * R.layout.item_hot_league_response through ViewDataBinding.inflateInternal, returning this
 * abstract type.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class ItemHotLeagueResponseBinding extends ViewDataBinding {

    public static ItemHotLeagueResponseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHotLeagueResponseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Assigning this field alone sets no flag and requests no rebind.
     */
    @Bindable
    public com.norvonor.runtime.components.network.entity.response.HotLeagueResponse hotLeagueResponse;

    public final androidx.appcompat.widget.AppCompatCheckBox leagueCheckBox;

    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public final android.widget.ImageView leagueLogoView;

    public final android.widget.TextView leagueNameText;

    /**
     * The argument order decides each field. itemIndexText comes last here, even though its field
     * is declared at the end of the class.
     */
    public ItemHotLeagueResponseBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatCheckBox leagueCheckBox
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout
        , android.widget.ImageView leagueLogoView
        , android.widget.TextView leagueNameText
        , android.widget.TextView itemIndexText
        ) {
        // ViewDataBinding is initialised first; each of the five final view fields is then
        // assigned exactly once.
        super(bindingComponent, root, localFieldCount);
        this.leagueCheckBox = leagueCheckBox;
        this.containerLayout = containerLayout;
        this.leagueLogoView = leagueLogoView;
        this.leagueNameText = leagueNameText;
        this.itemIndexText = itemIndexText;
    }
    @Deprecated
    public static ItemHotLeagueResponseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_league_response, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemHotLeagueResponseBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_league_response, null, false, component);
    }
    /**
     * As a blank final with no initializer, it is assigned only in the constructor, so its place
     * after the methods has no effect on when it is set.
     */
    public final android.widget.TextView itemIndexText;
}
