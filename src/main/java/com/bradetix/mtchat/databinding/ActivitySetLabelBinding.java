/*
 * Wraps the activity_set_label layout. Bind finds two GridViews, an EditText, a ListView and a
 * TextView under a LinearLayout root, checks them in the order listed and stops at the first
 * absent one with an exception. On success the instance holds final references to all five plus
 * the root, which getRoot returns.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ActivitySetLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView allLabelGrid;

  @NonNull
  public final GridView belongLabelGrid;

  @NonNull
  public final EditText editLabel;

  @NonNull
  public final ListView searchLv;

  @NonNull
  public final TextView sureLabel;

  /**
   * Both grids share the type GridView, so swapping them in the call from bind would compile. The
   * argument order there keeps all_label_grid first.
   */
  private ActivitySetLabelBinding(@NonNull LinearLayout rootView, @NonNull GridView allLabelGrid,
      @NonNull GridView belongLabelGrid, @NonNull EditText editLabel, @NonNull ListView searchLv,
      @NonNull TextView sureLabel) {
    this.rootView = rootView;
    this.allLabelGrid = allLabelGrid;
    this.belongLabelGrid = belongLabelGrid;
    this.editLabel = editLabel;
    this.searchLv = searchLv;
    this.sureLabel = sureLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params. The root stays detached until the
    // optional addView below.
    View root = inflater.inflate(R.layout.activity_set_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If edit_label is missing, the two grids are found first, id stops at R.id.edit_label, and
    // search_lv and sure_label are never looked up.
    missingId: {
      id = R.id.all_label_grid;
      GridView allLabelGrid = ViewBindings.findChildViewById(rootView, id);
      if (allLabelGrid == null) {
        break missingId;
      }

      id = R.id.belong_label_grid;
      GridView belongLabelGrid = ViewBindings.findChildViewById(rootView, id);
      if (belongLabelGrid == null) {
        break missingId;
      }

      id = R.id.edit_label;
      EditText editLabel = ViewBindings.findChildViewById(rootView, id);
      if (editLabel == null) {
        break missingId;
      }

      id = R.id.search_lv;
      ListView searchLv = ViewBindings.findChildViewById(rootView, id);
      if (searchLv == null) {
        break missingId;
      }

      id = R.id.sure_label;
      TextView sureLabel = ViewBindings.findChildViewById(rootView, id);
      if (sureLabel == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new ActivitySetLabelBinding((LinearLayout) rootView, allLabelGrid, belongLabelGrid,
          editLabel, searchLv, sureLabel);
    }
    // The message carries the resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
