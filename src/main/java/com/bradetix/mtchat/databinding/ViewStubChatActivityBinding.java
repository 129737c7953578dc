/*
 * Binds the chat screen layout view_stub_chat_activity to typed fields. Its RelativeLayout root
 * holds the background image, the message list, the bottom input view, the refresh image, a notice
 * row with a close button, and two message rows with a text label. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up every required child by id and only then calls
 * the private constructor, so an instance always holds all ten children. If a child is missing,
 * bind throws a NullPointerException naming that id and returns no partial binding.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.util.link.HttpTextView;
import com.sk.weichat.view.ChatBottomView;
import com.sk.weichat.view.ChatContentView;
import com.sk.weichat.view.DragImageView;
import com.bradetix.mtchat.R;

public final class ViewStubChatActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; bind casts the passed view to this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView chatBg;

  @NonNull
  public final ChatBottomView chatBottomView;

  @NonNull
  public final ChatContentView chatContentView;

  @NonNull
  public final DragImageView chatRefreshIv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout msgUpLl;

  @NonNull
  public final LinearLayout msgUpLl2;

  @NonNull
  public final TextView msgUpTv;

  @NonNull
  public final HttpTextView tvNotice;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null.
   */
  private ViewStubChatActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView chatBg, @NonNull ChatBottomView chatBottomView,
      @NonNull ChatContentView chatContentView, @NonNull DragImageView chatRefreshIv,
      @NonNull ImageView ivClose, @NonNull LinearLayout llNotice, @NonNull LinearLayout msgUpLl,
      @NonNull LinearLayout msgUpLl2, @NonNull TextView msgUpTv, @NonNull HttpTextView tvNotice) {
    this.rootView = rootView;
    this.chatBg = chatBg;
    this.chatBottomView = chatBottomView;
    this.chatContentView = chatContentView;
    this.chatRefreshIv = chatRefreshIv;
    this.ivClose = ivClose;
    this.llNotice = llNotice;
    this.msgUpLl = msgUpLl;
    this.msgUpLl2 = msgUpLl2;
    this.msgUpTv = msgUpTv;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent and leaves it unattached; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters
    // here. Attaching happens once, through the addView below, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_stub_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubChatActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is assigned before each lookup, a break leaves it holding the failed id. For
    // example, if chat_bg is found but chat_bottom_view is not, the exception names
    // chat_bottom_view.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first of them
      // is reported.
      id = R.id.chat_bg;
      AppCompatImageView chatBg = ViewBindings.findChildViewById(rootView, id);
      if (chatBg == null) {
        break missingId;
      }

      id = R.id.chat_bottom_view;
      ChatBottomView chatBottomView = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomView == null) {
        break missingId;
      }

      id = R.id.chat_content_view;
      ChatContentView chatContentView = ViewBindings.findChildViewById(rootView, id);
      if (chatContentView == null) {
        break missingId;
      }

      id = R.id.chat_refresh_iv;
      DragImageView chatRefreshIv = ViewBindings.findChildViewById(rootView, id);
      if (chatRefreshIv == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.msg_up_ll;
      LinearLayout msgUpLl = ViewBindings.findChildViewById(rootView, id);
      if (msgUpLl == null) {
        break missingId;
      }

      id = R.id.msg_up_ll2;
      LinearLayout msgUpLl2 = ViewBindings.findChildViewById(rootView, id);
      if (msgUpLl2 == null) {
        break missingId;
      }

      id = R.id.msg_up_tv;
      TextView msgUpTv = ViewBindings.findChildViewById(rootView, id);
      if (msgUpTv == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      HttpTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // passed view is not a RelativeLayout.
      return new ViewStubChatActivityBinding((RelativeLayout) rootView, chatBg, chatBottomView,
          chatContentView, chatRefreshIv, ivClose, llNotice, msgUpLl, msgUpLl2, msgUpTv, tvNotice);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
