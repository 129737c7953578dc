/*
 * Binds the dialog_picker_common_header layout, whose only element is a TextView used as the
 * title. The root is the title, so bind does no child lookups: it casts the root and stores it in
 * both fields. inflate creates the view, attaches it when asked, and delegates to bind.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradetix.mtchat.R;

public final class DialogPickerCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dialogModalTitle;

  private DialogPickerCommonHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView dialogModalTitle) {
    this.rootView = rootView;
    this.dialogModalTitle = dialogModalTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached title view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_picker_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerCommonHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and title are one object, so getRoot() and dialogModalTitle refer to the same TextView;
    // a non-TextView root fails this cast.
    TextView dialogModalTitle = (TextView) rootView;
    return new DialogPickerCommonHeaderBinding((TextView) rootView, dialogModalTitle);
  }
}
