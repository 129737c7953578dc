/*
 * Binds the moment_dialog_vote_type_select layout, a ConstraintLayout root with two TextViews, a
 * plain View and a WheelView from the ando.widget.wheelview library, into final typed fields.
 * inflate creates the tree and passes it to bind. bind finds the four children in order and only
 * then casts the root and calls the constructor. The first child it cannot find ends the call with
 * a NullPointerException naming that ID.
 */
package com.welvarix.yahu.databinding;

import ando.widget.wheelview.WheelView;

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

public final class MomentDialogVoteTypeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogAddTv;

  @NonNull
  public final TextView dialogCancelTv;

  /**
   * Typed only as View, so any view class at this ID passes the lookup in bind.
   */
  @NonNull
  public final View dialogTopPlaceView;

  @NonNull
  public final WheelView dialogVoteTypeWv;

  public MomentDialogVoteTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogAddTv, @NonNull TextView dialogCancelTv,
      @NonNull View dialogTopPlaceView, @NonNull WheelView dialogVoteTypeWv) {
    this.rootView = rootView;
    this.dialogAddTv = dialogAddTv;
    this.dialogCancelTv = dialogCancelTv;
    this.dialogTopPlaceView = dialogTopPlaceView;
    this.dialogVoteTypeWv = dialogVoteTypeWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDialogVoteTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDialogVoteTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root. Attaching is done by hand below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_dialog_vote_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDialogVoteTypeSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.dialog_add_tv;
      TextView dialogAddTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddTv == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_tv;
      TextView dialogCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_top_place_view;
      View dialogTopPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopPlaceView == null) {
        break missingId;
      }

      id = R.id.dialog_vote_type_wv;
      // The result is cast to WheelView at this assignment, so a view of another class at this ID
      // throws ClassCastException rather than reaching the missing-view throw.
      WheelView dialogVoteTypeWv = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoteTypeWv == null) {
        break missingId;
      }

      return new MomentDialogVoteTypeSelectBinding((ConstraintLayout) rootView, dialogAddTv,
          dialogCancelTv, dialogTopPlaceView, dialogVoteTypeWv);
    }
    // Example: dialog_vote_type_wv is checked last, so if it alone is absent, three lookups pass,
    // id still holds R.id.dialog_vote_type_wv, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
