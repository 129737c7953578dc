/*
 * Binds the chat_from_item_link layout, exposing its RelativeLayout root and ten child views as
 * public final fields. Callers reach bind either directly or through an inflate overload that
 * first builds the view tree from the layout resource. bind resolves the children in a fixed order
 * and builds the object only after all ten lookups return non-null. A missing child stops the
 * process with a NullPointerException naming that ID.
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

public final class ChatFromItemLinkBinding implements ViewBinding {
  /**
   * The same view that bind received; it is exposed only through getRoot, which returns this
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  /**
   * Typed as LinearLayout here. The lookup in bind is generic, so a different view type under
   * chat_warp_view shows up as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout chatWarpView;

  /**
   * linkAppIconIv, linkIv and chatHeadIv share the HeadView type and are told apart only by the ID
   * bind looked up for each.
   */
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

  /**
   * Private, so bind is the only way to get an instance. After the root, the parameters follow the
   * alphabetical order of the view IDs, the same order in which bind checks them.
   */
  private ChatFromItemLinkBinding(@NonNull RelativeLayout rootView, @NonNull HeadView chatHeadIv,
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
  public static ChatFromItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached to a container nor
    // given container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only shapes root's layout params;
    // whether root is added is decided by attachToParent below.
    View root = inflater.inflate(R.layout.chat_from_item_link, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. addView then appends root after
      // the children parent already has.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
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

      // The cast requires rootView itself to be a RelativeLayout; the child lookups never check
      // the root's own type, so a wrong root fails only here.
      return new ChatFromItemLinkBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
          chatWarpView, linkAppIconIv, linkAppNameTv, linkIv, linkTextTv, linkTitleTv, nickName,
          tvTime);
    }
    // id is the last ID assigned before the break. For example, if the first five lookups succeed
    // and link_iv is absent, the exception message names link_iv. The four lookups after it are
    // skipped, so at most one missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
