/*
 * Binds the common_notice_dialog_layout, a LinearLayout root with an image view status_iv and a
 * text view toast_tv. inflate builds the tree, and bind looks up both views in that order,
 * throwing with the resource name of the first missing id.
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

public final class CommonNoticeDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView toastTv;

  public CommonNoticeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView statusIv, @NonNull TextView toastTv) {
    this.rootView = rootView;
    this.statusIv = statusIv;
    this.toastTv = toastTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNoticeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNoticeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_notice_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNoticeDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that was not found.
    int id;
    // If status_iv is missing, the lookup of toast_tv never happens, so only status_iv is named
    // even when both are absent.
    missingId: {
      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      // Reaching this line means status_iv was found; id is overwritten here, so a failure now
      // names toast_tv.
      id = R.id.toast_tv;
      TextView toastTv = ViewBindings.findChildViewById(rootView, id);
      if (toastTv == null) {
        break missingId;
      }

      // Reached only with both views non-null, which is what lets the fields carry @NonNull.
      return new CommonNoticeDialogLayoutBinding((LinearLayout) rootView, statusIv, toastTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
