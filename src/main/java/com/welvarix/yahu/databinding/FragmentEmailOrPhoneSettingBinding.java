/*
 * Binds the fragment_email_or_phone_setting layout, whose root is a LinearLayout, to typed fields
 * for two TextViews, a Button and an ImageView. The inflate overloads create the tree and delegate
 * to bind. bind looks up the four children by ID in order and throws a NullPointerException naming
 * the first one that is missing.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentEmailOrPhoneSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bindOrValidateTv;

  @NonNull
  public final Button settingCommitBtn;

  @NonNull
  public final TextView settingTipTv;

  @NonNull
  public final ImageView typeIconIv;

  public FragmentEmailOrPhoneSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindOrValidateTv, @NonNull Button settingCommitBtn,
      @NonNull TextView settingTipTv, @NonNull ImageView typeIconIv) {
    this.rootView = rootView;
    this.bindOrValidateTv = bindOrValidateTv;
    this.settingCommitBtn = settingCommitBtn;
    this.settingTipTv = settingTipTv;
    this.typeIconIv = typeIconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailOrPhoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent-derived layout params; the caller attaches getRoot()
    // where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailOrPhoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent then adds the root
    // explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_email_or_phone_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailOrPhoneSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is reassigned before each search, so after a break it still identifies the failing view.
    // For example, if bind_or_validate_tv is absent, no other view is searched and the message
    // names it.
    missingId: {
      id = R.id.bind_or_validate_tv;
      TextView bindOrValidateTv = ViewBindings.findChildViewById(rootView, id);
      if (bindOrValidateTv == null) {
        break missingId;
      }

      id = R.id.setting_commit_btn;
      // Typed as Button, so a view of another class under setting_commit_btn makes this assignment
      // throw a ClassCastException.
      Button settingCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingCommitBtn == null) {
        break missingId;
      }

      id = R.id.setting_tip_tv;
      TextView settingTipTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTipTv == null) {
        break missingId;
      }

      id = R.id.type_icon_iv;
      ImageView typeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIconIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentEmailOrPhoneSettingBinding((LinearLayout) rootView, bindOrValidateTv,
          settingCommitBtn, settingTipTv, typeIconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
