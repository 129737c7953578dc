/*
 * Binds the row_set_label_search layout, a LinearLayout root with one required TextView,
 * set_label_tv. Both inflate overloads end in bind, which returns a binding holding that TextView
 * or throws a NullPointerException naming set_label_tv when it is absent.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class RowSetLabelSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView setLabelTv;

  private RowSetLabelSearchBinding(LinearLayout rootView, TextView setLabelTv) {
    this.rootView = rootView;
    this.setLabelTv = setLabelTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowSetLabelSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the row root is returned. A true attachToParent then calls
   * addView on parent, which must be non-null.
   */
  public static RowSetLabelSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_set_label_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowSetLabelSearchBinding bind(View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.set_label_tv;
      TextView setLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (setLabelTv == null) {
        break missingId;
      }

      return new RowSetLabelSearchBinding((LinearLayout) rootView, setLabelTv);
    }
    // Reached only when set_label_tv was not found, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
