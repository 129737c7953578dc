/*
 * Gives typed references to the views of the activity_room_info_footer layout, so callers reach
 * them without their own id lookups. Either inflate method builds the layout and hands its root to
 * bind. bind looks up each of the forty-nine required child ids in a fixed order and calls the
 * private constructor only when all of them are found, so a binding never exists with a missing
 * view. The first id that cannot be found stops the lookups and is named in a
 * NullPointerException. getRoot returns the inflated root, which must be a LinearLayout.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.util.ExpandView;
import com.sk.weichat.view.SwitchButton;
import com.bradetix.mtchat.R;

/**
 * Final with a private constructor, so inflate and bind are the only ways to obtain an instance.
 */
public final class ActivityRoomInfoFooterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so a layout with another root type fails there before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once by the constructor from a view that bind has
   * already found, so none is null; each mirrors one layout id turned from snake_case into
   * camelCase (banned_all_voice_rl becomes bannedAllVoiceRl), while ids already in camelCase, such
   * as expandView and tvNickname, keep their spelling.
   */
  @NonNull
  public final RelativeLayout bannedAllVoiceRl;

  @NonNull
  public final RelativeLayout bannedVoiceRl;

  @NonNull
  public final TextView bannedVoiceText;

  @NonNull
  public final RelativeLayout chatHistoryEmpty;

  @NonNull
  public final RelativeLayout chatHistorySearch;

  /**
   * Typed as ExpandView, so the view under the expandView id must be that class or a subclass, or
   * bind's assignment throws ClassCastException.
   */
  @NonNull
  public final ExpandView expandView;

  @NonNull
  public final RelativeLayout fileRl;

  @NonNull
  public final ImageView ivFileArrow;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final ImageView memberLimitArrowImg;

  @NonNull
  public final RelativeLayout memberLimitRl;

  @NonNull
  public final TextView memberLimitText;

  @NonNull
  public final TextView memberLimitTv;

  @NonNull
  public final TextView msgSaveDaysDescTv;

  @NonNull
  public final ImageView msgSaveDaysIv;

  @NonNull
  public final RelativeLayout msgSaveDaysRl;

  @NonNull
  public final TextView msgSaveDaysTv;

  @NonNull
  public final ImageView nickNameArrowImg;

  @NonNull
  public final RelativeLayout nickNameRl;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final ImageView noticeArrowImg;

  @NonNull
  public final RelativeLayout noticeRl;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final ImageView openMembers;

  @NonNull
  public final RelativeLayout pictureRl;

  @NonNull
  public final RelativeLayout reportRl;

  @NonNull
  public final RelativeLayout rlManager;

  @NonNull
  public final ImageView roomDescArrowImg;

  @NonNull
  public final RelativeLayout roomDescRl;

  @NonNull
  public final TextView roomDescText;

  @NonNull
  public final TextView roomDescTv;

  @NonNull
  public final RelativeLayout roomInfo;

  @NonNull
  public final ImageView roomInfoIv;

  @NonNull
  public final Button roomInfoQuitBtn;

  @NonNull
  public final ImageView roomNameArrowImg;

  @NonNull
  public final RelativeLayout roomNameRl;

  @NonNull
  public final TextView roomNameText;

  @NonNull
  public final TextView roomNameTv;

  @NonNull
  public final RelativeLayout roomQrcode;

  /**
   * The four SwitchButton fields hold only views of that class; as with every field, a view of
   * another type under the same id makes bind throw ClassCastException rather than report it as
   * missing.
   */
  @NonNull
  public final SwitchButton sbBanned;

  @NonNull
  public final SwitchButton sbNoDisturb;

  @NonNull
  public final SwitchButton sbShieldChat;

  @NonNull
  public final SwitchButton sbTopChat;

  @NonNull
  public final RelativeLayout setBackgroundRl;

  @NonNull
  public final TextView shieldChatTextTitle;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvNickname;

  /**
   * The only field typed as plain View, so any view class under v_member_limit_rl binds, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View vMemberLimitRl;

  private ActivityRoomInfoFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bannedAllVoiceRl, @NonNull RelativeLayout bannedVoiceRl,
      @NonNull TextView bannedVoiceText, @NonNull RelativeLayout chatHistoryEmpty,
      @NonNull RelativeLayout chatHistorySearch, @NonNull ExpandView expandView,
      @NonNull RelativeLayout fileRl, @NonNull ImageView ivFileArrow, @NonNull LinearLayout llOp,
      @NonNull ImageView memberLimitArrowImg, @NonNull RelativeLayout memberLimitRl,
      @NonNull TextView memberLimitText, @NonNull TextView memberLimitTv,
      @NonNull TextView msgSaveDaysDescTv, @NonNull ImageView msgSaveDaysIv,
      @NonNull RelativeLayout msgSaveDaysRl, @NonNull TextView msgSaveDaysTv,
      @NonNull ImageView nickNameArrowImg, @NonNull RelativeLayout nickNameRl,
      @NonNull TextView nickNameText, @NonNull ImageView noticeArrowImg,
      @NonNull RelativeLayout noticeRl, @NonNull TextView noticeText, @NonNull TextView noticeTv,
      @NonNull ImageView openMembers, @NonNull RelativeLayout pictureRl,
      @NonNull RelativeLayout reportRl, @NonNull RelativeLayout rlManager,
      @NonNull ImageView roomDescArrowImg, @NonNull RelativeLayout roomDescRl,
      @NonNull TextView roomDescText, @NonNull TextView roomDescTv,
      @NonNull RelativeLayout roomInfo, @NonNull ImageView roomInfoIv,
      @NonNull Button roomInfoQuitBtn, @NonNull ImageView roomNameArrowImg,
      @NonNull RelativeLayout roomNameRl, @NonNull TextView roomNameText,
      @NonNull TextView roomNameTv, @NonNull RelativeLayout roomQrcode,
      @NonNull SwitchButton sbBanned, @NonNull SwitchButton sbNoDisturb,
      @NonNull SwitchButton sbShieldChat, @NonNull SwitchButton sbTopChat,
      @NonNull RelativeLayout setBackgroundRl, @NonNull TextView shieldChatTextTitle,
      @NonNull TextView tvFileName, @NonNull TextView tvNickname, @NonNull View vMemberLimitRl) {
    // Plain stores with no checks; bind must pass the arguments in exactly the parameter order,
    // because many parameters share a type, so swapping two RelativeLayout arguments would compile
    // and bind the wrong views.
    this.rootView = rootView;
    this.bannedAllVoiceRl = bannedAllVoiceRl;
    this.bannedVoiceRl = bannedVoiceRl;
    this.bannedVoiceText = bannedVoiceText;
    this.chatHistoryEmpty = chatHistoryEmpty;
    this.chatHistorySearch = chatHistorySearch;
    this.expandView = expandView;
    this.fileRl = fileRl;
    this.ivFileArrow = ivFileArrow;
    this.llOp = llOp;
    this.memberLimitArrowImg = memberLimitArrowImg;
    this.memberLimitRl = memberLimitRl;
    this.memberLimitText = memberLimitText;
    this.memberLimitTv = memberLimitTv;
    this.msgSaveDaysDescTv = msgSaveDaysDescTv;
    this.msgSaveDaysIv = msgSaveDaysIv;
    this.msgSaveDaysRl = msgSaveDaysRl;
    this.msgSaveDaysTv = msgSaveDaysTv;
    this.nickNameArrowImg = nickNameArrowImg;
    this.nickNameRl = nickNameRl;
    this.nickNameText = nickNameText;
    this.noticeArrowImg = noticeArrowImg;
    this.noticeRl = noticeRl;
    this.noticeText = noticeText;
    this.noticeTv = noticeTv;
    this.openMembers = openMembers;
    this.pictureRl = pictureRl;
    this.reportRl = reportRl;
    this.rlManager = rlManager;
    this.roomDescArrowImg = roomDescArrowImg;
    this.roomDescRl = roomDescRl;
    this.roomDescText = roomDescText;
    this.roomDescTv = roomDescTv;
    this.roomInfo = roomInfo;
    this.roomInfoIv = roomInfoIv;
    this.roomInfoQuitBtn = roomInfoQuitBtn;
    this.roomNameArrowImg = roomNameArrowImg;
    this.roomNameRl = roomNameRl;
    this.roomNameText = roomNameText;
    this.roomNameTv = roomNameTv;
    this.roomQrcode = roomQrcode;
    this.sbBanned = sbBanned;
    this.sbNoDisturb = sbNoDisturb;
    this.sbShieldChat = sbShieldChat;
    this.sbTopChat = sbTopChat;
    this.setBackgroundRl = setBackgroundRl;
    this.shieldChatTextTitle = shieldChatTextTitle;
    this.tvFileName = tvFileName;
    this.tvNickname = tvNickname;
    this.vMemberLimitRl = vMemberLimitRl;
  }

  /**
   * Returns the same view that bind received, so this is the layout's own root and not any parent
   * passed to inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so layout_ attributes
   * on the layout's root element are not applied.
   */
  @NonNull
  public static ActivityRoomInfoFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to LayoutInflater so it can build the root's layout params, but always with
   * attach false, so the call returns the layout root rather than parent; attaching is then done
   * by addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityRoomInfoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_room_info_footer, parent, false);
    // addView runs before bind, so if bind then throws for a missing id, the root has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that has already been inflated, not only one from inflate; that view must be
   * a LinearLayout holding every id looked up below.
   */
  @NonNull
  public static ActivityRoomInfoFooterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup has just failed.
    int id;
    // A single exit for every failed lookup: a break skips the remaining lookups and the
    // constructor and falls through to the error path after the block.
    missingId: {
      id = R.id.banned_all_voice_rl;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent; its generic result is cast to the declared type at this assignment, so a view of a
      // different class throws ClassCastException here instead of yielding null.
      RelativeLayout bannedAllVoiceRl = ViewBindings.findChildViewById(rootView, id);
      if (bannedAllVoiceRl == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first missing id is reported; for example, if
      // banned_voice_rl and room_qrcode are both absent, the break here leaves id at
      // banned_voice_rl and room_qrcode is never checked.
      id = R.id.banned_voice_rl;
      RelativeLayout bannedVoiceRl = ViewBindings.findChildViewById(rootView, id);
      if (bannedVoiceRl == null) {
        break missingId;
      }

      id = R.id.banned_voice_text;
      TextView bannedVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (bannedVoiceText == null) {
        break missingId;
      }

      id = R.id.chat_history_empty;
      RelativeLayout chatHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.chat_history_search;
      RelativeLayout chatHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (chatHistorySearch == null) {
        break missingId;
      }

      // This layout id is written in camelCase, hence R.id.expandView where most neighbours use
      // snake_case.
      id = R.id.expandView;
      ExpandView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.file_rl;
      RelativeLayout fileRl = ViewBindings.findChildViewById(rootView, id);
      if (fileRl == null) {
        break missingId;
      }

      id = R.id.iv_file_arrow;
      ImageView ivFileArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFileArrow == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout llOp = ViewBindings.findChildViewById(rootView, id);
      if (llOp == null) {
        break missingId;
      }

      id = R.id.member_limit_arrow_img;
      ImageView memberLimitArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (memberLimitArrowImg == null) {
        break missingId;
      }

      id = R.id.member_limit_rl;
      RelativeLayout memberLimitRl = ViewBindings.findChildViewById(rootView, id);
      if (memberLimitRl == null) {
        break missingId;
      }

      id = R.id.member_limit_text;
      TextView memberLimitText = ViewBindings.findChildViewById(rootView, id);
      if (memberLimitText == null) {
        break missingId;
      }

      id = R.id.member_limit_tv;
      TextView memberLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (memberLimitTv == null) {
        break missingId;
      }

      id = R.id.msg_save_days_desc_tv;
      TextView msgSaveDaysDescTv = ViewBindings.findChildViewById(rootView, id);
      if (msgSaveDaysDescTv == null) {
        break missingId;
      }

      id = R.id.msg_save_days_iv;
      ImageView msgSaveDaysIv = ViewBindings.findChildViewById(rootView, id);
      if (msgSaveDaysIv == null) {
        break missingId;
      }

      id = R.id.msg_save_days_rl;
      RelativeLayout msgSaveDaysRl = ViewBindings.findChildViewById(rootView, id);
      if (msgSaveDaysRl == null) {
        break missingId;
      }

      id = R.id.msg_save_days_tv;
      TextView msgSaveDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (msgSaveDaysTv == null) {
        break missingId;
      }

      id = R.id.nick_name_arrow_img;
      ImageView nickNameArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (nickNameArrowImg == null) {
        break missingId;
      }

      id = R.id.nick_name_rl;
      RelativeLayout nickNameRl = ViewBindings.findChildViewById(rootView, id);
      if (nickNameRl == null) {
        break missingId;
      }

      id = R.id.nick_name_text;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.notice_arrow_img;
      ImageView noticeArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (noticeArrowImg == null) {
        break missingId;
      }

      id = R.id.notice_rl;
      RelativeLayout noticeRl = ViewBindings.findChildViewById(rootView, id);
      if (noticeRl == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.notice_tv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.open_members;
      ImageView openMembers = ViewBindings.findChildViewById(rootView, id);
      if (openMembers == null) {
        break missingId;
      }

      id = R.id.picture_rl;
      RelativeLayout pictureRl = ViewBindings.findChildViewById(rootView, id);
      if (pictureRl == null) {
        break missingId;
      }

      id = R.id.report_rl;
      RelativeLayout reportRl = ViewBindings.findChildViewById(rootView, id);
      if (reportRl == null) {
        break missingId;
      }

      id = R.id.rl_manager;
      RelativeLayout rlManager = ViewBindings.findChildViewById(rootView, id);
      if (rlManager == null) {
        break missingId;
      }

      id = R.id.room_desc_arrow_img;
      ImageView roomDescArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (roomDescArrowImg == null) {
        break missingId;
      }

      id = R.id.room_desc_rl;
      RelativeLayout roomDescRl = ViewBindings.findChildViewById(rootView, id);
      if (roomDescRl == null) {
        break missingId;
      }

      id = R.id.room_desc_text;
      TextView roomDescText = ViewBindings.findChildViewById(rootView, id);
      if (roomDescText == null) {
        break missingId;
      }

      id = R.id.room_desc_tv;
      TextView roomDescTv = ViewBindings.findChildViewById(rootView, id);
      if (roomDescTv == null) {
        break missingId;
      }

      // Finding a container id does not find any other id; every required view has its own lookup
      // and null test.
      id = R.id.room_info;
      RelativeLayout roomInfo = ViewBindings.findChildViewById(rootView, id);
      if (roomInfo == null) {
        break missingId;
      }

      id = R.id.room_info_iv;
      ImageView roomInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoIv == null) {
        break missingId;
      }

      // Must resolve to a Button or a subclass, since the assignment narrows to that type.
      id = R.id.room_info_quit_btn;
      Button roomInfoQuitBtn = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoQuitBtn == null) {
        break missingId;
      }

      id = R.id.room_name_arrow_img;
      ImageView roomNameArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (roomNameArrowImg == null) {
        break missingId;
      }

      id = R.id.room_name_rl;
      RelativeLayout roomNameRl = ViewBindings.findChildViewById(rootView, id);
      if (roomNameRl == null) {
        break missingId;
      }

      id = R.id.room_name_text;
      TextView roomNameText = ViewBindings.findChildViewById(rootView, id);
      if (roomNameText == null) {
        break missingId;
      }

      id = R.id.room_name_tv;
      TextView roomNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTv == null) {
        break missingId;
      }

      id = R.id.room_qrcode;
      RelativeLayout roomQrcode = ViewBindings.findChildViewById(rootView, id);
      if (roomQrcode == null) {
        break missingId;
      }

      id = R.id.sb_banned;
      SwitchButton sbBanned = ViewBindings.findChildViewById(rootView, id);
      if (sbBanned == null) {
        break missingId;
      }

      id = R.id.sb_no_disturb;
      SwitchButton sbNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (sbNoDisturb == null) {
        break missingId;
      }

      id = R.id.sb_shield_chat;
      SwitchButton sbShieldChat = ViewBindings.findChildViewById(rootView, id);
      if (sbShieldChat == null) {
        break missingId;
      }

      id = R.id.sb_top_chat;
      SwitchButton sbTopChat = ViewBindings.findChildViewById(rootView, id);
      if (sbTopChat == null) {
        break missingId;
      }

      id = R.id.set_background_rl;
      RelativeLayout setBackgroundRl = ViewBindings.findChildViewById(rootView, id);
      if (setBackgroundRl == null) {
        break missingId;
      }

      id = R.id.shield_chat_text_title;
      TextView shieldChatTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (shieldChatTextTitle == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Another camelCase id; the field name matches it unchanged.
      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all forty-nine ids resolved.
      id = R.id.v_member_limit_rl;
      View vMemberLimitRl = ViewBindings.findChildViewById(rootView, id);
      if (vMemberLimitRl == null) {
        break missingId;
      }

      // The cast of rootView is checked only here, so a root that is not a LinearLayout passes
      // every lookup and then fails with ClassCastException rather than with the missing-view
      // error.
      return new ActivityRoomInfoFooterBinding((LinearLayout) rootView, bannedAllVoiceRl,
          bannedVoiceRl, bannedVoiceText, chatHistoryEmpty, chatHistorySearch, expandView, fileRl,
          ivFileArrow, llOp, memberLimitArrowImg, memberLimitRl, memberLimitText, memberLimitTv,
          msgSaveDaysDescTv, msgSaveDaysIv, msgSaveDaysRl, msgSaveDaysTv, nickNameArrowImg,
          nickNameRl, nickNameText, noticeArrowImg, noticeRl, noticeText, noticeTv, openMembers,
          pictureRl, reportRl, rlManager, roomDescArrowImg, roomDescRl, roomDescText, roomDescTv,
          roomInfo, roomInfoIv, roomInfoQuitBtn, roomNameArrowImg, roomNameRl, roomNameText,
          roomNameTv, roomQrcode, sbBanned, sbNoDisturb, sbShieldChat, sbTopChat, setBackgroundRl,
          shieldChatTextTitle, tvFileName, tvNickname, vMemberLimitRl);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so the message ends with something like id/banned_voice_rl.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the @NonNull promise on every field; the message is
    // "Missing required view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
