/*
 * Binds the activity_room_copy layout to four views: the Button btCopyRoom, the HeadView ivAvatar
 * and two TextViews. inflate creates the tree and calls bind, which resolves the ids in order and
 * builds the binding only when all four are present. Otherwise bind throws a NullPointerException
 * with the first missing id's resource name. getRoot gives the LinearLayout root.
 */
package com.bradetix.mtchat.databinding;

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

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ActivityRoomCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCopyRoom;

  @NonNull
  public final HeadView ivAvatar;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPeopleNum;

  private ActivityRoomCopyBinding(@NonNull LinearLayout rootView, @NonNull Button btCopyRoom,
      @NonNull HeadView ivAvatar, @NonNull TextView tvPeople, @NonNull TextView tvPeopleNum) {
    this.rootView = rootView;
    this.btCopyRoom = btCopyRoom;
    this.ivAvatar = ivAvatar;
    this.tvPeople = tvPeople;
    this.tvPeopleNum = tvPeopleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind. The optional parent
    // only provides layout params and, if attachToParent is true, receives the root through
    // addView.
    View root = inflater.inflate(R.layout.activity_room_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomCopyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if ivAvatar is absent the exception names ivAvatar, not
    // bt_copy_room.
    missingId: {
      id = R.id.bt_copy_room;
      Button btCopyRoom = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCopyRoom == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HeadView ivAvatar = (HeadView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_people_num;
      TextView tvPeopleNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      // Only reached with four non-null views; the root cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityRoomCopyBinding((LinearLayout) rootView, btCopyRoom, ivAvatar, tvPeople,
          tvPeopleNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
