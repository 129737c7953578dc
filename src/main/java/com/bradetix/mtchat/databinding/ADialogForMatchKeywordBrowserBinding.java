/*
 * Binds the a_dialog_for_match_keyword_browser layout: a LinearLayout root holding two TextViews
 * (close and countTv), an EditText (keywordEt) and two ImageViews (up and down). Callers go
 * through one of the inflate overloads, which inflate without attaching and then call bind, or
 * call bind on a view they already have. bind resolves all five children in a fixed order and
 * builds the binding only when every one is present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ADialogForMatchKeywordBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView down;

  @NonNull
  public final EditText keywordEt;

  @NonNull
  public final ImageView up;

  private ADialogForMatchKeywordBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView close, @NonNull TextView countTv, @NonNull ImageView down,
      @NonNull EditText keywordEt, @NonNull ImageView up) {
    this.rootView = rootView;
    this.close = close;
    this.countTv = countTv;
    this.down = down;
    this.keywordEt = keywordEt;
    this.up = up;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ADialogForMatchKeywordBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and carries only its own layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ADialogForMatchKeywordBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root. A non-null parent still shapes the
    // layout params before any manual attach.
    View root = inflater.inflate(R.layout.a_dialog_for_match_keyword_browser, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ADialogForMatchKeywordBrowserBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The check order is close, count_tv, down, keyword_et, up. If count_tv and up are both
      // missing, count_tv is reported.
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.down;
      ImageView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.keyword_et;
      // The assignment casts the generic result. A view with this ID that is not an EditText
      // throws ClassCastException instead of the missing-view error.
      EditText keywordEt = ViewBindings.findChildViewById(rootView, id);
      if (keywordEt == null) {
        break missingId;
      }

      id = R.id.up;
      ImageView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ADialogForMatchKeywordBrowserBinding((LinearLayout) rootView, close, countTv, down,
          keywordEt, up);
    }
    // If only the last lookup fails, id is still the up ID, so the message ends with
    // "package:id/up".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
