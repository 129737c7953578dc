/*
 * Declares the abstract binding for the betting slip layout. It holds the three views a concrete
 * subclass passes in and the bindable view model field, and its static inflate overloads all end
 * in inflateInternal with R.layout.fragment_betting_slip.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the betting slip fragment: a tab strip, a vStausBar and a ViewPager2, plus a
 * bindable BettingSlipViewModel.
 */
public abstract class FragmentBettingSlipBinding extends ViewDataBinding {

    public final TabLayout tabs;

    public final View vStausBar;

    public final ViewPager2 viewPager;

    @Bindable
    public BettingSlipViewModel mViewModel;

    public FragmentBettingSlipBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs, View vStausBar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.vStausBar = vStausBar;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(BettingSlipViewModel mViewModel);

    /**
     * Uses the default binding component; attachToParent decides whether the root is added to
     * parent.
     */
    public static FragmentBettingSlipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBettingSlipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast throws ClassCastException if the layout resolves to a binding of another type.
        return (FragmentBettingSlipBinding) inflateInternal(inflater, R.layout.fragment_betting_slip, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout parameters are not
     * resolved against a parent, and the caller must add the root itself.
     */
    public static FragmentBettingSlipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBettingSlipBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentBettingSlipBinding) inflateInternal(inflater, R.layout.fragment_betting_slip, null, false, component);
    }
}
