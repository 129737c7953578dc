/*
 * Declares the views and bindable FilterLeagueItem for the item_filter layout binding: a check
 * box, two ConstraintLayouts, a logo ImageView and two TextViews. The static inflate overloads
 * resolve the default DataBindingComponent when none is given and all inflate R.layout.item_filter
 * through ViewDataBinding.inflateInternal; a concrete subclass passes in the views and binds them.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class ItemFilterBinding extends ViewDataBinding {

    public static ItemFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Writing this field directly schedules nothing; the subclass setter also flags the change and
     * requests a rebind.
     */
    @Bindable
    public com.norvonor.sport.ui.pages.searchfilter.filter.FilterLeagueItem filterLeagueItem;

    public final androidx.appcompat.widget.AppCompatCheckBox leagueSelectedCheckBox;

    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    /**
     * Holds the layout's root view, distinct from containerLayout, which is an inner
     * ConstraintLayout.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.widget.ImageView leagueLogoView;

    public final android.widget.TextView eventCountText;

    public final android.widget.TextView leagueNameText;

    /**
     * The fields are final and set once here, each from the argument in its position.
     */
    public ItemFilterBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatCheckBox leagueSelectedCheckBox
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView leagueLogoView
        , android.widget.TextView eventCountText
        , android.widget.TextView leagueNameText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.leagueSelectedCheckBox = leagueSelectedCheckBox;
        this.containerLayout = containerLayout;
        this.rootLayout = rootLayout;
        this.leagueLogoView = leagueLogoView;
        this.eventCountText = eventCountText;
        this.leagueNameText = leagueNameText;
    }
    @Deprecated
    public static ItemFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemFilterBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, leaving placement to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter, null, false, component);
    }
}
