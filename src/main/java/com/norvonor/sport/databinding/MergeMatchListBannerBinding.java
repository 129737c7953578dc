/*
 * Declares the typed binding for the merge_match_list_banner layout. It has no bindable variables,
 * only final references to a Banner, an ImageView and a FrameLayout. The static inflate methods
 * pass the layout id to ViewDataBinding.inflateInternal and cast the result.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.banner.Banner;
import com.norvonor.sport.R;

public abstract class MergeMatchListBannerBinding extends ViewDataBinding {
    public final Banner banner;

    public final ImageView imageView;

    public final FrameLayout frameLayout;

    /**
     * The views arrive already resolved; this class only stores them.
     */
    public MergeMatchListBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, ImageView imageView, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
    }

    /**
     * Uses the default binding component from DataBindingUtil. attachToRoot decides whether the
     * inflated views are added to root.
     */
    public static MergeMatchListBannerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MergeMatchListBannerBinding inflate(LayoutInflater inflater) {
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MergeMatchListBannerBinding inflateInGroup(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (MergeMatchListBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.merge_match_list_banner, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false, so nothing is attached.
     */
    @Deprecated
    public static MergeMatchListBannerBinding inflateWithoutParent(LayoutInflater inflater,
        Object component) {
        return (MergeMatchListBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.merge_match_list_banner, null, false, component);
    }
}
