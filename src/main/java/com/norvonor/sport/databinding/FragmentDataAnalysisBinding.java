/*
 * Declares the typed view handles of the data-analysis layout: an indicator container, a
 * MagicIndicator and a ViewPager2. It also declares the static inflate entry points. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_data_analysis, and the
 * default binding component is used when the caller gives none.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class FragmentDataAnalysisBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout indicatorLayout;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Called by the concrete binding with views it has already looked up, so each final field is
     * set once here and never reassigned.
     */
    public FragmentDataAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout indicatorLayout, net.lucode.hackware.magicindicator.MagicIndicator indicator, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorLayout = indicatorLayout;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentDataAnalysisBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged; with attachToRoot true, the inflated
        // layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDataAnalysisBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDataAnalysisBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is passed to inflateInternal as given; the non-deprecated
        // overloads supply the default one.
        return androidx.databinding.ViewDataBinding.<FragmentDataAnalysisBinding>inflateInternal(inflater, R.layout.fragment_data_analysis, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDataAnalysisBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentDataAnalysisBinding>inflateInternal(inflater, R.layout.fragment_data_analysis, null, false, component);
    }
}
