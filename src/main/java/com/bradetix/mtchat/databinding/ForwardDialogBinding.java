/*
 * Wraps the forward dialog layout: inflate builds the view tree, and bind finds its three TextView
 * children by id and keeps them in final fields, so callers reach them without repeated lookups.
 * Both inflate overloads end in bind, which either returns a complete binding or throws.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ForwardDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView cancel;

  public final TextView singleForward;

  public final TextView sumForward;

  private ForwardDialogBinding(LinearLayout rootView, TextView cancel, TextView singleForward,
      TextView sumForward) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.singleForward = singleForward;
    this.sumForward = sumForward;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ForwardDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ForwardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params; attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.forward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ForwardDialogBinding bind(View rootView) {
    // Looks up each required child; on the first miss, reports that view's id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.single_forward;
      TextView singleForward = ViewBindings.findChildViewById(rootView, id);
      if (singleForward == null) {
        break missingId;
      }

      id = R.id.sum_forward;
      TextView sumForward = ViewBindings.findChildViewById(rootView, id);
      if (sumForward == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ForwardDialogBinding((LinearLayout) rootView, cancel, singleForward, sumForward);
    }
    // id still holds the last id tried, so the message names the first child that was not found,
    // as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
