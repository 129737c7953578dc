/*
 * Binds the fragment_email_sub_setting layout: a LinearLayout root plus eight children, namely a
 * Button, three TextViews, two ClearableEditText fields and two LinearLayouts. Inflation goes
 * through bind, which resolves each child by ID in declaration order. If any child is missing,
 * bind throws a NullPointerException naming the first such ID. Once built, every field is final
 * and refers to a view found under the given root.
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

public final class FragmentEmailSubSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button subSetCommitBtn;

  @NonNull
  public final TextView subSetEmailTipTv;

  @NonNull
  public final TextView subSetGetCodeTv;

  /**
   * Declared as ClearableEditText, so bind's lookup for this ID fails with a ClassCastException if
   * the layout puts another view class there.
   */
  @NonNull
  public final ClearableEditText subSetInputCodeCet;

  @NonNull
  public final LinearLayout subSetInputCodeLl;

  @NonNull
  public final ClearableEditText subSetInputEmailCet;

  @NonNull
  public final LinearLayout subSetInputEmailLl;

  @NonNull
  public final TextView subSetResetTv;

  /**
   * Parameters follow the order of the lookups in bind; the constructor stores them as given
   * without checking them.
   */
  public FragmentEmailSubSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button subSetCommitBtn, @NonNull TextView subSetEmailTipTv,
      @NonNull TextView subSetGetCodeTv, @NonNull ClearableEditText subSetInputCodeCet,
      @NonNull LinearLayout subSetInputCodeLl, @NonNull ClearableEditText subSetInputEmailCet,
      @NonNull LinearLayout subSetInputEmailLl, @NonNull TextView subSetResetTv) {
    this.rootView = rootView;
    this.subSetCommitBtn = subSetCommitBtn;
    this.subSetEmailTipTv = subSetEmailTipTv;
    this.subSetGetCodeTv = subSetGetCodeTv;
    this.subSetInputCodeCet = subSetInputCodeCet;
    this.subSetInputCodeLl = subSetInputCodeLl;
    this.subSetInputEmailCet = subSetInputEmailCet;
    this.subSetInputEmailLl = subSetInputEmailLl;
    this.subSetResetTv = subSetResetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailSubSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailSubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it. Attaching is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_email_sub_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailSubSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Every lookup first stores its ID in id, so a break leaves id on the view that was not found.
    // With sub_set_commit_btn through sub_set_get_code_tv present and sub_set_input_code_cet
    // absent, the exception names sub_set_input_code_cet and the last four IDs are never searched.
    missingId: {
      id = R.id.sub_set_commit_btn;
      Button subSetCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (subSetCommitBtn == null) {
        break missingId;
      }

      id = R.id.sub_set_email_tip_tv;
      TextView subSetEmailTipTv = ViewBindings.findChildViewById(rootView, id);
      if (subSetEmailTipTv == null) {
        break missingId;
      }

      id = R.id.sub_set_get_code_tv;
      TextView subSetGetCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (subSetGetCodeTv == null) {
        break missingId;
      }

      id = R.id.sub_set_input_code_cet;
      ClearableEditText subSetInputCodeCet = ViewBindings.findChildViewById(rootView, id);
      if (subSetInputCodeCet == null) {
        break missingId;
      }

      id = R.id.sub_set_input_code_ll;
      LinearLayout subSetInputCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (subSetInputCodeLl == null) {
        break missingId;
      }

      id = R.id.sub_set_input_email_cet;
      ClearableEditText subSetInputEmailCet = ViewBindings.findChildViewById(rootView, id);
      if (subSetInputEmailCet == null) {
        break missingId;
      }

      id = R.id.sub_set_input_email_ll;
      LinearLayout subSetInputEmailLl = ViewBindings.findChildViewById(rootView, id);
      if (subSetInputEmailLl == null) {
        break missingId;
      }

      id = R.id.sub_set_reset_tv;
      TextView subSetResetTv = ViewBindings.findChildViewById(rootView, id);
      if (subSetResetTv == null) {
        break missingId;
      }

      // All eight children were found; the cast requires the root to be a LinearLayout.
      return new FragmentEmailSubSettingBinding((LinearLayout) rootView, subSetCommitBtn,
          subSetEmailTipTv, subSetGetCodeTv, subSetInputCodeCet, subSetInputCodeLl,
          subSetInputEmailCet, subSetInputEmailLl, subSetResetTv);
    }
    // The full resource name gives the package, type and entry of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
