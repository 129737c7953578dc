/*
 * Binds ten child views of the chat_to_item_link layout to public final fields, with a
 * RelativeLayout as root and a LinearLayout as the chat_warp_view container. Inflation funnels
 * into bind, which checks each ID in a fixed order. It then either constructs the object or throws
 * NullPointerException naming the first missing ID, so nothing partial is ever returned. Three of
 * the fields are HeadView, so those IDs must be HeadView instances in the layout.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ChatToItemLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  /**
   * Unlike the image, location and shake items, this container is looked up as a LinearLayout.
   * Changing its type in the layout requires changing this field, the constructor parameter and
   * the local in bind together.
   */
  @NonNull
  public final LinearLayout chatWarpView;

  @NonNull
  public final HeadView linkAppIconIv;

  @NonNull
  public final TextView linkAppNameTv;

  @NonNull
  public final HeadView linkIv;

  @NonNull
  public final TextView linkTextTv;

  @NonNull
  public final TextView linkTitleTv;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvTime;

  private ChatToItemLinkBinding(@NonNull RelativeLayout rootView, @NonNull HeadView chatHeadIv,
      @NonNull CheckBox chatMsc, @NonNull LinearLayout chatWarpView,
      @NonNull HeadView linkAppIconIv, @NonNull TextView linkAppNameTv, @NonNull HeadView linkIv,
      @NonNull TextView linkTextTv, @NonNull TextView linkTitleTv, @NonNull TextView nickName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatWarpView = chatWarpView;
    this.linkAppIconIv = linkAppIconIv;
    this.linkAppNameTv = linkAppNameTv;
    this.linkIv = linkIv;
    this.linkTextTv = linkTextTv;
    this.linkTitleTv = linkTitleTv;
    this.nickName = nickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build layout params for the root, so any layout_
    // attributes on the root element are dropped and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand keeps root as the inflated RelativeLayout. Inflating with
    // true would return the parent instead, and bind would then look up IDs on the wrong view.
    View root = inflater.inflate(R.layout.chat_to_item_link, parent, false);
    // This call requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToItemLinkBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.chat_head_iv;
      HeadView chatHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (chatHeadIv == null) {
        break missingId;
      }

      id = R.id.chat_msc;
      CheckBox chatMsc = ViewBindings.findChildViewById(rootView, id);
      if (chatMsc == null) {
        break missingId;
      }

      id = R.id.chat_warp_view;
      LinearLayout chatWarpView = ViewBindings.findChildViewById(rootView, id);
      if (chatWarpView == null) {
        break missingId;
      }

      // The lookup's target type comes from the declared local, so the same generic call yields a
      // HeadView here and a TextView in the next step.
      id = R.id.link_app_icon_iv;
      HeadView linkAppIconIv = ViewBindings.findChildViewById(rootView, id);
      if (linkAppIconIv == null) {
        break missingId;
      }

      id = R.id.link_app_name_tv;
      TextView linkAppNameTv = ViewBindings.findChildViewById(rootView, id);
      if (linkAppNameTv == null) {
        break missingId;
      }

      id = R.id.link_iv;
      HeadView linkIv = ViewBindings.findChildViewById(rootView, id);
      if (linkIv == null) {
        break missingId;
      }

      id = R.id.link_text_tv;
      TextView linkTextTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTextTv == null) {
        break missingId;
      }

      id = R.id.link_title_tv;
      TextView linkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTitleTv == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ChatToItemLinkBinding((RelativeLayout) rootView, chatHeadIv, chatMsc, chatWarpView,
          linkAppIconIv, linkAppNameTv, linkIv, linkTextTv, linkTitleTv, nickName, tvTime);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, if link_iv
    // is absent, the first five lookups succeed, id becomes R.id.link_iv, and its name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
