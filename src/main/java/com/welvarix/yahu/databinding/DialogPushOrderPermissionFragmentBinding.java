/*
 * Inflates the dialog_push_order_permission_fragment layout, or wraps an existing view, and
 * exposes its LinearLayout root, a RecyclerView and two text views. Both inflate overloads finish
 * in bind, which looks up rv, tv_cancel and tv_push in that order and constructs the binding only
 * if all three are found.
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

public final class DialogPushOrderPermissionFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * DialogPushOrderSelectedPlanFragmentBinding also binds an id named rv. Each bind searches only
   * under the root it is given, so the two do not clash.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPush;

  public DialogPushOrderPermissionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView tvCancel, @NonNull TextView tvPush) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvPush = tvPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushOrderPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushOrderPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching yields layout params for it while keeping the returned
    // view as the layout root.
    View root = inflater.inflate(R.layout.dialog_push_order_permission_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushOrderPermissionFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one exits to the error below.
    int id;
    // If rv and tv_push both exist but tv_cancel does not, the block exits at the second lookup
    // and the message names tv_cancel.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogPushOrderPermissionFragmentBinding((LinearLayout) rootView, rv, tvCancel,
          tvPush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
