/*
 * Binds the fragment_appeal_resetemail layout: a submit button, two ClearableEditText inputs, four
 * text views and a plain View, all held under a NestedScrollView root. inflate creates the view
 * tree and delegates to bind, which resolves each id beneath the root and only then calls the
 * constructor. If any id is absent, bind stops at the first one and throws a NullPointerException
 * naming it. The fields are final and set once, so the binding keeps pointing at the views it was
 * built with.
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

public final class FragmentAppealResetemailBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ClearableEditText etEmailCode;

  @NonNull
  public final ClearableEditText etEmailNew;

  @NonNull
  public final TextView tvEmailNew;

  @NonNull
  public final TextView tvGetEmailCode;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View vLineName;

  /**
   * Three of the parameters are TextView and two are ClearableEditText, so swapping two of the
   * same type still compiles and binds the wrong view; keep the argument order in step with the
   * call in bind.
   */
  public FragmentAppealResetemailBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSubmit, @NonNull ClearableEditText etEmailCode,
      @NonNull ClearableEditText etEmailNew,
      @NonNull TextView tvEmailNew, @NonNull TextView tvGetEmailCode, @NonNull TextView tvSms,
      @NonNull TextView tvTips, @NonNull View vLineName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEmailCode = etEmailCode;
    this.etEmailNew = etEmailNew;
    this.tvEmailNew = tvEmailNew;
    this.tvGetEmailCode = tvGetEmailCode;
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
  public static FragmentAppealResetemailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no parent LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealResetemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; the optional attach below happens only after
    // the full view tree exists, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appeal_resetemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealResetemailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id, so when several views are missing only the first of
    // them, btn_submit before et_email_code and so on, is named in the exception.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_email_code;
      ClearableEditText etEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (etEmailCode == null) {
        break missingId;
      }

      id = R.id.et_email_new;
      ClearableEditText etEmailNew = ViewBindings.findChildViewById(rootView, id);
      if (etEmailNew == null) {
        break missingId;
      }

      id = R.id.tv_email_new;
      TextView tvEmailNew = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNew == null) {
        break missingId;
      }

      id = R.id.tv_get_email_code;
      TextView tvGetEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetEmailCode == null) {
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

      id = R.id.v_line_name;
      // Declared as a plain View, so any view class under v_line_name satisfies this lookup.
      View vLineName = ViewBindings.findChildViewById(rootView, id);
      if (vLineName == null) {
        break missingId;
      }

      // Requires the layout root to be a NestedScrollView; any other root type fails this cast
      // with ClassCastException rather than the missing-view exception.
      return new FragmentAppealResetemailBinding((NestedScrollView) rootView, btnSubmit,
          etEmailCode, etEmailNew, tvEmailNew, tvGetEmailCode, tvSms, tvTips,
          vLineName);
    }
    // id holds whichever lookup broke out of the block, and getResourceName turns it into the
    // package:id/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
