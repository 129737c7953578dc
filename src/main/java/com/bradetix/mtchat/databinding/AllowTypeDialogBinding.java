/*
 * Binds the allow_type_dialog layout: a root LinearLayout holding six TextViews, tv1 to tv4 plus
 * tvAllow and tvBlock. inflate feeds the root to bind. bind finds the six views by id in
 * declaration order and constructs the object only after every one is found, so callers can use
 * any field without a null check.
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

public final class AllowTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public static AllowTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllowTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. With attachToParent set to true, the view is added
    // below, so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.allow_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllowTypeDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // The id variable always holds the id of the lookup just tried. If tv3 and tvBlock are both
    // missing, the loop breaks at tv3 and the message names only that id.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvAllow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      // The root cast happens last and throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new AllowTypeDialogBinding((LinearLayout) rootView, tv1, tv2, tv3, tv4, tvAllow,
          tvBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the id's full resource name, such as one ending
    // in id/tv3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AllowTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvAllow, @NonNull TextView tvBlock) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAllow = tvAllow;
    this.tvBlock = tvBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
