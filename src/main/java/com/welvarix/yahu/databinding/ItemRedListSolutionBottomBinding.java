/*
 * Wraps the solution-bottom row: a ConstraintLayout whose one required child is the text view with
 * id item_tv_03, exposed as itemText. inflate inflates without attaching, adds the root to the
 * parent only on request and then calls bind. bind looks up that child and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class ItemRedListSolutionBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemText;

  public ItemRedListSolutionBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedListSolutionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedListSolutionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_red_list_solution_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedListSolutionBottomBinding bind(@NonNull View rootView) {
    TextView itemText = ViewBindings.findChildViewById(rootView, R.id.item_tv_03);
    if (itemText == null) {
      int missingId = R.id.item_tv_03;
      throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(missingId)));
    }

    // The root must be a ConstraintLayout, or this cast throws.
    return new ItemRedListSolutionBottomBinding((ConstraintLayout) rootView, itemText);
  }
}
