/*
 * Binds moment_dialog_add_vote to typed references. bind looks up thirteen required children: text
 * views, a LinearLayout of items, a RelativeLayout, a RecyclerView, a button and plain Views. The
 * constructor stores them with the ConstraintLayout root. rootContainer is the root cast again
 * rather than a child, so rootView and rootContainer are one object. Both inflate overloads end in
 * bind, so any id removed from the layout makes inflation throw.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class MomentDialogAddVoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogAddTv;

  @NonNull
  public final TextView dialogCancelTv;

  @NonNull
  public final LinearLayout dialogItemsLl;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Typed only as View, so any widget class under dialog_top_place_view satisfies bind; only its
   * presence is checked. The same holds for divider1 and voteTimeAreaView.
   */
  @NonNull
  public final View dialogTopPlaceView;

  /**
   * Declared as RelativeLayout, so the view under dialog_vote_add_tv must be a RelativeLayout or
   * subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final RelativeLayout dialogVoteAddTv;

  @NonNull
  public final RecyclerView dialogVoteInputRv;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView voteChoiceTitleTv;

  @NonNull
  public final TextView voteChooseTypeTv;

  @NonNull
  public final TextView voteDeadlineDateTv;

  @NonNull
  public final TextView voteDeadlineTitleTv;

  @NonNull
  public final Button voteDeleteBtn;

  @NonNull
  public final View voteTimeAreaView;

  /**
   * Argument order must match the call at the end of bind. Swapping any two of the six TextView
   * parameters would still compile but store the wrong views in the fields.
   */
  public MomentDialogAddVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogAddTv, @NonNull TextView dialogCancelTv,
      @NonNull LinearLayout dialogItemsLl, @NonNull ConstraintLayout rootContainer,
      @NonNull View dialogTopPlaceView, @NonNull RelativeLayout dialogVoteAddTv,
      @NonNull RecyclerView dialogVoteInputRv, @NonNull View divider1,
      @NonNull TextView voteChoiceTitleTv, @NonNull TextView voteChooseTypeTv,
      @NonNull TextView voteDeadlineDateTv, @NonNull TextView voteDeadlineTitleTv,
      @NonNull Button voteDeleteBtn, @NonNull View voteTimeAreaView) {
    this.rootView = rootView;
    this.dialogAddTv = dialogAddTv;
    this.dialogCancelTv = dialogCancelTv;
    this.dialogItemsLl = dialogItemsLl;
    this.rootContainer = rootContainer;
    this.dialogTopPlaceView = dialogTopPlaceView;
    this.dialogVoteAddTv = dialogVoteAddTv;
    this.dialogVoteInputRv = dialogVoteInputRv;
    this.divider1 = divider1;
    this.voteChoiceTitleTv = voteChoiceTitleTv;
    this.voteChooseTypeTv = voteChooseTypeTv;
    this.voteDeadlineDateTv = voteDeadlineDateTv;
    this.voteDeadlineTitleTv = voteDeadlineTitleTv;
    this.voteDeleteBtn = voteDeleteBtn;
    this.voteTimeAreaView = voteTimeAreaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDialogAddVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDialogAddVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind gets the layout root; attaching, when requested,
    // is done by addView afterwards.
    View root = inflater.inflate(R.layout.moment_dialog_add_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDialogAddVoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is assigned before each lookup and read only after a break. The error therefore names the
    // first missing id in this order, and once one lookup fails the later ids are not checked.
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

      id = R.id.dialog_items_ll;
      LinearLayout dialogItemsLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemsLl == null) {
        break missingId;
      }

      // The cast sits mid-sequence. A root that is not a ConstraintLayout throws
      // ClassCastException after the first three children were found but before
      // dialog_top_place_view is checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.dialog_top_place_view;
      View dialogTopPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopPlaceView == null) {
        break missingId;
      }

      id = R.id.dialog_vote_add_tv;
      RelativeLayout dialogVoteAddTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoteAddTv == null) {
        break missingId;
      }

      id = R.id.dialog_vote_input_rv;
      RecyclerView dialogVoteInputRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoteInputRv == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.vote_choice_title_tv;
      TextView voteChoiceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (voteChoiceTitleTv == null) {
        break missingId;
      }

      id = R.id.vote_choose_type_tv;
      TextView voteChooseTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (voteChooseTypeTv == null) {
        break missingId;
      }

      id = R.id.vote_deadline_date_tv;
      TextView voteDeadlineDateTv = ViewBindings.findChildViewById(rootView, id);
      if (voteDeadlineDateTv == null) {
        break missingId;
      }

      id = R.id.vote_deadline_title_tv;
      TextView voteDeadlineTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (voteDeadlineTitleTv == null) {
        break missingId;
      }

      id = R.id.vote_delete_btn;
      Button voteDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (voteDeleteBtn == null) {
        break missingId;
      }

      id = R.id.vote_time_area_view;
      View voteTimeAreaView = ViewBindings.findChildViewById(rootView, id);
      if (voteTimeAreaView == null) {
        break missingId;
      }

      // Reached only when all thirteen children exist. The root is passed twice: once as the cast
      // rootView and once through rootContainer.
      return new MomentDialogAddVoteBinding((ConstraintLayout) rootView, dialogAddTv,
          dialogCancelTv, dialogItemsLl, rootContainer, dialogTopPlaceView, dialogVoteAddTv,
          dialogVoteInputRv, divider1, voteChoiceTitleTv, voteChooseTypeTv, voteDeadlineDateTv,
          voteDeadlineTitleTv, voteDeleteBtn, voteTimeAreaView);
    }
    // Example: if every id up to vote_deadline_title_tv is present but vote_delete_btn is missing,
    // id holds R.id.vote_delete_btn and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
