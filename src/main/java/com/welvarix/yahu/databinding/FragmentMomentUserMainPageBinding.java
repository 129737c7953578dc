/*
 * Binds the user main page layout: a ConstraintLayout root and sixteen children, which are a
 * divider View, ImageViews, a SimpleDraweeView, a MagicIndicator, TextViews, two BalanceTextViews
 * and a ViewPager2. inflate builds the tree and passes it to bind. bind casts the root first, then
 * looks up each child in declaration order and builds the binding only when all are found. The
 * root is stored twice, as rootView and rootContainer, and the first missing child ends the lookup
 * with a NullPointerException that names its resource.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvarix.php.yahu.ui.widget.BalanceTextView;
import com.welvarix.yahu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMomentUserMainPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the one cast root for both. This field is an
   * alias, not a separate container found inside the layout.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivHotTag;

  @NonNull
  public final SimpleDraweeView ivUserAvatar;

  @NonNull
  public final ImageView ivUserMainTop;

  @NonNull
  public final ImageView ivVTag;

  /**
   * The tab indicator and vp2 are held as separate fields. This class does not link the two.
   */
  @NonNull
  public final MagicIndicator miTabs;

  @NonNull
  public final TextView tvAddFollow;

  @NonNull
  public final TextView tvAnalystLevel;

  @NonNull
  public final TextView tvAnalystMultiTag;

  @NonNull
  public final TextView tvAnalystPlanRecord;

  @NonNull
  public final TextView tvItemWinStreak;

  /**
   * One of the two BalanceTextView counters. Storing them with that type makes its members
   * reachable without a cast.
   */
  @NonNull
  public final BalanceTextView tvUserAttentionCount;

  @NonNull
  public final BalanceTextView tvUserFansCount;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Stores each view as given, without checks. When called from bind, rootView and rootContainer
   * are the same view.
   */
  public FragmentMomentUserMainPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull View divider, @NonNull ImageView ivHotTag,
      @NonNull SimpleDraweeView ivUserAvatar, @NonNull ImageView ivUserMainTop,
      @NonNull ImageView ivVTag, @NonNull MagicIndicator miTabs, @NonNull TextView tvAddFollow,
      @NonNull TextView tvAnalystLevel, @NonNull TextView tvAnalystMultiTag,
      @NonNull TextView tvAnalystPlanRecord, @NonNull TextView tvItemWinStreak,
      @NonNull BalanceTextView tvUserAttentionCount, @NonNull BalanceTextView tvUserFansCount,
      @NonNull TextView tvUserLevel, @NonNull TextView tvUserName, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.divider = divider;
    this.ivHotTag = ivHotTag;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserMainTop = ivUserMainTop;
    this.ivVTag = ivVTag;
    this.miTabs = miTabs;
    this.tvAddFollow = tvAddFollow;
    this.tvAnalystLevel = tvAnalystLevel;
    this.tvAnalystMultiTag = tvAnalystMultiTag;
    this.tvAnalystPlanRecord = tvAnalystPlanRecord;
    this.tvItemWinStreak = tvItemWinStreak;
    this.tvUserAttentionCount = tvUserAttentionCount;
    this.tvUserFansCount = tvUserFansCount;
    this.tvUserLevel = tvUserLevel;
    this.tvUserName = tvUserName;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentUserMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentUserMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params from parent but returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_moment_user_main_page, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentUserMainPageBinding bind(@NonNull View rootView) {
    // Left unassigned until a lookup fails. Every failure branch sets it before breaking, which
    // makes it definitely assigned where it is read after the block.
    int id;
    missingId: {
      // The root is cast before any child lookup. A root of the wrong type therefore fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // Each lookup passes its id directly and writes id only inside the null branch, so id
      // changes only on failure. For example, if iv_v_tag is absent, the four earlier views are
      // found, id becomes iv_v_tag and the block is left.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      ImageView ivHotTag = ViewBindings.findChildViewById(rootView, R.id.iv_hot_tag);
      if (ivHotTag == null) {
        id = R.id.iv_hot_tag;
        break missingId;
      }

      SimpleDraweeView ivUserAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_user_avatar);
      if (ivUserAvatar == null) {
        id = R.id.iv_user_avatar;
        break missingId;
      }

      ImageView ivUserMainTop = ViewBindings.findChildViewById(rootView, R.id.iv_user_main_top);
      if (ivUserMainTop == null) {
        id = R.id.iv_user_main_top;
        break missingId;
      }

      ImageView ivVTag = ViewBindings.findChildViewById(rootView, R.id.iv_v_tag);
      if (ivVTag == null) {
        id = R.id.iv_v_tag;
        break missingId;
      }

      MagicIndicator miTabs = ViewBindings.findChildViewById(rootView, R.id.mi_tabs);
      if (miTabs == null) {
        id = R.id.mi_tabs;
        break missingId;
      }

      TextView tvAddFollow = ViewBindings.findChildViewById(rootView, R.id.tv_add_follow);
      if (tvAddFollow == null) {
        id = R.id.tv_add_follow;
        break missingId;
      }

      TextView tvAnalystLevel = ViewBindings.findChildViewById(rootView, R.id.tv_analyst_level);
      if (tvAnalystLevel == null) {
        id = R.id.tv_analyst_level;
        break missingId;
      }

      TextView tvAnalystMultiTag = ViewBindings.findChildViewById(rootView, R.id.tv_analyst_multi_tag);
      if (tvAnalystMultiTag == null) {
        id = R.id.tv_analyst_multi_tag;
        break missingId;
      }

      TextView tvAnalystPlanRecord = ViewBindings.findChildViewById(rootView, R.id.tv_analyst_plan_record);
      if (tvAnalystPlanRecord == null) {
        id = R.id.tv_analyst_plan_record;
        break missingId;
      }

      TextView tvItemWinStreak = ViewBindings.findChildViewById(rootView, R.id.tv_item_win_streak);
      if (tvItemWinStreak == null) {
        id = R.id.tv_item_win_streak;
        break missingId;
      }

      BalanceTextView tvUserAttentionCount = ViewBindings.findChildViewById(rootView, R.id.tv_user_attention_count);
      if (tvUserAttentionCount == null) {
        id = R.id.tv_user_attention_count;
        break missingId;
      }

      BalanceTextView tvUserFansCount = ViewBindings.findChildViewById(rootView, R.id.tv_user_fans_count);
      if (tvUserFansCount == null) {
        id = R.id.tv_user_fans_count;
        break missingId;
      }

      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, R.id.tv_user_level);
      if (tvUserLevel == null) {
        id = R.id.tv_user_level;
        break missingId;
      }

      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
      if (tvUserName == null) {
        id = R.id.tv_user_name;
        break missingId;
      }

      // Last of the sixteen lookups. Getting past it means every child exists and the constructor
      // call below runs.
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, R.id.vp2);
      if (vp2 == null) {
        id = R.id.vp2;
        break missingId;
      }

      // rootContainer is passed twice, filling both rootView and rootContainer with the one root
      // view.
      return new FragmentMomentUserMainPageBinding(rootContainer, rootContainer,
          divider, ivHotTag, ivUserAvatar, ivUserMainTop, ivVTag, miTabs, tvAddFollow,
          tvAnalystLevel, tvAnalystMultiTag, tvAnalystPlanRecord, tvItemWinStreak,
          tvUserAttentionCount, tvUserFansCount, tvUserLevel, tvUserName, vp2);
    }
    // Resolved through rootView's Resources into its package:id/entry name, so the message shows
    // the view's id name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is the only failure result, so any binding that is returned has all seventeen
    // fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
