/*
 * Binds the tip_dialog_permission_explain layout to the same pair of fields as TipDialogBinding,
 * confirm and tipTv, but against its own layout resource. The two classes share ID constants, not
 * view instances. inflate builds the tree from that resource, and bind looks up confirm and then
 * tipTv. bind throws with the resource name of the first ID it does not find.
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

public final class TipDialogPermissionExplainBinding implements ViewBinding {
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

  private TipDialogPermissionExplainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull TextView tipTv) {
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
  public static TipDialogPermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDialogPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tip_dialog_permission_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDialogPermissionExplainBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the block, it holds the ID that was not
    // found.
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

      return new TipDialogPermissionExplainBinding((LinearLayout) rootView, confirm, tipTv);
    }
    // Reached only by a break. getResourceName gives a readable name such as package:id/tip_tv for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
