/*
 * Gives typed access to the views of the item_muc_file_bean layout: a checkbox, an icon, an inner
 * LinearLayout and two text views under a LinearLayout root. Both inflate overloads build the view
 * tree and hand it to bind. bind finds each child by id in a fixed order and throws as soon as one
 * is absent. Only bind calls the private constructor, and only after all five lookups succeed, so
 * every public field of a returned binding refers to a view that exists.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ItemMucFileBeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFileCase;

  @NonNull
  public final ImageView ivFileInco;

  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private ItemMucFileBeanBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFileCase,
      @NonNull ImageView ivFileInco, @NonNull LinearLayout selectLl,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.cbFileCase = cbFileCase;
    this.ivFileInco = ivFileInco;
    this.selectLl = selectLl;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller adds getRoot() itself.
   */
  @NonNull
  public static ItemMucFileBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMucFileBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater derive layout params from
    // parent without adding the view. Adding happens below only on request, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.item_muc_file_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMucFileBeanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.cb_file_case;
      CheckBox cbFileCase = ViewBindings.findChildViewById(rootView, id);
      if (cbFileCase == null) {
        break missingId;
      }

      // If cb_file_case was found but this lookup fails, id already holds iv_file_inco, so the
      // error names that id and the three later lookups never run.
      id = R.id.iv_file_inco;
      ImageView ivFileInco = ViewBindings.findChildViewById(rootView, id);
      if (ivFileInco == null) {
        break missingId;
      }

      id = R.id.select_ll;
      LinearLayout selectLl = ViewBindings.findChildViewById(rootView, id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of any other type throws ClassCastException
      // here, even after all five lookups succeed.
      return new ItemMucFileBeanBinding((LinearLayout) rootView, cbFileCase, ivFileInco, selectLl,
          tvFileName, tvFileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
