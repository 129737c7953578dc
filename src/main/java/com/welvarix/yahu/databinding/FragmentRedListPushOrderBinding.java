/*
 * Holds typed references to the push-order form: its NestedScrollView root plus the buttons, text
 * inputs, RecyclerViews, dividers and labels inside it. inflate creates the layout and hands the
 * root to bind. bind resolves each child by id in a fixed order and returns the holder, or throws
 * a NullPointerException naming the first id that was not found.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentRedListPushOrderBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final Button btnConfirmPush;

  @NonNull
  public final Button btnResetAll;

  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatEditText etPlanAnalyse;

  @NonNull
  public final AppCompatEditText etPlanTitle;

  /**
   * When built by bind, this is the same NestedScrollView instance as root.
   */
  @NonNull
  public final NestedScrollView ll;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final RecyclerView rvSellPrice;

  @NonNull
  public final TextView tvPlanAnalyseTitle;

  @NonNull
  public final TextView tvPlanChoose;

  @NonNull
  public final TextView tvPlanChooseTitle;

  @NonNull
  public final TextView tvPlanLeagueName;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvSellPriceTitle;

  /**
   * bind passes the root view as both rootView and ll, so the two fields refer to one object.
   */
  public FragmentRedListPushOrderBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnConfirmPush, @NonNull Button btnResetAll,
      @NonNull ConstraintLayout ctlRoot, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull AppCompatEditText etPlanAnalyse,
      @NonNull AppCompatEditText etPlanTitle, @NonNull NestedScrollView ll,
      @NonNull RecyclerView rvPlans, @NonNull RecyclerView rvSellPrice,
      @NonNull TextView tvPlanAnalyseTitle, @NonNull TextView tvPlanChoose,
      @NonNull TextView tvPlanChooseTitle, @NonNull TextView tvPlanLeagueName,
      @NonNull TextView tvPlanTitle, @NonNull TextView tvSellPriceTitle) {
    this.root = rootView;
    this.btnConfirmPush = btnConfirmPush;
    this.btnResetAll = btnResetAll;
    this.ctlRoot = ctlRoot;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.etPlanAnalyse = etPlanAnalyse;
    this.etPlanTitle = etPlanTitle;
    this.ll = ll;
    this.rvPlans = rvPlans;
    this.rvSellPrice = rvSellPrice;
    this.tvPlanAnalyseTitle = tvPlanAnalyseTitle;
    this.tvPlanChoose = tvPlanChoose;
    this.tvPlanChooseTitle = tvPlanChooseTitle;
    this.tvPlanLeagueName = tvPlanLeagueName;
    this.tvPlanTitle = tvPlanTitle;
    this.tvSellPriceTitle = tvSellPriceTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRedListPushOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedListPushOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the form's own root. Attaching is done explicitly
    // afterward, and that addView throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_red_list_push_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedListPushOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and each break leaves id set to the child that was not found. If
    // several views are missing, the message names the earliest one in this order.
    missingId: {
      id = R.id.btn_confirm_push;
      Button btnConfirmPush = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPush == null) {
        break missingId;
      }

      id = R.id.btn_reset_all;
      Button btnResetAll = ViewBindings.findChildViewById(rootView, id);
      if (btnResetAll == null) {
        break missingId;
      }

      id = R.id.ctl_root;
      ConstraintLayout ctlRoot = ViewBindings.findChildViewById(rootView, id);
      if (ctlRoot == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.et_plan_analyse;
      AppCompatEditText etPlanAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (etPlanAnalyse == null) {
        break missingId;
      }

      id = R.id.et_plan_title;
      AppCompatEditText etPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPlanTitle == null) {
        break missingId;
      }

      // ll is the root itself rather than a child lookup, so it needs no null check or break. A
      // root that is not a NestedScrollView fails here with ClassCastException before the
      // remaining lookups run.
      NestedScrollView ll = (NestedScrollView) rootView;

      id = R.id.rv_plans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.rv_sell_price;
      RecyclerView rvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_analyse_title;
      TextView tvPlanAnalyseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanAnalyseTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_choose;
      TextView tvPlanChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanChoose == null) {
        break missingId;
      }

      id = R.id.tv_plan_choose_title;
      TextView tvPlanChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanChooseTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_league_name;
      TextView tvPlanLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_sell_price_title;
      TextView tvSellPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPriceTitle == null) {
        break missingId;
      }

      // Every child passed here has been checked for null above, so the @NonNull fields hold real
      // views.
      return new FragmentRedListPushOrderBinding((NestedScrollView) rootView, btnConfirmPush,
          btnResetAll, ctlRoot, divider, divider2, divider3, etPlanAnalyse, etPlanTitle, ll,
          rvPlans, rvSellPrice, tvPlanAnalyseTitle, tvPlanChoose, tvPlanChooseTitle,
          tvPlanLeagueName, tvPlanTitle, tvSellPriceTitle);
    }
    // getResourceName converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
