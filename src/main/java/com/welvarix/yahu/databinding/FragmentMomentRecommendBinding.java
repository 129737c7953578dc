/*
 * Inflates and binds the fragment_moment_recommend layout, a MarsSwipeRefreshLayout root holding
 * seventeen required children. Among them are a banner, an app bar, broadcast and hotspot sections
 * with titles, "more" labels and lists, a guess area with an image and a count label, a
 * MagicIndicator with a ViewPager, a task view and a topic list. Both inflate overloads end in
 * bind. bind looks the children up one by one and stops at the first missing one with a
 * NullPointerException naming its ID. The root is stored twice, as rootView and as swipeRefresh.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.welvarix.php.yahu.ui.module.moment.view.MomentTaskView;
import com.welvarix.php.yahu.ui.module.moment.view.banner.MomentBannerView;
import com.welvarix.yahu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMomentRecommendBinding implements ViewBinding {
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  /**
   * Looked up by ID banner_view and returned as a MomentBannerView without a type check, so a
   * different view class under that ID fails later, where the field is used.
   */
  @NonNull
  public final MomentBannerView bannerView;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final TextView broadcastMoreTv;

  @NonNull
  public final LinearLayout broadcastRootLl;

  @NonNull
  public final RecyclerView broadcastRv;

  @NonNull
  public final RelativeLayout broadcastTitle;

  @NonNull
  public final TextView broadcastTitleTv;

  /**
   * Not a child lookup: bind casts the root into this field, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final MarsSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SimpleDraweeView guessActivitySdv;

  @NonNull
  public final TextView guessCollectCountTv;

  @NonNull
  public final TextView hotspotMoreTv;

  @NonNull
  public final RecyclerView hotspotRv;

  @NonNull
  public final LinearLayout hotspotTitle;

  /**
   * Looked up independently of momentInformationVp; nothing in this class links the indicator to
   * the pager, so callers have to connect them.
   */
  @NonNull
  public final MagicIndicator momentInformationTypeMi;

  @NonNull
  public final ViewPager momentInformationVp;

  @NonNull
  public final LinearLayout recommendGuessLl;

  @NonNull
  public final MomentTaskView recommendTaskMtv;

  /**
   * The last of the seventeen looked-up views; its ID, recommend_topic_rv, is also the last lookup
   * in bind.
   */
  @NonNull
  public final RecyclerView recommendTopicRv;

  /**
   * Parameters are positional and several share a type: three TextViews, three RecyclerViews,
   * three LinearLayouts and two MarsSwipeRefreshLayouts. Swapping two of the same type still
   * compiles but puts views in the wrong fields. swipeRefresh sits ninth, after broadcastTitleTv,
   * matching where bind obtains it.
   */
  public FragmentMomentRecommendBinding(@NonNull MarsSwipeRefreshLayout rootView,
      @NonNull MomentBannerView bannerView, @NonNull AppBarLayout barLayout,
      @NonNull TextView broadcastMoreTv, @NonNull LinearLayout broadcastRootLl,
      @NonNull RecyclerView broadcastRv, @NonNull RelativeLayout broadcastTitle,
      @NonNull TextView broadcastTitleTv, @NonNull MarsSwipeRefreshLayout swipeRefresh,
      @NonNull SimpleDraweeView guessActivitySdv, @NonNull TextView guessCollectCountTv,
      @NonNull TextView hotspotMoreTv, @NonNull RecyclerView hotspotRv,
      @NonNull LinearLayout hotspotTitle, @NonNull MagicIndicator momentInformationTypeMi,
      @NonNull ViewPager momentInformationVp, @NonNull LinearLayout recommendGuessLl,
      @NonNull MomentTaskView recommendTaskMtv, @NonNull RecyclerView recommendTopicRv) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.barLayout = barLayout;
    this.broadcastMoreTv = broadcastMoreTv;
    this.broadcastRootLl = broadcastRootLl;
    this.broadcastRv = broadcastRv;
    this.broadcastTitle = broadcastTitle;
    this.broadcastTitleTv = broadcastTitleTv;
    this.swipeRefresh = swipeRefresh;
    this.guessActivitySdv = guessActivitySdv;
    this.guessCollectCountTv = guessCollectCountTv;
    this.hotspotMoreTv = hotspotMoreTv;
    this.hotspotRv = hotspotRv;
    this.hotspotTitle = hotspotTitle;
    this.momentInformationTypeMi = momentInformationTypeMi;
    this.momentInformationVp = momentInformationVp;
    this.recommendGuessLl = recommendGuessLl;
    this.recommendTaskMtv = recommendTaskMtv;
    this.recommendTopicRv = recommendTopicRv;
  }

  @Override
  @NonNull
  public MarsSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned View is this layout's own root, with layout params from
    // parent. If attachToParent is true, parent must be non-null, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.fragment_moment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentRecommendBinding bind(@NonNull View rootView) {
    int id;
    // All seventeen lookups share this block's single failure exit; id is reassigned before each
    // one, so at the exit it holds the ID of the lookup that failed.
    missingId: {
      // Lookups run in the order listed here, and only the first miss is reported. For example, if
      // banner_view is present but bar_layout and hotspot_rv are both missing, the message names
      // bar_layout.
      id = R.id.banner_view;
      MomentBannerView bannerView = ViewBindings.findChildViewById(rootView, R.id.banner_view);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bar_layout;
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, R.id.bar_layout);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.broadcast_more_tv;
      TextView broadcastMoreTv = ViewBindings.findChildViewById(rootView, R.id.broadcast_more_tv);
      if (broadcastMoreTv == null) {
        break missingId;
      }

      id = R.id.broadcast_root_ll;
      LinearLayout broadcastRootLl = ViewBindings.findChildViewById(rootView, R.id.broadcast_root_ll);
      if (broadcastRootLl == null) {
        break missingId;
      }

      id = R.id.broadcast_rv;
      RecyclerView broadcastRv = ViewBindings.findChildViewById(rootView, R.id.broadcast_rv);
      if (broadcastRv == null) {
        break missingId;
      }

      id = R.id.broadcast_title;
      RelativeLayout broadcastTitle = ViewBindings.findChildViewById(rootView, R.id.broadcast_title);
      if (broadcastTitle == null) {
        break missingId;
      }

      id = R.id.broadcast_title_tv;
      TextView broadcastTitleTv = ViewBindings.findChildViewById(rootView, R.id.broadcast_title_tv);
      if (broadcastTitleTv == null) {
        break missingId;
      }

      // This cast comes between the broadcast and guess lookups, so a root that is not a
      // MarsSwipeRefreshLayout throws ClassCastException only after the first seven children are
      // found. If one of those seven is missing, the NullPointerException comes first.
      MarsSwipeRefreshLayout swipeRefresh = (MarsSwipeRefreshLayout) rootView;

      id = R.id.guess_activity_sdv;
      SimpleDraweeView guessActivitySdv = ViewBindings.findChildViewById(rootView, R.id.guess_activity_sdv);
      if (guessActivitySdv == null) {
        break missingId;
      }

      id = R.id.guess_collect_count_tv;
      TextView guessCollectCountTv = ViewBindings.findChildViewById(rootView, R.id.guess_collect_count_tv);
      if (guessCollectCountTv == null) {
        break missingId;
      }

      id = R.id.hotspot_more_tv;
      TextView hotspotMoreTv = ViewBindings.findChildViewById(rootView, R.id.hotspot_more_tv);
      if (hotspotMoreTv == null) {
        break missingId;
      }

      // Worked case: if every view before this one is found but hotspot_rv is absent, id equals
      // R.id.hotspot_rv at the break. The message names hotspot_rv even if hotspot_title or later
      // IDs are also missing.
      id = R.id.hotspot_rv;
      RecyclerView hotspotRv = ViewBindings.findChildViewById(rootView, R.id.hotspot_rv);
      if (hotspotRv == null) {
        break missingId;
      }

      id = R.id.hotspot_title;
      LinearLayout hotspotTitle = ViewBindings.findChildViewById(rootView, R.id.hotspot_title);
      if (hotspotTitle == null) {
        break missingId;
      }

      id = R.id.moment_information_type_mi;
      MagicIndicator momentInformationTypeMi = ViewBindings.findChildViewById(rootView, R.id.moment_information_type_mi);
      if (momentInformationTypeMi == null) {
        break missingId;
      }

      id = R.id.moment_information_vp;
      ViewPager momentInformationVp = ViewBindings.findChildViewById(rootView, R.id.moment_information_vp);
      if (momentInformationVp == null) {
        break missingId;
      }

      id = R.id.recommend_guess_ll;
      LinearLayout recommendGuessLl = ViewBindings.findChildViewById(rootView, R.id.recommend_guess_ll);
      if (recommendGuessLl == null) {
        break missingId;
      }

      id = R.id.recommend_task_mtv;
      MomentTaskView recommendTaskMtv = ViewBindings.findChildViewById(rootView, R.id.recommend_task_mtv);
      if (recommendTaskMtv == null) {
        break missingId;
      }

      id = R.id.recommend_topic_rv;
      RecyclerView recommendTopicRv = ViewBindings.findChildViewById(rootView, R.id.recommend_topic_rv);
      if (recommendTopicRv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order, with
      // swipeRefresh placed ninth. Its value is the same cast root passed first.
      return new FragmentMomentRecommendBinding((MarsSwipeRefreshLayout) rootView, bannerView,
          barLayout, broadcastMoreTv, broadcastRootLl, broadcastRv, broadcastTitle,
          broadcastTitleTv, swipeRefresh, guessActivitySdv, guessCollectCountTv, hotspotMoreTv,
          hotspotRv, hotspotTitle, momentInformationTypeMi, momentInformationVp, recommendGuessLl,
          recommendTaskMtv, recommendTopicRv);
    }
    // Turns the failing ID into a name like package:id/hotspot_rv for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
