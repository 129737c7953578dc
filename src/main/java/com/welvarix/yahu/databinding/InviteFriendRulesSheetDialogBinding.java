/*
 * Binds the invite_friend_rules_sheet_dialog layout: a LinearLayout root with a RecyclerView and
 * two TextViews. inflate creates the tree and delegates to bind, which fetches detailRv, iKnowBtn
 * and moreRulesTv by id in that order and refuses to build an instance if any of them is missing.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class InviteFriendRulesSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView detailRv;

  @NonNull
  public final TextView iKnowBtn;

  @NonNull
  public final TextView moreRulesTv;

  public InviteFriendRulesSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView detailRv, @NonNull TextView iKnowBtn, @NonNull TextView moreRulesTv) {
    this.rootView = rootView;
    this.detailRv = detailRv;
    this.iKnowBtn = iKnowBtn;
    this.moreRulesTv = moreRulesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendRulesSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendRulesSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the inflater returns the layout root itself rather than the
    // parent; the addView below handles attaching when asked.
    View root = inflater.inflate(R.layout.invite_friend_rules_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendRulesSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.detail_rv;
      RecyclerView detailRv = ViewBindings.findChildViewById(rootView, id);
      if (detailRv == null) {
        break missingId;
      }

      id = R.id.i_know_btn;
      TextView iKnowBtn = ViewBindings.findChildViewById(rootView, id);
      if (iKnowBtn == null) {
        break missingId;
      }

      id = R.id.more_rules_tv;
      TextView moreRulesTv = ViewBindings.findChildViewById(rootView, id);
      if (moreRulesTv == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new InviteFriendRulesSheetDialogBinding((LinearLayout) rootView, detailRv, iKnowBtn,
          moreRulesTv);
    }
    // Turns the failing numeric id back into its resource name so the exception text identifies
    // the layout entry, e.g. detail_rv when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
