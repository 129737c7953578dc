/*
 * Collects the twelve views of the layout that inflate names: four ClearEditText inputs, one plain
 * EditText, two ImageViews, two Buttons and three TextViews. inflate creates the layout and passes
 * its root to bind. bind looks up each id in a fixed order and calls the private constructor only
 * once all twelve exist. Every public field is therefore non-null on any instance a caller
 * receives, and the root must be a LinearLayout.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.ClearEditText;
import com.bradetix.mtchat.R;

public final class ActivityYeepayOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText authCodeEdit;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ClearEditText etIDCard;

  /**
   * Unlike the four other inputs, etPhone is declared as a plain EditText, so ClearEditText
   * methods are not reachable through this field.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ClearEditText etRealName;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ImageView imageIvRefresh;

  /**
   * Declared as ClearEditText, so imageTv is an editable input like authCodeEdit rather than a
   * TextView label.
   */
  @NonNull
  public final ClearEditText imageTv;

  @NonNull
  public final Button sendAgainBtn;

  @NonNull
  public final TextView tvIDCard;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public static ActivityYeepayOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYeepayOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below when attachToParent
    // is true, which then needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_yeepay_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYeepayOpenBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Order matters for the error only. If both etPhone and tvRealName are absent, the message
    // names etPhone, because it is looked up first.
    missingId: {
      id = R.id.auth_code_edit;
      ClearEditText authCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (authCodeEdit == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase, such as auth_code_edit next to btnOpen. Each R.id
      // constant carries exactly the spelling used in the layout, so renaming an id there changes
      // the constant here.
      id = R.id.btnOpen;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.etIDCard;
      ClearEditText etIDCard = ViewBindings.findChildViewById(rootView, id);
      if (etIDCard == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etRealName;
      ClearEditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.image_iv_refresh;
      ImageView imageIvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageIvRefresh == null) {
        break missingId;
      }

      id = R.id.image_tv;
      ClearEditText imageTv = ViewBindings.findChildViewById(rootView, id);
      if (imageTv == null) {
        break missingId;
      }

      id = R.id.send_again_btn;
      Button sendAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendAgainBtn == null) {
        break missingId;
      }

      id = R.id.tvIDCard;
      TextView tvIDCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIDCard == null) {
        break missingId;
      }

      id = R.id.tv_prefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups pass. A non-LinearLayout root then throws
      // ClassCastException rather than the NullPointerException below.
      return new ActivityYeepayOpenBinding((LinearLayout) rootView, authCodeEdit, btnOpen, etIDCard,
          etPhone, etRealName, imageIv, imageIvRefresh, imageTv, sendAgainBtn, tvIDCard, tvPrefix,
          tvRealName);
    }
    // getResourceName turns the stored int into a full name of the form package:id/entry. For
    // example, a missing send_again_btn gives a message ending in id/send_again_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The constructor is private and reached only from bind, which has already null-checked each of
   * the twelve views it passes in.
   */
  private ActivityYeepayOpenBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText authCodeEdit, @NonNull Button btnOpen, @NonNull ClearEditText etIDCard,
      @NonNull EditText etPhone, @NonNull ClearEditText etRealName, @NonNull ImageView imageIv,
      @NonNull ImageView imageIvRefresh, @NonNull ClearEditText imageTv,
      @NonNull Button sendAgainBtn, @NonNull TextView tvIDCard, @NonNull TextView tvPrefix,
      @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.authCodeEdit = authCodeEdit;
    this.btnOpen = btnOpen;
    this.etIDCard = etIDCard;
    this.etPhone = etPhone;
    this.etRealName = etRealName;
    this.imageIv = imageIv;
    this.imageIvRefresh = imageIvRefresh;
    this.imageTv = imageTv;
    this.sendAgainBtn = sendAgainBtn;
    this.tvIDCard = tvIDCard;
    this.tvPrefix = tvPrefix;
    this.tvRealName = tvRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
