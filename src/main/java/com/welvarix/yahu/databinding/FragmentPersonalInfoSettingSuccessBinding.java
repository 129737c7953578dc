/*
 * Binds the fragment_personal_info_setting_success layout: a LinearLayout root with two TextViews
 * and a Button. inflate creates the layout and calls bind, which finds the three views by ID in
 * order and builds the binding, throwing NullPointerException naming the first missing ID.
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

public final class FragmentPersonalInfoSettingSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView settingSuccessContentTv;

  @NonNull
  public final Button settingSuccessFinishBtn;

  @NonNull
  public final TextView settingSuccessTextTv;

  public FragmentPersonalInfoSettingSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingSuccessContentTv, @NonNull Button settingSuccessFinishBtn,
      @NonNull TextView settingSuccessTextTv) {
    this.rootView = rootView;
    this.settingSuccessContentTv = settingSuccessContentTv;
    this.settingSuccessFinishBtn = settingSuccessFinishBtn;
    this.settingSuccessTextTv = settingSuccessTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfoSettingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_* attributes are not turned into LayoutParams and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfoSettingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so it can supply LayoutParams; attachToParent true
    // then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_personal_info_setting_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoSettingSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block skips the constructor and falls through to the exception, with
    // id holding the ID whose lookup returned null.
    missingId: {
      id = R.id.setting_success_content_tv;
      TextView settingSuccessContentTv = ViewBindings.findChildViewById(rootView, id);
      if (settingSuccessContentTv == null) {
        break missingId;
      }

      // The found view must be a Button or subclass, since the assignment casts it and a different
      // class throws ClassCastException.
      id = R.id.setting_success_finish_btn;
      Button settingSuccessFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingSuccessFinishBtn == null) {
        break missingId;
      }

      id = R.id.setting_success_text_tv;
      TextView settingSuccessTextTv = ViewBindings.findChildViewById(rootView, id);
      if (settingSuccessTextTv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root is cast to LinearLayout
      // here, so a root of another type throws ClassCastException.
      return new FragmentPersonalInfoSettingSuccessBinding((LinearLayout) rootView,
          settingSuccessContentTv, settingSuccessFinishBtn, settingSuccessTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
