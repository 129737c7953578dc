/*
 * Binds the dialog_suc_grabbed layout, a LinearLayout root with a button and two text views.
 * inflate creates the tree and passes it to bind, which looks up the button and both text views
 * and throws with the resource name of the first one absent. The container field comes from no
 * lookup: it is the root itself, so rootView and container refer to the same object.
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

public final class DialogSucGrabbedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  /**
   * Same object as rootView, so changes made through either field affect the one root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView moneyTv;

  public DialogSucGrabbedBinding(@NonNull LinearLayout rootView, @NonNull Button continueButton,
      @NonNull LinearLayout container, @NonNull TextView hintTv, @NonNull TextView moneyTv) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.container = container;
    this.hintTv = hintTv;
    this.moneyTv = moneyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSucGrabbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSucGrabbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching, if requested, happens below.
    View root = inflater.inflate(R.layout.dialog_suc_grabbed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSucGrabbedBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // id holds the ID of the latest lookup, so a break reports exactly that view.
    missingId: {
      id = R.id.bt_continue_to_participate;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root; the cast ties this field to the
      // root being a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_hint;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      // For example, if tv_money is missing, the button and hint lookups succeed, id becomes
      // R.id.tv_money and the message names tv_money.
      id = R.id.tv_money;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      return new DialogSucGrabbedBinding((LinearLayout) rootView, continueButton, container, hintTv,
          moneyTv);
    }
    // Maps the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
