/*
 * Gives typed access to the row_group_assistant_detail layout: an avatar, an edit ImageView and a
 * name TextView under a LinearLayout root. inflate builds the tree from
 * R.layout.row_group_assistant_detail and delegates to bind. bind looks the three views up in a
 * fixed order and builds the binding only when all three are present. When one is missing, it
 * throws a NullPointerException that names that id.
 */
package com.bradetix.mtchat.databinding;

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

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class RowGroupAssistantDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView groupAssistantAvatar;

  @NonNull
  public final ImageView groupAssistantEditIv;

  @NonNull
  public final TextView groupAssistantName;

  /**
   * Private; bind is the only caller and passes views it has already checked against null.
   */
  private RowGroupAssistantDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView groupAssistantAvatar, @NonNull ImageView groupAssistantEditIv,
      @NonNull TextView groupAssistantName) {
    this.rootView = rootView;
    this.groupAssistantAvatar = groupAssistantAvatar;
    this.groupAssistantEditIv = groupAssistantEditIv;
    this.groupAssistantName = groupAssistantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupAssistantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupAssistantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating rather than by the inflater, so the row
    // root is what gets bound; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.row_group_assistant_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupAssistantDetailBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so that the code after the labeled block can name the
    // view that was not found.
    int id;
    missingId: {
      // Lookups run avatar, edit icon, name; if several are missing, only the first in this order
      // is reported.
      id = R.id.group_assistant_avatar;
      // Searches below the root only; a view with this id but not a HeadView throws
      // ClassCastException here.
      HeadView groupAssistantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAssistantAvatar == null) {
        break missingId;
      }

      id = R.id.group_assistant_edit_iv;
      ImageView groupAssistantEditIv = ViewBindings.findChildViewById(rootView, id);
      if (groupAssistantEditIv == null) {
        break missingId;
      }

      id = R.id.group_assistant_name;
      TextView groupAssistantName = ViewBindings.findChildViewById(rootView, id);
      if (groupAssistantName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RowGroupAssistantDetailBinding((LinearLayout) rootView, groupAssistantAvatar,
          groupAssistantEditIv, groupAssistantName);
    }
    // Builds a message such as one ending in id/group_assistant_name from the id left over by the
    // failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
