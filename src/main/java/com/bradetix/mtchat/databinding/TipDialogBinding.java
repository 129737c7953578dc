/*
 * Binds the tip_dialog layout to two TextViews, confirm and tipTv, under a LinearLayout root.
 * inflate builds the tree and calls bind, which finds confirm first and then tipTv. bind builds
 * the instance only if both exist, and otherwise throws with the name of the first missing ID.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class TipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 确认
   */
  @NonNull
  public final TextView confirm;

  /**
   * 提示内容
   */
  @NonNull
  public final TextView tipTv;

  private TipDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The actual attach is the addView call, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the failure message can name it.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's outer element is a
      // LinearLayout.
      return new TipDialogBinding((LinearLayout) rootView, confirm, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
