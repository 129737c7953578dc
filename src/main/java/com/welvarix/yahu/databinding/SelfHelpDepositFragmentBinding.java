/*
 * Binds the self_help_deposit_fragment layout, whose ConstraintLayout root holds a balance text
 * view, a RecyclerView, a button, a plain View and a tips text view. inflate builds the tree and
 * hands it to bind. bind finds each child by id in order, stops at the first one absent, and
 * throws a NullPointerException carrying that id's resource name. The resulting object only holds
 * references; getRoot returns the ConstraintLayout stored in rootView.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class SelfHelpDepositFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView selfDepositMainBalanceTv;

  @NonNull
  public final RecyclerView selfDepositPlatRv;

  @NonNull
  public final Button selfDepositReturnOverBtn;

  /**
   * Typed as a plain View, so any kind of widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View selfDepositTopPlaceView;

  @NonNull
  public final TextView tvPlatTips;

  public SelfHelpDepositFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView selfDepositMainBalanceTv, @NonNull RecyclerView selfDepositPlatRv,
      @NonNull Button selfDepositReturnOverBtn, @NonNull View selfDepositTopPlaceView,
      @NonNull TextView tvPlatTips) {
    this.rootView = rootView;
    this.selfDepositMainBalanceTv = selfDepositMainBalanceTv;
    this.selfDepositPlatRv = selfDepositPlatRv;
    this.selfDepositReturnOverBtn = selfDepositReturnOverBtn;
    this.selfDepositTopPlaceView = selfDepositTopPlaceView;
    this.tvPlatTips = tvPlatTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfHelpDepositFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfHelpDepositFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by addView below, so the parent only supplies layout
    // parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.self_help_deposit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfHelpDepositFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.self_deposit_main_balance_tv;
      TextView selfDepositMainBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (selfDepositMainBalanceTv == null) {
        break missingId;
      }

      id = R.id.self_deposit_plat_rv;
      RecyclerView selfDepositPlatRv = ViewBindings.findChildViewById(rootView, id);
      if (selfDepositPlatRv == null) {
        break missingId;
      }

      id = R.id.self_deposit_return_over_btn;
      Button selfDepositReturnOverBtn = ViewBindings.findChildViewById(rootView, id);
      if (selfDepositReturnOverBtn == null) {
        break missingId;
      }

      id = R.id.self_deposit_top_place_view;
      // Requested as View, so this lookup places no narrower type on the widget with that id.
      View selfDepositTopPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (selfDepositTopPlaceView == null) {
        break missingId;
      }

      id = R.id.tv_plat_tips;
      TextView tvPlatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatTips == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SelfHelpDepositFragmentBinding((ConstraintLayout) rootView,
          selfDepositMainBalanceTv, selfDepositPlatRv, selfDepositReturnOverBtn,
          selfDepositTopPlaceView, tvPlatTips);
    }
    // If, say, only tv_plat_tips is missing, the four earlier lookups pass and this names
    // tv_plat_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
