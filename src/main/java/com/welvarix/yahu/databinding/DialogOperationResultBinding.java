/*
 * Inflates the dialog_operation_result layout, or wraps an existing view, and exposes its
 * LinearLayout root with a message text and a tag image. Both inflate overloads lead to bind,
 * which must find both children before the constructor runs, so no field is ever left unset.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogOperationResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView operationResultMsgTv;

  @NonNull
  public final ImageView operationResultTagIv;

  public DialogOperationResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView operationResultMsgTv, @NonNull ImageView operationResultTagIv) {
    this.rootView = rootView;
    this.operationResultMsgTv = operationResultMsgTv;
    this.operationResultTagIv = operationResultTagIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater size the root for that parent.
    // Attaching happens afterwards, so bind still receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_operation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperationResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one exits to the error below.
    int id;
    // If operation_result_msg_tv is found but operation_result_tag_iv is not, id still holds
    // operation_result_tag_iv when the block exits, and that name goes into the exception message.
    missingId: {
      id = R.id.operation_result_msg_tv;
      TextView operationResultMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (operationResultMsgTv == null) {
        break missingId;
      }

      id = R.id.operation_result_tag_iv;
      ImageView operationResultTagIv = ViewBindings.findChildViewById(rootView, id);
      if (operationResultTagIv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new DialogOperationResultBinding((LinearLayout) rootView, operationResultMsgTv,
          operationResultTagIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
