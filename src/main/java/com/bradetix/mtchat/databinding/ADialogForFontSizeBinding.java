/*
 * Binds the a_dialog_for_font_size layout: a LinearLayout root holding a TextView, a1, and a
 * ControlFontSize view, controlFont. The inflate overloads inflate without attaching, optionally
 * add the root to a parent, and delegate to bind. bind resolves both children in order and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.ControlFontSize;
import com.bradetix.mtchat.R;

public final class ADialogForFontSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView a1;

  @NonNull
  public final ControlFontSize controlFont;

  private ADialogForFontSizeBinding(@NonNull LinearLayout rootView, @NonNull TextView a1,
      @NonNull ControlFontSize controlFont) {
    this.rootView = rootView;
    this.a1 = a1;
    this.controlFont = controlFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ADialogForFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ADialogForFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout and not the parent.
    View root = inflater.inflate(R.layout.a_dialog_for_font_size, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ADialogForFontSizeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // a1 is checked before control_font, so it is the one reported if both are absent.
      id = R.id.a1;
      TextView a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.control_font;
      // The generic lookup result is cast at this assignment. A view with this ID that is not a
      // ControlFontSize throws ClassCastException rather than reaching the missing-view branch.
      ControlFontSize controlFont = ViewBindings.findChildViewById(rootView, id);
      if (controlFont == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ADialogForFontSizeBinding((LinearLayout) rootView, a1, controlFont);
    }
    // id names the lookup that failed, giving for example "Missing required view with ID:
    // package:id/control_font".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
