/*
 * Binds the layout_moment_common_vote layout to typed fields so callers can reach its views
 * without their own lookups. The two inflate methods build the view tree with LayoutInflater and
 * pass its root to bind. bind finds each required child by ID in a fixed order and passes them all
 * to the constructor. The object only holds these references and never changes the views. A
 * missing child stops binding with a NullPointerException naming that ID, so a layout edit that
 * drops or renames an ID fails at bind time instead of leaving a null field.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class LayoutMomentCommonVoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field; it is
   * not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Bound to the view with ID vote_click_btn, so the field name and the ID differ.
   */
  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView voteDeadlineTv;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageView leftTagIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView countNum;

  /**
   * A ConstraintLayout Group has its own ID, so it is looked up and required like the visible
   * children.
   */
  @NonNull
  public final Group voteStateGroup;

  @NonNull
  public final TextView voteStateTextView;

  @NonNull
  public final TextView voteTitle;

  @NonNull
  public final TextView voteTypeTextView;

  public LayoutMomentCommonVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView btnChange,
      @NonNull TextView voteDeadlineTv, @NonNull ImageView expandIcon,
      @NonNull ImageView leftTagIcon, @NonNull RecyclerView recyclerView,
      @NonNull TextView countNum, @NonNull Group voteStateGroup,
      @NonNull TextView voteStateTextView, @NonNull TextView voteTitle,
      @NonNull TextView voteTypeTextView) {
    this.rootView = rootView;
    this.container = container;
    this.btnChange = btnChange;
    this.voteDeadlineTv = voteDeadlineTv;
    this.expandIcon = expandIcon;
    this.leftTagIcon = leftTagIcon;
    this.recyclerView = recyclerView;
    this.countNum = countNum;
    this.voteStateGroup = voteStateGroup;
    this.voteStateTextView = voteStateTextView;
    this.voteTitle = voteTitle;
    this.voteTypeTextView = voteTypeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentCommonVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
    // root stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentCommonVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams suited to it. Attaching is done by
    // hand just below, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_moment_common_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentCommonVoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child could be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each step assigns id before its lookup, so after a break id still holds the ID that was
      // not found.
      id = R.id.vote_click_btn;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.vote_deadline_tv;
      TextView voteDeadlineTv = ViewBindings.findChildViewById(rootView, id);
      if (voteDeadlineTv == null) {
        break missingId;
      }

      id = R.id.vote_expand_iv;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.vote_icon_iv;
      ImageView leftTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftTagIcon == null) {
        break missingId;
      }

      id = R.id.vote_items_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vote_join_count_tv;
      TextView countNum = ViewBindings.findChildViewById(rootView, id);
      if (countNum == null) {
        break missingId;
      }

      id = R.id.vote_status_group;
      Group voteStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (voteStateGroup == null) {
        break missingId;
      }

      id = R.id.vote_status_tv;
      TextView voteStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (voteStateTextView == null) {
        break missingId;
      }

      id = R.id.vote_title_tv;
      TextView voteTitle = ViewBindings.findChildViewById(rootView, id);
      if (voteTitle == null) {
        break missingId;
      }

      id = R.id.vote_type_tv;
      TextView voteTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (voteTypeTextView == null) {
        break missingId;
      }

      // The same root object is passed for both rootView and container.
      return new LayoutMomentCommonVoteBinding(container, container, btnChange, voteDeadlineTv,
          expandIcon, leftTagIcon, recyclerView, countNum, voteStateGroup, voteStateTextView,
          voteTitle, voteTypeTextView);
    }
    // This is reached only through a break. For example, if vote_deadline_tv is absent, the
    // vote_click_btn lookup has already succeeded and id equals R.id.vote_deadline_tv. The message
    // then ends with that resource's name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
