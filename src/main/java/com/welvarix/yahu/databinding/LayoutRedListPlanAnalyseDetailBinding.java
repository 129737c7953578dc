/*
 * Binds layout_red_list_plan_analyse_detail, a ConstraintLayout, to typed fields for three
 * ConstraintLayout Groups and six text views. inflate builds the tree with LayoutInflater and
 * hands the root to bind. bind looks up all nine children by ID in a fixed order and builds the
 * binding only if each exists. The first absent one ends binding with a NullPointerException
 * naming its ID. The binding holds references only and does not set any view state.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class LayoutRedListPlanAnalyseDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Group fields are required children: a missing group_detail_locked, group_detail_unlock or
   * runOutPurchasableTimeViewIds fails binding just as a missing text view does.
   */
  @NonNull
  public final Group groupDetailLocked;

  @NonNull
  public final Group groupDetailUnlock;

  /**
   * Bound to the ID runOutPurchasableTimeViewIds, which is written in camelCase, unlike the
   * snake_case IDs around it.
   */
  @NonNull
  public final Group runOutPurchasableTimeViewIds;

  @NonNull
  public final TextView tvDetailContent;

  @NonNull
  public final TextView tvMatchStartCount;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvPlanAnalyseTitle;

  @NonNull
  public final TextView tvPlanBuyTip;

  @NonNull
  public final TextView tvPlanShowDetail;

  /**
   * The parameter order matches the field declaration order.
   */
  public LayoutRedListPlanAnalyseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDetailLocked, @NonNull Group groupDetailUnlock,
      @NonNull Group runOutPurchasableTimeViewIds, @NonNull TextView tvDetailContent,
      @NonNull TextView tvMatchStartCount, @NonNull TextView tvMatchStatus,
      @NonNull TextView tvPlanAnalyseTitle, @NonNull TextView tvPlanBuyTip,
      @NonNull TextView tvPlanShowDetail) {
    this.rootView = rootView;
    this.groupDetailLocked = groupDetailLocked;
    this.groupDetailUnlock = groupDetailUnlock;
    this.runOutPurchasableTimeViewIds = runOutPurchasableTimeViewIds;
    this.tvDetailContent = tvDetailContent;
    this.tvMatchStartCount = tvMatchStartCount;
    this.tvMatchStatus = tvMatchStatus;
    this.tvPlanAnalyseTitle = tvPlanAnalyseTitle;
    this.tvPlanBuyTip = tvPlanBuyTip;
    this.tvPlanShowDetail = tvPlanShowDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedListPlanAnalyseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedListPlanAnalyseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root, and attaching is done by the addView
    // below. Passing true for attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_red_list_plan_analyse_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedListPlanAnalyseDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is overwritten before each of the nine lookups, so on a break it holds exactly the ID
    // that failed, not one found earlier.
    missingId: {
      id = R.id.group_detail_locked;
      Group groupDetailLocked = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailLocked == null) {
        break missingId;
      }

      id = R.id.group_detail_unlock;
      Group groupDetailUnlock = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailUnlock == null) {
        break missingId;
      }

      // This ID is referenced by its camelCase name, so renaming it in the layout must be matched
      // here.
      id = R.id.runOutPurchasableTimeViewIds;
      Group runOutPurchasableTimeViewIds = ViewBindings.findChildViewById(rootView, id);
      if (runOutPurchasableTimeViewIds == null) {
        break missingId;
      }

      id = R.id.tv_detail_content;
      TextView tvDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_match_start_count;
      TextView tvMatchStartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStartCount == null) {
        break missingId;
      }

      id = R.id.tv_match_status;
      TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tv_plan_analyse_title;
      TextView tvPlanAnalyseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanAnalyseTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_buy_tip;
      TextView tvPlanBuyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanBuyTip == null) {
        break missingId;
      }

      id = R.id.tv_plan_show_detail;
      TextView tvPlanShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanShowDetail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children are found, so a missing
      // child is reported before a wrong root type.
      return new LayoutRedListPlanAnalyseDetailBinding((ConstraintLayout) rootView, groupDetailLocked,
          groupDetailUnlock, runOutPurchasableTimeViewIds, tvDetailContent, tvMatchStartCount,
          tvMatchStatus, tvPlanAnalyseTitle, tvPlanBuyTip, tvPlanShowDetail);
    }
    // For example, if tv_plan_buy_tip is absent, the first seven lookups have passed, id equals
    // R.id.tv_plan_buy_tip, and the message ends with its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
