/*
 * Binds the choose_platform_dialog layout, a LinearLayout root with three text views and a
 * RecyclerView. Calls go from inflate to bind, which looks up the four ids prefixed
 * choose_platform_ in field order and returns the binding only when all are present.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class ChoosePlatformDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeTv;

  /**
   * No adapter is attached here; whoever holds the binding must set one before the list shows
   * items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView titleTv;

  public ChoosePlatformDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView closeTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView sureTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.recyclerView = recyclerView;
    this.sureTv = sureTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePlatformDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePlatformDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply LayoutParams for the root, while
    // the flag below decides whether to attach.
    View root = inflater.inflate(R.layout.choose_platform_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The field names drop the choose_platform_ prefix of their ids, so a missing-view message for
   * sureTv shows choose_platform_sure_tv.
   */
  @NonNull
  public static ChoosePlatformDialogBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.choose_platform_close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.choose_platform_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.choose_platform_sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.choose_platform_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root type; a different root fails here with
      // ClassCastException, only after all four lookups succeed.
      return new ChoosePlatformDialogBinding((LinearLayout) rootView, closeTv, recyclerView,
          sureTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
