/*
 * Holds typed references to the root ConstraintLayout and seven TextViews of the
 * fragment_deposit_submit_third_order layout, so callers reach them without repeated lookups.
 * Either inflate overload creates the view tree and hands it to bind, which looks up each required
 * child by ID and builds the instance. Callers that already have the view tree can call bind
 * directly. All fields are final and set once in the constructor, so an instance keeps referring
 * to the same views.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentDepositSubmitThirdOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTag01;

  @NonNull
  public final TextView tvTag02;

  @NonNull
  public final TextView tvTag03;

  @NonNull
  public final TextView tvTag04;

  @NonNull
  public final TextView tvTag05;

  public FragmentDepositSubmitThirdOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAgain, @NonNull TextView tvFinish, @NonNull TextView tvTag01,
      @NonNull TextView tvTag02, @NonNull TextView tvTag03, @NonNull TextView tvTag04,
      @NonNull TextView tvTag05) {
    this.rootView = rootView;
    this.tvAgain = tvAgain;
    this.tvFinish = tvFinish;
    this.tvTag01 = tvTag01;
    this.tvTag02 = tvTag02;
    this.tvTag03 = tvTag03;
    this.tvTag04 = tvTag04;
    this.tvTag05 = tvTag05;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositSubmitThirdOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositSubmitThirdOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params suited to it, and
    // attachment is done by addView below instead. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_deposit_submit_third_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositSubmitThirdOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // ID that failed. For example, if tv_again is found but tv_finish is not, the exception names
    // tv_finish and tv_tag_01 onward are never searched.
    missingId: {
      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_tag_01;
      TextView tvTag01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag01 == null) {
        break missingId;
      }

      id = R.id.tv_tag_02;
      TextView tvTag02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag02 == null) {
        break missingId;
      }

      id = R.id.tv_tag_03;
      TextView tvTag03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag03 == null) {
        break missingId;
      }

      id = R.id.tv_tag_04;
      TextView tvTag04 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag04 == null) {
        break missingId;
      }

      id = R.id.tv_tag_05;
      TextView tvTag05 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag05 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentDepositSubmitThirdOrderBinding((ConstraintLayout) rootView, tvAgain,
          tvFinish, tvTag01, tvTag02, tvTag03, tvTag04, tvTag05);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
