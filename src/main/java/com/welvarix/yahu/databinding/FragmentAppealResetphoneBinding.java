/*
 * Binds the fragment_appeal_resetphone layout to typed fields: a submit button, two
 * ClearableEditText inputs, four text views and a View, under a NestedScrollView root. inflate
 * builds the tree and passes its root to bind. bind resolves each required id in turn, and it
 * constructs the binding only when all eight are present. The first absent id ends the search, and
 * the exception reports that id by resource name.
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

public final class FragmentAppealResetphoneBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ClearableEditText etPhoneNew;

  @NonNull
  public final ClearableEditText etSms;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvPhoneNew;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View vLineName;

  /**
   * Apart from the root, nothing here is validated; the caller must pass non-null views of the
   * matching layout, which bind does after its lookups. The same-typed TextView and
   * ClearableEditText parameters must stay in this order, because the compiler cannot catch a swap
   * between them.
   */
  public FragmentAppealResetphoneBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSubmit, @NonNull ClearableEditText etPhoneNew,
      @NonNull ClearableEditText etSms,
      @NonNull TextView tvGetSms, @NonNull TextView tvPhoneNew, @NonNull TextView tvSms,
      @NonNull TextView tvTips, @NonNull View vLineName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPhoneNew = etPhoneNew;
    this.etSms = etSms;
    this.tvGetSms = tvGetSms;
    this.tvPhoneNew = tvPhoneNew;
    this.tvSms = tvSms;
    this.tvTips = tvTips;
    this.vLineName = vLineName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealResetphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealResetphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's
    // LayoutParams without adding it, so this method returns the layout root in both cases.
    View root = inflater.inflate(R.layout.fragment_appeal_resetphone, parent, false);
    // Attaching manually requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealResetphoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block only completes normally through the return below; every failed lookup breaks out
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_phone_new;
      ClearableEditText etPhoneNew = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNew == null) {
        break missingId;
      }

      id = R.id.et_sms;
      ClearableEditText etSms = ViewBindings.findChildViewById(rootView, id);
      if (etSms == null) {
        break missingId;
      }

      id = R.id.tv_get_sms;
      TextView tvGetSms = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSms == null) {
        break missingId;
      }

      id = R.id.tv_phone_new;
      TextView tvPhoneNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNew == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // A plain View lookup, so it accepts whatever view class carries v_line_name in the layout.
      id = R.id.v_line_name;
      View vLineName = ViewBindings.findChildViewById(rootView, id);
      if (vLineName == null) {
        break missingId;
      }

      // Casting the root ties this binding to layouts whose top-level view is a NestedScrollView;
      // any other root type throws ClassCastException.
      return new FragmentAppealResetphoneBinding((NestedScrollView) rootView, btnSubmit,
          etPhoneNew, etSms, tvGetSms, tvPhoneNew, tvSms, tvTips, vLineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
