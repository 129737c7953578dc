/*
 * Binds the a_dialog_custimize_progress_dialog layout: a LinearLayout root containing one required
 * TextView, cpTv. Either inflate overload inflates without attaching, adds the root to a parent if
 * asked, and then calls bind. bind either returns a binding with cpTv resolved or throws a
 * NullPointerException naming the missing ID.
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

public final class ADialogCustimizeProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cpTv;

  private ADialogCustimizeProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cpTv) {
    this.rootView = rootView;
    this.cpTv = cpTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ADialogCustimizeProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ADialogCustimizeProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means root is the layout's own root. Attaching happens separately below, so
    // the return value is not the parent.
    View root = inflater.inflate(R.layout.a_dialog_custimize_progress_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ADialogCustimizeProgressDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cp_tv;
      // A view with this ID that is not a TextView throws ClassCastException at this assignment,
      // not the missing-view error.
      TextView cpTv = ViewBindings.findChildViewById(rootView, id);
      if (cpTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ADialogCustimizeProgressDialogBinding((LinearLayout) rootView, cpTv);
    }
    // The only ID this message can name is cp_tv, in the "package:id/cp_tv" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
