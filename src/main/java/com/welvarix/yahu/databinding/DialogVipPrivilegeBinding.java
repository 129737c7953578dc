/*
 * Wraps the view tree inflated from R.layout.dialog_vip_privilege, holding its ConstraintLayout
 * root and five required children, including a RecyclerView, in final fields. Both inflate methods
 * end in bind, which resolves each child by ID and builds the instance only once all five exist,
 * otherwise throwing with the missing ID's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogVipPrivilegeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a TextView although its ID is btn_go_to_vip_center, so a Button or any other
   * TextView subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final TextView btnGoToVipCenter;

  @NonNull
  public final ImageView closeIv;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView privilegesRv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  public DialogVipPrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGoToVipCenter, @NonNull ImageView closeIv,
      @NonNull RecyclerView privilegesRv, @NonNull TextView subtitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnGoToVipCenter = btnGoToVipCenter;
    this.closeIv = closeIv;
    this.privilegesRv = privilegesRv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the optional addView below does the attaching; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPrivilegeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated ahead of each lookup, so a break leaves it on the first missing view; if
    // iv_close is absent, rv_vip_privileges and the later IDs are never checked and iv_close is
    // reported.
    missingId: {
      id = R.id.btn_go_to_vip_center;
      TextView btnGoToVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToVipCenter == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.rv_vip_privileges;
      RecyclerView privilegesRv = ViewBindings.findChildViewById(rootView, id);
      if (privilegesRv == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root class throws
      // ClassCastException here.
      return new DialogVipPrivilegeBinding((ConstraintLayout) rootView, btnGoToVipCenter, closeIv,
          privilegesRv, subtitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
