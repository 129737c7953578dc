/*
 * Binds the row_user layout, whose root is a RelativeLayout, to three typed fields. inflate
 * creates the tree, and bind looks the views up by ID in field order. bind throws with the name of
 * the first ID it cannot find; otherwise it builds the instance through the private constructor.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class RowUserBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's outer element must be one or a
   * ClassCastException follows.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 头像
   */
  @NonNull
  public final HeadView avatarImg;

  @NonNull
  public final TextView desTv;

  /**
   * 昵称
   */
  @NonNull
  public final TextView tvNickname;

  private RowUserBinding(@NonNull RelativeLayout rootView, @NonNull HeadView avatarImg,
      @NonNull TextView desTv, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.desTv = desTv;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception below names whichever view was first not found.
    int id;
    missingId: {
      id = R.id.avatar_img;
      HeadView avatarImg = (HeadView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new RowUserBinding((RelativeLayout) rootView, avatarImg, desTv, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
