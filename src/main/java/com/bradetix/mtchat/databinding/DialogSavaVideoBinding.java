/*
 * Binds the dialog_sava_video layout: a LinearLayout root with one required TextView, tv1. inflate
 * creates the tree and passes it to bind, which checks for tv1 and wraps both views.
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

import com.bradetix.mtchat.R;

public final class DialogSavaVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  private DialogSavaVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root has no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_sava_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavaVideoBinding bind(@NonNull View rootView) {
    // With only one child there is no chain of lookups, so a plain if replaces the labeled block
    // used for several views.
    int id = R.id.tv1;
    TextView tv1 = ViewBindings.findChildViewById(rootView, id);
    if (tv1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException if the layout's root is not a LinearLayout.
    return new DialogSavaVideoBinding((LinearLayout) rootView, tv1);
  }
}
