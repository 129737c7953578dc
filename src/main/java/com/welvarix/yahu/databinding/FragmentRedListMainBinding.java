/*
 * Holds typed references to the views of the fragment_red_list_main layout so that callers skip
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each of the nineteen required children by id and hands them, with the
 * ConstraintLayout root, to the constructor. Every reference is final and set once, so a binding
 * stays tied to the one tree it was built from; inflating again gives a new binding with new
 * views.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.welvarix.php.yahu.ui.widget.BannerView;
import com.welvarix.php.yahu.ui.widget.IndicatorView;
import com.welvarix.yahu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentRedListMainBinding implements ViewBinding {

    @NonNull
    public final BannerView bannerView;
    @NonNull
    public final AppBarLayout barLayout;
    @NonNull
    public final ImageButton publishButton;
    @NonNull
    public final MarsSwipeRefreshLayout commonSwipe;
    @NonNull
    public final IndicatorView indicator;
    /**
     * The five radio buttons and their two groups are bound independently. bind checks each id on
     * its own, so every one must exist in the layout whether or not it sits inside a group.
     */
    @NonNull
    public final RadioButton rbAll;
    @NonNull
    public final RadioButton rbBasketball;
    @NonNull
    public final RadioButton rbFootball;
    @NonNull
    public final RadioButton rbMasterBasketball;
    @NonNull
    public final RadioButton rbMasterFootball;
    @NonNull
    public final MagicIndicator redListTabIndicator;
    @NonNull
    public final RadioGroup rgBallType;
    @NonNull
    public final RadioGroup rgMasterType;
    @NonNull
    public final RecyclerView rvMasterList;
    @NonNull
    public final RecyclerView rvRanking;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final TextView tvMasterMore;
    @NonNull
    public final View vBg;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Top of the inflated tree. bind gets it by casting the view it receives, so the layout's root
     * must be a ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    /**
     * Stores each reference as passed, with no lookup or check, so any caller other than bind must
     * supply views from a single tree itself.
     */
    public FragmentRedListMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerView bannerView, @NonNull AppBarLayout barLayout,
            @NonNull ImageButton publishButton, @NonNull MarsSwipeRefreshLayout commonSwipe,
            @NonNull IndicatorView indicator, @NonNull RadioButton rbAll,
            @NonNull RadioButton rbBasketball, @NonNull RadioButton rbFootball,
            @NonNull RadioButton rbMasterBasketball, @NonNull RadioButton rbMasterFootball,
            @NonNull MagicIndicator redListTabIndicator, @NonNull RadioGroup rgBallType,
            @NonNull RadioGroup rgMasterType, @NonNull RecyclerView rvMasterList,
            @NonNull RecyclerView rvRanking, @NonNull TextView tvFilter,
            @NonNull TextView tvMasterMore, @NonNull View vBg, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.barLayout = barLayout;
        this.publishButton = publishButton;
        this.commonSwipe = commonSwipe;
        this.indicator = indicator;
        this.rbAll = rbAll;
        this.rbBasketball = rbBasketball;
        this.rbFootball = rbFootball;
        this.rbMasterBasketball = rbMasterBasketball;
        this.rbMasterFootball = rbMasterFootball;
        this.redListTabIndicator = redListTabIndicator;
        this.rgBallType = rgBallType;
        this.rgMasterType = rgMasterType;
        this.rvMasterList = rvMasterList;
        this.rvRanking = rvRanking;
        this.tvFilter = tvFilter;
        this.tvMasterMore = tvMasterMore;
        this.vBg = vBg;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same root object on every call; the ConstraintLayout return type lets callers
     * use layout methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the view comes back detached and its root layout parameters are
     * not resolved against any container.
     */
    @NonNull
    public static FragmentRedListMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedListMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so root is the layout's own top view rather
        // than the parent; bind needs that view to cast and search.
        View root = inflater.inflate(R.layout.fragment_red_list_main, parent, false);
        // Attaching happens here instead. When attachToParent is true, parent must be non-null or
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view that already holds this layout, including one inflated elsewhere. It throws
     * rather than return a binding with some views missing.
     */
    @NonNull
    public static FragmentRedListMainBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its id.
        int id;
        // Each failed lookup leaves its id in id and exits the block, skipping the rest. For
        // example, if rb_football is absent, banner_view through rb_basketball are found, the
        // break fires with id equal to R.id.rb_football, and the later lookups never run.
        missingId:
        {
            id = R.id.banner_view;
            BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.bar_layout;
            AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
            if (barLayout == null) {
                break missingId;
            }

            id = R.id.btn_publish;
            ImageButton publishButton = ViewBindings.findChildViewById(rootView, id);
            if (publishButton == null) {
                break missingId;
            }

            id = R.id.common_swipe;
            MarsSwipeRefreshLayout commonSwipe = ViewBindings.findChildViewById(rootView, id);
            if (commonSwipe == null) {
                break missingId;
            }

            id = R.id.indicator;
            IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.rb_all;
            RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
            if (rbAll == null) {
                break missingId;
            }

            id = R.id.rb_basketball;
            RadioButton rbBasketball = ViewBindings.findChildViewById(rootView, id);
            if (rbBasketball == null) {
                break missingId;
            }

            id = R.id.rb_football;
            RadioButton rbFootball = ViewBindings.findChildViewById(rootView, id);
            if (rbFootball == null) {
                break missingId;
            }

            id = R.id.rb_master_basketball;
            RadioButton rbMasterBasketball = ViewBindings.findChildViewById(rootView, id);
            if (rbMasterBasketball == null) {
                break missingId;
            }

            id = R.id.rb_master_football;
            RadioButton rbMasterFootball = ViewBindings.findChildViewById(rootView, id);
            if (rbMasterFootball == null) {
                break missingId;
            }

            id = R.id.red_list_tab_mi;
            MagicIndicator redListTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (redListTabIndicator == null) {
                break missingId;
            }

            id = R.id.rg_ball_type;
            RadioGroup rgBallType = ViewBindings.findChildViewById(rootView, id);
            if (rgBallType == null) {
                break missingId;
            }

            id = R.id.rg_master_type;
            RadioGroup rgMasterType = ViewBindings.findChildViewById(rootView, id);
            if (rgMasterType == null) {
                break missingId;
            }

            id = R.id.rv_master_list;
            RecyclerView rvMasterList = ViewBindings.findChildViewById(rootView, id);
            if (rvMasterList == null) {
                break missingId;
            }

            id = R.id.rv_ranking;
            RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
            if (rvRanking == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tv_master_more;
            TextView tvMasterMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMasterMore == null) {
                break missingId;
            }

            id = R.id.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            id = R.id.vp2;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new FragmentRedListMainBinding((ConstraintLayout) rootView, bannerView, barLayout,
                    publishButton, commonSwipe, indicator, rbAll, rbBasketball, rbFootball,
                    rbMasterBasketball, rbMasterFootball, redListTabIndicator, rgBallType,
                    rgMasterType, rvMasterList, rvRanking, tvFilter, tvMasterMore, vBg, viewPager);
        }
        // Turns the numeric id into its resource name, so the message names the missing view
        // instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
