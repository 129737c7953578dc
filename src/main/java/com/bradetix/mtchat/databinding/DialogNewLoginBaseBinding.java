/*
 * Wraps dialog_new_login_base: a ConstraintLayout root with title, content, no and yes TextViews
 * plus seven plain Views named for top and bottom halves, a main panel, a vertical divider and
 * three weights. The inflate overloads inflate the layout and pass its root to bind, which
 * resolves the eleven ids in declaration order, each lookup searching only below the root, and
 * throws NullPointerException naming the first absent id. The private constructor, called only
 * from bind, sets every final field once.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class DialogNewLoginBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind finds this by R.id.text_iew_title; the field and the layout id share that spelling.
   */
  @NonNull
  public final TextView textIewTitle;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewNo;

  @NonNull
  public final TextView textViewYes;

  /**
   * The seven fields typed as View accept any view class under their ids, so bind cannot fail on a
   * type mismatch for them, unlike the TextView fields.
   */
  @NonNull
  public final View viewBottomHalf;

  @NonNull
  public final View viewDialogMain;

  @NonNull
  public final View viewTopHalf;

  @NonNull
  public final View viewVerticalDivider;

  @NonNull
  public final View viewWeight0;

  @NonNull
  public final View viewWeight1;

  @NonNull
  public final View viewWeight2;

  private DialogNewLoginBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textIewTitle, @NonNull TextView textViewContent,
      @NonNull TextView textViewNo, @NonNull TextView textViewYes, @NonNull View viewBottomHalf,
      @NonNull View viewDialogMain, @NonNull View viewTopHalf, @NonNull View viewVerticalDivider,
      @NonNull View viewWeight0, @NonNull View viewWeight1, @NonNull View viewWeight2) {
    this.rootView = rootView;
    this.textIewTitle = textIewTitle;
    this.textViewContent = textViewContent;
    this.textViewNo = textViewNo;
    this.textViewYes = textViewYes;
    this.viewBottomHalf = viewBottomHalf;
    this.viewDialogMain = viewDialogMain;
    this.viewTopHalf = viewTopHalf;
    this.viewVerticalDivider = viewVerticalDivider;
    this.viewWeight0 = viewWeight0;
    this.viewWeight1 = viewWeight1;
    this.viewWeight2 = viewWeight2;
  }

  /**
   * Returning ConstraintLayout lets callers use ConstraintLayout methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewLoginBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewLoginBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; addView attaches it when asked, which throws
    // NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.dialog_new_login_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewLoginBaseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.text_iew_title;
      TextView textIewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_content;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.text_view_no;
      TextView textViewNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNo == null) {
        break missingId;
      }

      id = R.id.text_view_yes;
      TextView textViewYes = ViewBindings.findChildViewById(rootView, id);
      if (textViewYes == null) {
        break missingId;
      }

      id = R.id.view_bottom_half;
      View viewBottomHalf = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomHalf == null) {
        break missingId;
      }

      id = R.id.view_dialog_main;
      View viewDialogMain = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogMain == null) {
        break missingId;
      }

      id = R.id.view_top_half;
      View viewTopHalf = ViewBindings.findChildViewById(rootView, id);
      if (viewTopHalf == null) {
        break missingId;
      }

      id = R.id.view_vertical_divider;
      View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalDivider == null) {
        break missingId;
      }

      id = R.id.view_weight0;
      View viewWeight0 = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight0 == null) {
        break missingId;
      }

      id = R.id.view_weight1;
      View viewWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight1 == null) {
        break missingId;
      }

      id = R.id.view_weight2;
      View viewWeight2 = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight2 == null) {
        break missingId;
      }

      // Seven arguments share the type View and four share TextView, so a swapped pair here would
      // still compile; keep the constructor's parameter order. The cast requires a
      // ConstraintLayout root.
      return new DialogNewLoginBaseBinding((ConstraintLayout) rootView, textIewTitle,
          textViewContent, textViewNo, textViewYes, viewBottomHalf, viewDialogMain, viewTopHalf,
          viewVerticalDivider, viewWeight0, viewWeight1, viewWeight2);
    }
    // Example: if view_top_half is absent, the first six lookups passed, id holds
    // R.id.view_top_half and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
