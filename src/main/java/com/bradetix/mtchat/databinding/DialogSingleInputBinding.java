/*
 * Binds the dialog_single_input layout: a LinearLayout root holding an auto-complete text field, a
 * RelativeLayout, a confirm button and a title. inflate creates the tree and delegates to bind.
 * bind resolves the four children in order and throws with the name of the first one missing.
 * Callers then read the content text and attach a listener to sureBtn through the public fields.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class DialogSingleInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The input field is an AutoCompleteTextView, so it can show suggestions from an adapter set by
   * the caller.
   */
  @NonNull
  public final AutoCompleteTextView content;

  /**
   * publicRl is a RelativeLayout child; the binding holds it only as a container, with no typed
   * access to its own children.
   */
  @NonNull
  public final RelativeLayout publicRl;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TextView title;

  private DialogSingleInputBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView content, @NonNull RelativeLayout publicRl,
      @NonNull Button sureBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.publicRl = publicRl;
    this.sureBtn = sureBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog view with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView below and not by the inflater; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_single_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order is content, public_rl, sure_btn, title; the error reports the first one missing, so
    // fixing it may uncover another.
    missingId: {
      id = R.id.content;
      AutoCompleteTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.public_rl;
      RelativeLayout publicRl = ViewBindings.findChildViewById(rootView, id);
      if (publicRl == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // The search covers descendants of rootView only, so a root that itself carried this id
      // would not match.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children are non-null here; the root must be a LinearLayout for the cast.
      return new DialogSingleInputBinding((LinearLayout) rootView, content, publicRl, sureBtn,
          title);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
