/*
 * Binds the fragment_appeal_success layout, whose root is a LinearLayout, to an OK button and one
 * text view. inflate produces the tree and passes it to bind, which throws with the id's resource
 * name if either child is missing.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentAppealSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvAppealNo;

  /**
   * The fields are set once from whatever is passed; bind only calls this after both lookups
   * returned non-null.
   */
  public FragmentAppealSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView tvAppealNo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvAppealNo = tvAppealNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appeal_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Reached only once btn_ok has been found, so a layout missing both views reports btn_ok.
      id = R.id.tv_appeal_no;
      TextView tvAppealNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealNo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentAppealSuccessBinding((LinearLayout) rootView, btnOk, tvAppealNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
