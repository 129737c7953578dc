/*
 * Gives typed access to the views of the dialog_custom_calendar layout: two TextViews, a close
 * ImageView and a SignCalendar view from the app's own widget package. inflate builds the tree,
 * and bind resolves the four children by id beneath a LinearLayout root before the constructor
 * stores them.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.calendarview.SignCalendar;
import com.welvarix.yahu.R;

public final class DialogCustomCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView calendarDateTv;

  @NonNull
  public final TextView calendarDateTvTag;

  @NonNull
  public final ImageView ivClose;

  /**
   * A project view type bound the same way as the platform widgets. The element with id
   * sign_calendar must be a SignCalendar or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SignCalendar signCalendar;

  public DialogCustomCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarDateTv, @NonNull TextView calendarDateTvTag,
      @NonNull ImageView ivClose, @NonNull SignCalendar signCalendar) {
    this.rootView = rootView;
    this.calendarDateTv = calendarDateTv;
    this.calendarDateTvTag = calendarDateTvTag;
    this.ivClose = ivClose;
    this.signCalendar = signCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_calendar, parent, false);
    // A true attachToParent requires a non-null parent. The root is added only after inflation, so
    // the inflater still returns the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomCalendarBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first one missing is reported by its id.
    int id;
    // A break here skips the constructor call and goes to the throw with id set to the lookup that
    // failed. For example, id is R.id.calendarDateTvTag if only that view is missing.
    missingId: {
      id = R.id.calendarDateTv;
      TextView calendarDateTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateTv == null) {
        break missingId;
      }

      id = R.id.calendarDateTvTag;
      TextView calendarDateTvTag = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateTvTag == null) {
        break missingId;
      }

      // Lookups search only beneath this root, so the iv_close id, also used by other layouts
      // here, matches just the view inside this one.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sign_calendar;
      SignCalendar signCalendar = ViewBindings.findChildViewById(rootView, id);
      if (signCalendar == null) {
        break missingId;
      }

      return new DialogCustomCalendarBinding((LinearLayout) rootView, calendarDateTv,
          calendarDateTvTag, ivClose, signCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
