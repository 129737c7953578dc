/*
 * Binds the a_dialog_for_trill_comment_input layout: a LinearLayout root with an EditText,
 * commentEt, and an ImageView, sendIv. The inflate overloads inflate without attaching, add the
 * root to a parent when asked, and then call bind. bind resolves both children in order, so
 * callers get typed fields for reading the input and reacting to the image, or a
 * NullPointerException naming the missing ID.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ADialogForTrillCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final ImageView sendIv;

  private ADialogForTrillCommentInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commentEt, @NonNull ImageView sendIv) {
    this.rootView = rootView;
    this.commentEt = commentEt;
    this.sendIv = sendIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ADialogForTrillCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ADialogForTrillCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own root.
    View root = inflater.inflate(R.layout.a_dialog_for_trill_comment_input, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ADialogForTrillCommentInputBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // comment_et is checked before send_iv, so it is the one named if both are absent.
      id = R.id.comment_et;
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.send_iv;
      ImageView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ADialogForTrillCommentInputBinding((LinearLayout) rootView, commentEt, sendIv);
    }
    // id is left at the failing lookup, for example "package:id/send_iv" when only the image is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
