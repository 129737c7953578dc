/*
 * Binds the fragment_phone_set_verify_last layout, whose root is a ConstraintLayout holding an
 * input area with a ClearableEditText, a confirm button and four text views. inflate builds the
 * tree and hands it to bind, which looks up seven children by id. bind stops at the first missing
 * one and throws with its name; otherwise it passes all seven to the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentPhoneSetVerifyLastBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so the view passed to bind must be one, or the cast at the return
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The fields are nullable by annotation, but bind supplies each one only after a non-null check.
   */
  @Nullable
  public final Button confirmBtn;

  @Nullable
  public final LinearLayout inputAreaLl;

  @Nullable
  public final ClearableEditText inputCet;

  @Nullable
  public final TextView justiceTv;

  @Nullable
  public final TextView operateTipTv;

  @Nullable
  public final TextView operateTitleTv;

  @Nullable
  public final TextView requestSmsCodeTv;

  /**
   * Stores the arguments as given, with no checks of its own.
   */
  public FragmentPhoneSetVerifyLastBinding(@NonNull ConstraintLayout rootView,
      @Nullable Button confirmBtn, @Nullable LinearLayout inputAreaLl,
      @Nullable ClearableEditText inputCet, @Nullable TextView justiceTv,
      @Nullable TextView operateTipTv, @Nullable TextView operateTitleTv,
      @Nullable TextView requestSmsCodeTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.inputAreaLl = inputAreaLl;
    this.inputCet = inputCet;
    this.justiceTv = justiceTv;
    this.operateTipTv = operateTipTv;
    this.operateTitleTv = operateTitleTv;
    this.requestSmsCodeTv = requestSmsCodeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneSetVerifyLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneSetVerifyLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is handled by the branch
    // below.
    View root = inflater.inflate(R.layout.fragment_phone_set_verify_last, parent, false);
    // A null parent here makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneSetVerifyLastBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // The id local is set just before each lookup, so after a break it names the view that was
    // missing. For example, if input_cet is missing after confirm_btn and input_area_ll are found,
    // the message names input_cet.
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.input_area_ll;
      LinearLayout inputAreaLl = ViewBindings.findChildViewById(rootView, id);
      if (inputAreaLl == null) {
        break missingId;
      }

      id = R.id.input_cet;
      // input_cet is looked up from the root rather than from inputAreaLl, so it is found wherever
      // it sits under the root.
      ClearableEditText inputCet = ViewBindings.findChildViewById(rootView, id);
      if (inputCet == null) {
        break missingId;
      }

      id = R.id.justice_tv;
      TextView justiceTv = ViewBindings.findChildViewById(rootView, id);
      if (justiceTv == null) {
        break missingId;
      }

      id = R.id.operate_tip_tv;
      TextView operateTipTv = ViewBindings.findChildViewById(rootView, id);
      if (operateTipTv == null) {
        break missingId;
      }

      id = R.id.operate_title_tv;
      TextView operateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (operateTitleTv == null) {
        break missingId;
      }

      id = R.id.request_sms_code_tv;
      TextView requestSmsCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (requestSmsCodeTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups have found a view.
      return new FragmentPhoneSetVerifyLastBinding((ConstraintLayout) rootView, confirmBtn,
          inputAreaLl, inputCet, justiceTv, operateTipTv, operateTitleTv, requestSmsCodeTv);
    }
    // Resource name of the failed id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
