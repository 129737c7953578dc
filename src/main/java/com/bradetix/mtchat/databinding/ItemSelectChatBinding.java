/*
 * Binds the item_select_chat layout to typed fields: a RelativeLayout row with a checkbox, a head
 * view, nickname text and a divider. Both inflate overloads end in bind, which resolves each
 * required child in turn. bind either builds the instance or throws naming the first absent id.
 * The root serves both as getRoot and as ctlItemRoot.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ItemSelectChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Refers to the root view itself, so changes made through this field and through getRoot reach
   * one object.
   */
  @NonNull
  public final RelativeLayout ctlItemRoot;

  @NonNull
  public final HeadView hvHead;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final View vDividerVertical;

  private ItemSelectChatBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull RelativeLayout ctlItemRoot, @NonNull HeadView hvHead,
      @NonNull TextView tvNickName, @NonNull View vDividerVertical) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ctlItemRoot = ctlItemRoot;
    this.hvHead = hvHead;
    this.tvNickName = tvNickName;
    this.vDividerVertical = vDividerVertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the view is not added twice. When attachToParent is true the explicit
    // addView below does the attaching, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_select_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectChatBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // ctlItemRoot needs no lookup since it is the root. A root that is not a RelativeLayout
      // throws ClassCastException before hvHead is searched.
      RelativeLayout ctlItemRoot = (RelativeLayout) rootView;

      id = R.id.hvHead;
      HeadView hvHead = ViewBindings.findChildViewById(rootView, id);
      if (hvHead == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.vDividerVertical;
      // Typed as a plain View, so callers get no widget-specific methods for it. If cbSelect,
      // hvHead and tvNickName are found but this view is absent, the thrown message names
      // vDividerVertical.
      View vDividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (vDividerVertical == null) {
        break missingId;
      }

      return new ItemSelectChatBinding((RelativeLayout) rootView, cbSelect, ctlItemRoot, hvHead,
          tvNickName, vDividerVertical);
    }
    // Runs only when a lookup breaks out, and id still holds the last value set, which is the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
