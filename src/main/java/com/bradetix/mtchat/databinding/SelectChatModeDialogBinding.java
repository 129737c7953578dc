/*
 * Binds the select_chat_mode_dialog layout to a Button and four TextViews. inflate creates the
 * views from the layout and passes the root to bind. bind looks the views up by ID and builds the
 * instance only when all five exist. Any missing ID ends in a NullPointerException carrying that
 * ID's resource name.
 */
package com.bradetix.mtchat.databinding;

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

import com.bradetix.mtchat.R;

public final class SelectChatModeDialogBinding implements ViewBinding {
  /**
   * Outer LinearLayout; getRoot returns it so the layout can be added to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 取消
   */
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView noGag;

  @NonNull
  public final TextView oneGag;

  @NonNull
  public final TextView threeGag;

  @NonNull
  public final TextView twoGag;

  private SelectChatModeDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView noGag, @NonNull TextView oneGag, @NonNull TextView threeGag,
      @NonNull TextView twoGag) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.noGag = noGag;
    this.oneGag = oneGag;
    this.threeGag = threeGag;
    this.twoGag = twoGag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectChatModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectChatModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_chat_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectChatModeDialogBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; the value left here when the block breaks is the ID that gets
    // reported.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The four text views are checked in the order noGag, oneGag, threeGag, twoGag. If several
      // are missing, the first in this order is the one named.
      id = R.id.no_gag;
      TextView noGag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noGag == null) {
        break missingId;
      }

      id = R.id.one_gag;
      TextView oneGag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oneGag == null) {
        break missingId;
      }

      id = R.id.three_gag;
      TextView threeGag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (threeGag == null) {
        break missingId;
      }

      id = R.id.two_gag;
      TextView twoGag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (twoGag == null) {
        break missingId;
      }

      // All five views exist at this point, so the constructor receives no null.
      return new SelectChatModeDialogBinding((LinearLayout) rootView, cancelBtn, noGag, oneGag,
          threeGag, twoGag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
