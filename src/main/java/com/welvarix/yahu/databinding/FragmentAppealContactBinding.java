/*
 * Wraps an inflated fragment_appeal_contact layout and exposes its submit button, phone input and
 * two text views as final fields. An instance comes from inflate, which inflates the layout and
 * passes the root to bind, or from bind on a view that is already inflated. bind finds every
 * required child before it builds the object, and it throws otherwise, so a caller never sees a
 * half-filled binding.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentAppealContactBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ClearableEditText etPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores the views exactly as given and checks none of them; the non-null guarantee comes from
   * bind, which calls this only after every lookup has succeeded.
   */
  public FragmentAppealContactBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSubmit, @NonNull ClearableEditText etPhone,
      @NonNull TextView tvPhone, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.tvPhone = tvPhone;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, not the parent;
    // parent only supplies LayoutParams. Attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appeal_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearableEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // NestedScrollView.
      return new FragmentAppealContactBinding((NestedScrollView) rootView, btnSubmit, etPhone,
          tvPhone, tvTips);
    }
    // Reached only through a break, so id still holds the failed lookup; a layout without et_phone
    // yields a message ending in that id's resource name, in the package:id/et_phone form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
