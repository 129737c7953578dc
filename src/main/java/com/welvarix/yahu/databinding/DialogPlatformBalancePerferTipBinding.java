/*
 * Inflates the dialog_platform_balance_perfer_tip layout, or wraps an existing view, and exposes
 * its LinearLayout root with a content text and a button. Both inflate overloads end in bind,
 * which requires both children to be present before building the binding.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogPlatformBalancePerferTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final Button iKnowBtn;

  public DialogPlatformBalancePerferTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull Button iKnowBtn) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.iKnowBtn = iKnowBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformBalancePerferTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformBalancePerferTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately, so bind gets the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_platform_balance_perfer_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformBalancePerferTipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one exits to the error below.
    int id;
    // If content_tv is missing, the block exits before i_know_btn is looked up, and the error
    // names content_tv.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.i_know_btn;
      Button iKnowBtn = ViewBindings.findChildViewById(rootView, id);
      if (iKnowBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogPlatformBalancePerferTipBinding((LinearLayout) rootView, contentTv,
          iKnowBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
