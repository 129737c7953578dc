/*
 * Binds the views of the activity_set_remark layout to typed fields. inflate builds the view tree
 * from the layout and hands its root to bind, which looks up seven child views by id and passes
 * them, with the root, to the private constructor. bind stops at the first id it cannot find and
 * throws a NullPointerException naming that id's resource, so a returned binding always has every
 * field set. Callers use getRoot as the content view and reach the child views through the public
 * final fields.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.ClearEditText;
import com.bradetix.mtchat.R;

public final class ActivitySetRemarkBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only by getRoot; bind fills it by
   * casting the view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commitBtn;

  @NonNull
  public final ClearEditText departmentEdit;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final ClearEditText etDescribe;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout rlLabel;

  @NonNull
  public final TextView tvSettingLabel;

  /**
   * Private, so instances come only from bind, after all seven lookups have succeeded.
   */
  private ActivitySetRemarkBinding(@NonNull LinearLayout rootView, @NonNull Button commitBtn,
      @NonNull ClearEditText departmentEdit, @NonNull TextView departmentName,
      @NonNull ClearEditText etDescribe, @NonNull LinearLayout ll1, @NonNull RelativeLayout rlLabel,
      @NonNull TextView tvSettingLabel) {
    this.rootView = rootView;
    this.commitBtn = commitBtn;
    this.departmentEdit = departmentEdit;
    this.departmentName = departmentName;
    this.etDescribe = etDescribe;
    this.ll1 = ll1;
    this.rlLabel = rlLabel;
    this.tvSettingLabel = tvSettingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout
    // parameters for the parent's type. Attaching is done by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetRemarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.commit_btn;
      Button commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.department_edit;
      ClearEditText departmentEdit = ViewBindings.findChildViewById(rootView, id);
      if (departmentEdit == null) {
        break missingId;
      }

      id = R.id.department_name;
      TextView departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.etDescribe;
      ClearEditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rlLabel;
      RelativeLayout rlLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlLabel == null) {
        break missingId;
      }

      id = R.id.tv_setting_label;
      TextView tvSettingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLabel == null) {
        break missingId;
      }

      // The cast needs the given root to be a LinearLayout; otherwise a ClassCastException is
      // thrown after all lookups have passed.
      return new ActivitySetRemarkBinding((LinearLayout) rootView, commitBtn, departmentEdit,
          departmentName, etDescribe, ll1, rlLabel, tvSettingLabel);
    }
    // Reached only through a break, so id holds the last id tried. For example, if etDescribe is
    // missing, the message names that id's resource and the later lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
