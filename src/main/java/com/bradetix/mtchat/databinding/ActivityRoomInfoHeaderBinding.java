/*
 * Gives typed references to the two required child views of the activity_room_info_header layout,
 * whose root must be a LinearLayout. inflate builds the layout and passes its root to bind, which
 * looks up ll_all_member and then member_count_tv. bind constructs the binding only when both are
 * found; otherwise it throws a NullPointerException that names the first missing id.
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

public final class ActivityRoomInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAllMember;

  @NonNull
  public final TextView memberCountTv;

  private ActivityRoomInfoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAllMember, @NonNull TextView memberCountTv) {
    this.rootView = rootView;
    this.llAllMember = llAllMember;
    this.memberCountTv = memberCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not parent, is returned; addView then attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_room_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomInfoHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both ids are missing, the error names ll_all_member.
      id = R.id.ll_all_member;
      LinearLayout llAllMember = ViewBindings.findChildViewById(rootView, id);
      if (llAllMember == null) {
        break missingId;
      }

      id = R.id.member_count_tv;
      TextView memberCountTv = ViewBindings.findChildViewById(rootView, id);
      if (memberCountTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout, even when both
      // lookups succeeded.
      return new ActivityRoomInfoHeaderBinding((LinearLayout) rootView, llAllMember,
          memberCountTv);
    }
    // Reached only through a break, with id still holding the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
