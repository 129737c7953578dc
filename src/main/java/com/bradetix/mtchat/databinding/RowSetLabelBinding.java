/*
 * Binds the row_set_label layout: a LinearLayout root with an ImageView and a TextView found by
 * id, plus the root itself exposed again as ll. Inflation goes through bind, which throws a
 * NullPointerException naming the first absent id.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class RowSetLabelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView delete;

  /**
   * Same object as rootView and getRoot; it is assigned from the root, not looked up.
   */
  public final LinearLayout ll;

  public final TextView setLabelTv;

  private RowSetLabelBinding(LinearLayout rootView, ImageView delete, LinearLayout ll,
      TextView setLabelTv) {
    this.rootView = rootView;
    this.delete = delete;
    this.ll = ll;
    this.setLabelTv = setLabelTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowSetLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowSetLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_set_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowSetLabelBinding bind(View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it needs no null check. A root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.set_label_tv;
      TextView setLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (setLabelTv == null) {
        break missingId;
      }

      return new RowSetLabelBinding((LinearLayout) rootView, delete, ll, setLabelTv);
    }
    // With delete present but set_label_tv absent, id holds R.id.set_label_tv, and that name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
