/*
 * Binds the views of the item_contact_friend layout to typed fields. Both inflate overloads
 * inflate that layout and hand the root to bind. bind resolves seven required children by ID and
 * stores them with the LinearLayout root through the private constructor. When a lookup fails, it
 * throws a NullPointerException naming the first missing ID. Instances keep final fields and
 * expose their root through getRoot.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ItemContactFriendBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are filled from the matching IDs in bind and are never null in a constructed
   * instance; viewFriendLine is typed only as View, so callers get no subtype methods from it.
   */
  @NonNull
  public final TextView desTv;

  @NonNull
  public final FrameLayout fay;

  @NonNull
  public final HeadView ivAvatar;

  @NonNull
  public final ImageView ivDevices;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View viewFriendLine;

  private ItemContactFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView desTv,
      @NonNull FrameLayout fay, @NonNull HeadView ivAvatar, @NonNull ImageView ivDevices,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvNickname, @NonNull View viewFriendLine) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.fay = fay;
    this.ivAvatar = ivAvatar;
    this.ivDevices = ivDevices;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvNickname = tvNickname;
    this.viewFriendLine = viewFriendLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout attributes are not turned into layout params,
    // and the caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view instead of parent,
    // while parent still supplies layout params. Attachment, if asked for, follows in the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out with id set to the failing ID, so the later message names that
    // view. For example, a layout lacking des_tv fails on the first check and never searches for
    // the other six.
    missingId: {
      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.fay;
      FrameLayout fay = ViewBindings.findChildViewById(rootView, id);
      if (fay == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HeadView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDevices;
      ImageView ivDevices = ViewBindings.findChildViewById(rootView, id);
      if (ivDevices == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewFriendLine;
      View viewFriendLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFriendLine == null) {
        break missingId;
      }

      return new ItemContactFriendBinding((LinearLayout) rootView, desTv, fay, ivAvatar, ivDevices,
          tvCategoryTitle, tvNickname, viewFriendLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
