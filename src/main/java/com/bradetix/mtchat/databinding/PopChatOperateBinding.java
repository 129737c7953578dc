/*
 * Gives typed access to the pop_chat_operate layout: three TextViews, option_delete_tv,
 * option_mark_tv and option_pin_tv, under a LinearLayout root. Both inflate overloads funnel into
 * bind. bind resolves the three IDs in order and constructs the binding only when all are present.
 * A missing child raises a NullPointerException that names its resource.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class PopChatOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionDeleteTv;

  @NonNull
  public final TextView optionMarkTv;

  @NonNull
  public final TextView optionPinTv;

  @NonNull
  public static PopChatOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind always gets the inflated root itself. The parent, when
    // given, only provides layout parameters, and addView attaches the view on request.
    View root = inflater.inflate(R.layout.pop_chat_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatOperateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // option_delete_tv is checked first. If it and option_pin_tv are both absent, the message
      // names option_delete_tv.
      id = R.id.option_delete_tv;
      TextView optionDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (optionDeleteTv == null) {
        break missingId;
      }

      id = R.id.option_mark_tv;
      TextView optionMarkTv = ViewBindings.findChildViewById(rootView, id);
      if (optionMarkTv == null) {
        break missingId;
      }

      id = R.id.option_pin_tv;
      TextView optionPinTv = ViewBindings.findChildViewById(rootView, id);
      if (optionPinTv == null) {
        break missingId;
      }

      // Reached only with all three TextViews found. The cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new PopChatOperateBinding((LinearLayout) rootView, optionDeleteTv, optionMarkTv,
          optionPinTv);
    }
    // The break leaves id at the failing resource. Converting it to a name here makes the error
    // readable without knowing the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private PopChatOperateBinding(@NonNull LinearLayout rootView, @NonNull TextView optionDeleteTv,
      @NonNull TextView optionMarkTv, @NonNull TextView optionPinTv) {
    this.rootView = rootView;
    this.optionDeleteTv = optionDeleteTv;
    this.optionMarkTv = optionMarkTv;
    this.optionPinTv = optionPinTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
