/*
 * Binds the a_dialog_for_external_open layout: a LinearLayout root with four required TextViews,
 * held in the fields local, op, qq and uc. Both inflate overloads inflate without attaching, add
 * the root to a parent on request, and then call bind. bind looks the four views up in a fixed
 * order and builds the binding only if all four are found.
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

public final class ADialogForExternalOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView local;

  @NonNull
  public final TextView op;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView uc;

  private ADialogForExternalOpenBinding(@NonNull LinearLayout rootView, @NonNull TextView local,
      @NonNull TextView op, @NonNull TextView qq, @NonNull TextView uc) {
    this.rootView = rootView;
    this.local = local;
    this.op = op;
    this.qq = qq;
    this.uc = uc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ADialogForExternalOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ADialogForExternalOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching lets the method return the layout root itself. A non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.a_dialog_for_external_open, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ADialogForExternalOpenBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run local, op, qq, uc, and the first null stops the chain. If op and uc are both
      // missing, only op is reported.
      id = R.id.local;
      TextView local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.op;
      TextView op = ViewBindings.findChildViewById(rootView, id);
      if (op == null) {
        break missingId;
      }

      id = R.id.qq;
      TextView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.uc;
      TextView uc = ViewBindings.findChildViewById(rootView, id);
      if (uc == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ADialogForExternalOpenBinding((LinearLayout) rootView, local, op, qq, uc);
    }
    // id still holds the ID that failed, for example "package:id/uc" if only the last lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
