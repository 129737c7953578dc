/*
 * Binds the item_group_new_layout layout, a ConstraintLayout root with a HeadView avatar and three
 * TextViews for content, name and time. Both inflate overloads inflate the layout and pass its
 * root to bind. bind resolves the four children by ID and creates the binding through the private
 * constructor. If a child is missing, it throws a NullPointerException naming the first ID it
 * could not find. getRoot returns the root that was bound.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ItemGroupNewLayoutBinding implements ViewBinding {
  /**
   * The root field is private and reached through getRoot; the cast in bind requires a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field takes the camelCase form of its snake_case ID; for example,
   * R.id.item_group_avatar_riv fills itemGroupAvatarRiv. All of them are non-null in a built
   * instance.
   */
  @NonNull
  public final HeadView itemGroupAvatarRiv;

  @NonNull
  public final TextView itemGroupContentTv;

  @NonNull
  public final TextView itemGroupNameTv;

  @NonNull
  public final TextView itemTimeTv;

  private ItemGroupNewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadView itemGroupAvatarRiv, @NonNull TextView itemGroupContentTv,
      @NonNull TextView itemGroupNameTv, @NonNull TextView itemTimeTv) {
    this.rootView = rootView;
    this.itemGroupAvatarRiv = itemGroupAvatarRiv;
    this.itemGroupContentTv = itemGroupContentTv;
    this.itemGroupNameTv = itemGroupNameTv;
    this.itemTimeTv = itemTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent; parent, if
    // given, only supplies layout params until the optional addView that follows.
    View root = inflater.inflate(R.layout.item_group_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupNewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup exits the block with id naming that view; for example, a missing
    // item_time_tv is reported only after the first three lookups succeed.
    missingId: {
      id = R.id.item_group_avatar_riv;
      HeadView itemGroupAvatarRiv = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupAvatarRiv == null) {
        break missingId;
      }

      id = R.id.item_group_content_tv;
      TextView itemGroupContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupContentTv == null) {
        break missingId;
      }

      id = R.id.item_group_name_tv;
      TextView itemGroupNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupNameTv == null) {
        break missingId;
      }

      id = R.id.item_time_tv;
      TextView itemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeTv == null) {
        break missingId;
      }

      return new ItemGroupNewLayoutBinding((ConstraintLayout) rootView, itemGroupAvatarRiv,
          itemGroupContentTv, itemGroupNameTv, itemTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
