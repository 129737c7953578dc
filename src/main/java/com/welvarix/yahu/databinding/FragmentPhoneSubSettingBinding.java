/*
 * Binds the fragment_phone_sub_setting layout, a LinearLayout with phone and code
 * ClearableEditText inputs, a code-input row, a commit button and several text views. inflate
 * produces the tree, and bind resolves eight children by id in a fixed sequence, building the
 * object only when each one is found. A missing child stops the sequence and raises a
 * NullPointerException carrying that child's resource name, so bind never returns an instance with
 * an unresolved view.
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

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentPhoneSubSettingBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the incoming view to LinearLayout at the return.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The child fields can hold null only if the public constructor is called directly with null;
   * bind never passes null.
   */
  @Nullable
  public final TextView phoneSetTipTv;

  @Nullable
  public final Button subSetCommitBtn;

  @Nullable
  public final TextView subSetGetCodeTv;

  @Nullable
  public final ClearableEditText subSetInputCodeCet;

  @Nullable
  public final LinearLayout subSetInputCodeLl;

  @Nullable
  public final ClearableEditText subSetInputPhoneCet;

  @Nullable
  public final TextView subSetPhoneCodeTv;

  @Nullable
  public final TextView subSetResetTv;

  /**
   * Assigns each argument to the field of the same name.
   */
  public FragmentPhoneSubSettingBinding(@NonNull LinearLayout rootView,
      @Nullable TextView phoneSetTipTv, @Nullable Button subSetCommitBtn,
      @Nullable TextView subSetGetCodeTv, @Nullable ClearableEditText subSetInputCodeCet,
      @Nullable LinearLayout subSetInputCodeLl, @Nullable ClearableEditText subSetInputPhoneCet,
      @Nullable TextView subSetPhoneCodeTv, @Nullable TextView subSetResetTv) {
    this.rootView = rootView;
    this.phoneSetTipTv = phoneSetTipTv;
    this.subSetCommitBtn = subSetCommitBtn;
    this.subSetGetCodeTv = subSetGetCodeTv;
    this.subSetInputCodeCet = subSetInputCodeCet;
    this.subSetInputCodeLl = subSetInputCodeLl;
    this.subSetInputPhoneCet = subSetInputPhoneCet;
    this.subSetPhoneCodeTv = subSetPhoneCodeTv;
    this.subSetResetTv = subSetResetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneSubSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so attachToParent is false and parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneSubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here, because attach is false.
    View root = inflater.inflate(R.layout.fragment_phone_sub_setting, parent, false);
    // When this is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneSubSettingBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // Eight lookups run in order. If sub_set_input_code_ll is the first missing one, the four
    // views before it are found, id holds its value, and the last two ids are never checked.
    missingId: {
      id = R.id.phone_set_tip_tv;
      TextView phoneSetTipTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneSetTipTv == null) {
        break missingId;
      }

      id = R.id.sub_set_commit_btn;
      Button subSetCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (subSetCommitBtn == null) {
        break missingId;
      }

      id = R.id.sub_set_get_code_tv;
      TextView subSetGetCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (subSetGetCodeTv == null) {
        break missingId;
      }

      id = R.id.sub_set_input_code_cet;
      // A view of another class under this id makes the typed assignment throw ClassCastException
      // rather than break.
      ClearableEditText subSetInputCodeCet = ViewBindings.findChildViewById(rootView, id);
      if (subSetInputCodeCet == null) {
        break missingId;
      }

      id = R.id.sub_set_input_code_ll;
      LinearLayout subSetInputCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (subSetInputCodeLl == null) {
        break missingId;
      }

      id = R.id.sub_set_input_phone_cet;
      ClearableEditText subSetInputPhoneCet = ViewBindings.findChildViewById(rootView, id);
      if (subSetInputPhoneCet == null) {
        break missingId;
      }

      id = R.id.sub_set_phone_code_tv;
      TextView subSetPhoneCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (subSetPhoneCodeTv == null) {
        break missingId;
      }

      id = R.id.sub_set_reset_tv;
      TextView subSetResetTv = ViewBindings.findChildViewById(rootView, id);
      if (subSetResetTv == null) {
        break missingId;
      }

      // All eight views have been found by this point.
      return new FragmentPhoneSubSettingBinding((LinearLayout) rootView, phoneSetTipTv,
          subSetCommitBtn, subSetGetCodeTv, subSetInputCodeCet, subSetInputCodeLl,
          subSetInputPhoneCet, subSetPhoneCodeTv, subSetResetTv);
    }
    // Names the missing id in the message, using the resources of the root view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
