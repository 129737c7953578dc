/*
 * Maps the exclusive_dialog layout: a Button, two LinearLayouts and five TextViews under a
 * ConstraintLayout root that also serves as container. inflate builds the tree and calls bind,
 * which looks the children up in order and stops at the first one missing with a
 * NullPointerException naming it. Otherwise bind returns a holder with final fields. Callers reach
 * the root through rootView, container or getRoot, which are all the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

@SuppressWarnings("all")
public final class ExclusiveDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btContactOnlineCustomer;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvTip;

  /**
   * Fields are stored as given; bind is where their presence is checked.
   */
  public ExclusiveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContactOnlineCustomer, @NonNull LinearLayout buttonContainer,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llContent,
      @NonNull TextView tvClosed, @NonNull TextView tvContent, @NonNull TextView tvGo,
      @NonNull TextView tvIKnow, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btContactOnlineCustomer = btContactOnlineCustomer;
    this.buttonContainer = buttonContainer;
    this.container = container;
    this.llContent = llContent;
    this.tvClosed = tvClosed;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvIKnow = tvIKnow;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExclusiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExclusiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView leaves attachment to the flag. A true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.exclusive_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExclusiveDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break carries control past the return to the throw, where id still holds the identifier
    // whose lookup just failed.
    missingId: {
      id = R.id.bt_contact_online_customer;
      Button btContactOnlineCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btContactOnlineCustomer == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // The cast comes between lookups. A missing bt_contact_online_customer or button_container
      // is reported before the root type is checked. A root that is not a ConstraintLayout throws
      // a ClassCastException here, before ll_content and the later views are searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_closed;
      TextView tvClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvClosed == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // For example, if every view up to tv_go is found but tv_i_know is not, the message names
      // tv_i_know and tv_tip is never searched.
      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast again here; the cast already succeeded above, and the same object goes in
      // as both rootView and container.
      return new ExclusiveDialogBinding((ConstraintLayout) rootView, btContactOnlineCustomer,
          buttonContainer, container, llContent, tvClosed, tvContent, tvGo, tvIKnow, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
