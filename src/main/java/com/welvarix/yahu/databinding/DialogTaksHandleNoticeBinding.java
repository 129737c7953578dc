/*
 * Binds the dialog_taks_handle_notice layout: a ConstraintLayout root with a content view, count,
 * tips and title text views and a button. inflate creates the tree and forwards it to bind, which
 * resolves the five children and builds the object only if each one is present; otherwise it
 * throws with the missing resource's name. DialogTasksBonusShownBinding looks up the same
 * dialog_content_view, dialog_i_got_it_btn, dialog_tips_tv and dialog_title_tv IDs, so both
 * classes depend on those IDs staying defined.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogTaksHandleNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain View, so no subclass methods are available without a cast.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  public DialogTaksHandleNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentView, @NonNull TextView countTv, @NonNull Button gotItButton,
      @NonNull TextView tipsTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.countTv = countTv;
    this.gotItButton = gotItButton;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaksHandleNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaksHandleNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachment is done separately below.
    View root = inflater.inflate(R.layout.dialog_taks_handle_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaksHandleNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // id holds the ID searched last, so a break reports that view.
    missingId: {
      id = R.id.dialog_content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dialog_count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      // For example, if dialog_i_got_it_btn is absent, contentView and countTv are found, id
      // becomes R.id.dialog_i_got_it_btn and the thrown message names it.
      id = R.id.dialog_i_got_it_btn;
      Button gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.dialog_tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogTaksHandleNoticeBinding((ConstraintLayout) rootView, contentView, countTv,
          gotItButton, tipsTv, titleTv);
    }
    // Converts the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
