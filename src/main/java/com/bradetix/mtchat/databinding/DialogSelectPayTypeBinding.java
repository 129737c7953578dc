/*
 * Binds the dialog_select_pay_type layout, a LinearLayout holding three LinearLayout children with
 * the ids tv1, tv2 and tv3. bind looks them up in that order and throws on the first one missing.
 * Because the fields are containers rather than TextViews, a click on any of them covers the whole
 * row of content.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class DialogSelectPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the name, tv1 is typed LinearLayout, so calling TextView methods on it will not
   * compile.
   */
  @NonNull
  public final LinearLayout tv1;

  @NonNull
  public final LinearLayout tv2;

  @NonNull
  public final LinearLayout tv3;

  private DialogSelectPayTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tv1,
      @NonNull LinearLayout tv2, @NonNull LinearLayout tv3) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_select_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPayTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out leaves id at the failed lookup; for example, a layout lacking only tv3 reports
    // tv3.
    missingId: {
      id = R.id.tv1;
      LinearLayout tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      LinearLayout tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      LinearLayout tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // All three rows exist at this point; the root must be a LinearLayout for the cast to
      // succeed.
      return new DialogSelectPayTypeBinding((LinearLayout) rootView, tv1, tv2, tv3);
    }
    // The resource name is looked up only when a child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
