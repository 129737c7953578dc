/*
 * Declares the base binding for the live status header of the match list. It holds the
 * liveStatusLayout root and liveStatusIcon views, plus bindable viewModel and expandItem variables
 * that a subclass fills in. The short inflate and bind methods pass DataBindingUtil's default
 * component to the longer overloads. Those overloads hand R.layout.item_match_list_live_status to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem;

public abstract class ItemMatchListLiveStatusBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The two views arrive
     * already cast from the inflated layout.
     */
    public ItemMatchListLiveStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout liveStatusLayout
        , ImageView liveStatusIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveStatusLayout = liveStatusLayout;
        this.liveStatusIcon = liveStatusIcon;
    }

    public static ItemMatchListLiveStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMatchListLiveStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchListLiveStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMatchListLiveStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false, the parent only supplies layout parameters and the caller
        // must add the root itself.
        return ViewDataBinding.<ItemMatchListLiveStatusBinding>inflateInternal(inflater, R.layout.item_match_list_live_status, parent, attachToParent, component);
    }

    @Deprecated
    public static ItemMatchListLiveStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMatchListLiveStatusBinding>inflateInternal(inflater, R.layout.item_match_list_live_status, null, false, component);
    }

    @Deprecated
    public static ItemMatchListLiveStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_match_list_live_status.
        return (ItemMatchListLiveStatusBinding)bind(component, view, R.layout.item_match_list_live_status);
    }

        /**
         * Assigning these fields directly changes no view. Only a setter that marks dirty bits and
         * requests a rebind makes the views follow.
         */
        @Nullable
        @Bindable
        public MatchListViewModel mViewModel;
        @Nullable
        @Bindable
        public EventsAndMarketsExpandItem mExpandItem;
    @NonNull
    public final RelativeLayout liveStatusLayout;
    @NonNull
    public final ImageView liveStatusIcon;
}
