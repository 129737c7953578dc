/*
 * Binds the row_select_label layout, a LinearLayout root with two TextViews and a CheckBox found
 * by id. Every inflate path ends in bind, which creates the binding only after all three lookups
 * return non-null views.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class RowSelectLabelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView labelName;

  public final TextView labelUserName;

  public final CheckBox selectCb;

  /**
   * Private; bind is the sole caller, after its null checks.
   */
  private RowSelectLabelBinding(LinearLayout rootView, TextView labelName, TextView labelUserName,
      CheckBox selectCb) {
    this.rootView = rootView;
    this.labelName = labelName;
    this.labelUserName = labelUserName;
    this.selectCb = selectCb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowSelectLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the row root. When attachToParent is true the row
   * is added to parent, which must then be non-null.
   */
  public static RowSelectLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_select_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowSelectLabelBinding bind(View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // If label_name is found and label_user_name is not, id is left at R.id.label_user_name and
    // select_cb is never searched.
    missingId: {
      id = R.id.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_user_name;
      TextView labelUserName = ViewBindings.findChildViewById(rootView, id);
      if (labelUserName == null) {
        break missingId;
      }

      id = R.id.select_cb;
      CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
      if (selectCb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RowSelectLabelBinding((LinearLayout) rootView, labelName, labelUserName, selectCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
