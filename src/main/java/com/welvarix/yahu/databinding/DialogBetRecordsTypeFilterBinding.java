/*
 * Binds the dialog_bet_records_type_filter layout to a holder of an image view, a plain view and
 * three radio buttons under a ConstraintLayout root. Both inflate methods create the root and
 * delegate to bind. bind finds each child by id and either returns a filled holder or throws,
 * naming the first absent id. getRoot returns the root it was built from.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogBetRecordsTypeFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RadioButton filterAllRb;

  /**
   * Typed as plain View, so any view class at filter_header_view satisfies bind. Code that needs a
   * narrower type must cast it itself.
   */
  @NonNull
  public final View filterHeaderView;

  @NonNull
  public final RadioButton filterNotSettledRb;

  @NonNull
  public final RadioButton filterSettledRb;

  /**
   * Takes the views as given with no checks. Only bind ensures that they are real children of this
   * root.
   */
  public DialogBetRecordsTypeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull RadioButton filterAllRb,
      @NonNull View filterHeaderView, @NonNull RadioButton filterNotSettledRb,
      @NonNull RadioButton filterSettledRb) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.filterAllRb = filterAllRb;
    this.filterHeaderView = filterHeaderView;
    this.filterNotSettledRb = filterNotSettledRb;
    this.filterSettledRb = filterSettledRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetRecordsTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetRecordsTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ConstraintLayout root, not the parent, is what bind
    // receives and casts.
    View root = inflater.inflate(R.layout.dialog_bet_records_type_filter, parent, false);
    // Calling addView here requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetRecordsTypeFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run close icon, all, header, not settled, settled. If filter_all_rb and
    // filter_settled_rb were both missing, only filter_all_rb would be reported.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.filter_all_rb;
      // The result is cast to RadioButton on assignment, so a different view type under this id
      // throws ClassCastException.
      RadioButton filterAllRb = ViewBindings.findChildViewById(rootView, id);
      if (filterAllRb == null) {
        break missingId;
      }

      id = R.id.filter_header_view;
      View filterHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (filterHeaderView == null) {
        break missingId;
      }

      id = R.id.filter_not_settled_rb;
      RadioButton filterNotSettledRb = ViewBindings.findChildViewById(rootView, id);
      if (filterNotSettledRb == null) {
        break missingId;
      }

      id = R.id.filter_settled_rb;
      RadioButton filterSettledRb = ViewBindings.findChildViewById(rootView, id);
      if (filterSettledRb == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, so a root other than a ConstraintLayout
      // fails here.
      return new DialogBetRecordsTypeFilterBinding((ConstraintLayout) rootView, closeIv, filterAllRb,
          filterHeaderView, filterNotSettledRb, filterSettledRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
