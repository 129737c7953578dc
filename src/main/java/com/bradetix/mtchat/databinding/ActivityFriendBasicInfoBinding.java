/*
 * Gives typed access to the views of the friend basic-info layout, so callers do not look up each
 * ID themselves. Either inflate overload builds the tree from R.layout.activity_friend_basic_info
 * and passes its root to bind. bind finds every required child in a fixed order and hands the
 * results to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. The object holds only final references, and getRoot returns the same LinearLayout
 * that was bound.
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

import com.sk.weichat.view.FoldTextView;
import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

/**
 * Instances come only from bind, because the constructor is private, and every reference is
 * assigned once and never changes afterwards.
 */
public final class ActivityFriendBasicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on is non-null whenever an instance exists, since bind throws
   * before construction if any lookup returns null.
   */
  @NonNull
  public final HeadView avatarImg;

  @NonNull
  public final ImageView birthdayArrowImg;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final HeadView civPublicAv;

  @NonNull
  public final TextView deleetePublishTv;

  @NonNull
  public final ImageView descArrowImg;

  @NonNull
  public final RelativeLayout erweima;

  @NonNull
  public final TextView goPublishTv;

  @NonNull
  public final ImageView ivRemarks;

  @NonNull
  public final LinearLayout llCommunication;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llPlace;

  @NonNull
  public final ImageView lookLocationImgs02;

  @NonNull
  public final TextView lookLocationTv02;

  @NonNull
  public final Button nextStepBtn;

  @NonNull
  public final TextView onlineTv;

  @NonNull
  public final LinearLayout part1;

  @NonNull
  public final LinearLayout part2;

  @NonNull
  public final ImageView photoImg;

  @NonNull
  public final RelativeLayout photoRl;

  @NonNull
  public final TextView photoText;

  @NonNull
  public final TextView photoTv;

  /**
   * Declared as plain View, so a widget of any class carrying this ID satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View publicView;

  @NonNull
  public final RelativeLayout rlDescription;

  /**
   * Typed LinearLayout despite its prefix, so the layout element with this ID must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout rlRemarkName;

  @NonNull
  public final TextView tvCommunication;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvNameBasic;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final FoldTextView tvPublicDe;

  @NonNull
  public final TextView tvPublicNick;

  @NonNull
  public final TextView tvRemarks;

  /**
   * Only stores the references and checks nothing itself; the non-null guarantee rests entirely on
   * bind, its sole caller.
   */
  private ActivityFriendBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView avatarImg, @NonNull ImageView birthdayArrowImg,
      @NonNull TextView birthdayText, @NonNull TextView birthdayTv, @NonNull HeadView civPublicAv,
      @NonNull TextView deleetePublishTv, @NonNull ImageView descArrowImg,
      @NonNull RelativeLayout erweima, @NonNull TextView goPublishTv, @NonNull ImageView ivRemarks,
      @NonNull LinearLayout llCommunication, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llPlace, @NonNull ImageView lookLocationImgs02,
      @NonNull TextView lookLocationTv02, @NonNull Button nextStepBtn, @NonNull TextView onlineTv,
      @NonNull LinearLayout part1, @NonNull LinearLayout part2, @NonNull ImageView photoImg,
      @NonNull RelativeLayout photoRl, @NonNull TextView photoText, @NonNull TextView photoTv,
      @NonNull View publicView, @NonNull RelativeLayout rlDescription,
      @NonNull LinearLayout rlRemarkName, @NonNull TextView tvCommunication,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionTitle,
      @NonNull TextView tvNameBasic, @NonNull TextView tvNumber, @NonNull TextView tvPlace,
      @NonNull FoldTextView tvPublicDe, @NonNull TextView tvPublicNick,
      @NonNull TextView tvRemarks) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.birthdayArrowImg = birthdayArrowImg;
    this.birthdayText = birthdayText;
    this.birthdayTv = birthdayTv;
    this.civPublicAv = civPublicAv;
    this.deleetePublishTv = deleetePublishTv;
    this.descArrowImg = descArrowImg;
    this.erweima = erweima;
    this.goPublishTv = goPublishTv;
    this.ivRemarks = ivRemarks;
    this.llCommunication = llCommunication;
    this.llNickname = llNickname;
    this.llPlace = llPlace;
    this.lookLocationImgs02 = lookLocationImgs02;
    this.lookLocationTv02 = lookLocationTv02;
    this.nextStepBtn = nextStepBtn;
    this.onlineTv = onlineTv;
    this.part1 = part1;
    this.part2 = part2;
    this.photoImg = photoImg;
    this.photoRl = photoRl;
    this.photoText = photoText;
    this.photoTv = photoTv;
    this.publicView = publicView;
    this.rlDescription = rlDescription;
    this.rlRemarkName = rlRemarkName;
    this.tvCommunication = tvCommunication;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvNameBasic = tvNameBasic;
    this.tvNumber = tvNumber;
    this.tvPlace = tvPlace;
    this.tvPublicDe = tvPublicDe;
    this.tvPublicNick = tvPublicNick;
    this.tvRemarks = tvRemarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout parameters from and the
    // root's layout_ attributes are not applied; nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply matching layout parameters
    // while the attach is done explicitly below; attachToParent true with a null parent makes the
    // addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_friend_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if bind throws, the inflated view stays inside the
    // parent.
    return bind(root);
  }

  /**
   * Resolves the required views in a fixed order and stops at the first one not found. Example: if
   * birthday_text is absent, the lookups for avatar_img and birthday_arrow_img succeed, id still
   * holds R.id.birthday_text when the block is left, and the exception names that resource.
   */
  @NonNull
  public static ActivityFriendBasicInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return, so control reaches the throw below only
    // when some lookup came back null.
    missingId: {
      // id is set before each lookup so that, after a break, it identifies the exact view that was
      // not found.
      id = R.id.avatar_img;
      // findChildViewById searches the views beneath rootView and casts the result to the
      // variable's type, so a view of an incompatible class fails here with ClassCastException
      // rather than coming back null.
      HeadView avatarImg = ViewBindings.findChildViewById(rootView, id);
      // Null means no view under rootView carries this ID.
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.birthday_arrow_img;
      ImageView birthdayArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (birthdayArrowImg == null) {
        break missingId;
      }

      id = R.id.birthday_text;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.birthday_tv;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.civ_public_av;
      HeadView civPublicAv = ViewBindings.findChildViewById(rootView, id);
      if (civPublicAv == null) {
        break missingId;
      }

      id = R.id.deleete_publish_tv;
      TextView deleetePublishTv = ViewBindings.findChildViewById(rootView, id);
      if (deleetePublishTv == null) {
        break missingId;
      }

      id = R.id.desc_arrow_img;
      ImageView descArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (descArrowImg == null) {
        break missingId;
      }

      id = R.id.erweima;
      RelativeLayout erweima = ViewBindings.findChildViewById(rootView, id);
      if (erweima == null) {
        break missingId;
      }

      id = R.id.go_publish_tv;
      TextView goPublishTv = ViewBindings.findChildViewById(rootView, id);
      if (goPublishTv == null) {
        break missingId;
      }

      id = R.id.iv_remarks;
      ImageView ivRemarks = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarks == null) {
        break missingId;
      }

      id = R.id.ll_communication;
      LinearLayout llCommunication = ViewBindings.findChildViewById(rootView, id);
      if (llCommunication == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_place;
      LinearLayout llPlace = ViewBindings.findChildViewById(rootView, id);
      if (llPlace == null) {
        break missingId;
      }

      id = R.id.look_location_imgs_02;
      ImageView lookLocationImgs02 = ViewBindings.findChildViewById(rootView, id);
      if (lookLocationImgs02 == null) {
        break missingId;
      }

      id = R.id.look_location_tv_02;
      TextView lookLocationTv02 = ViewBindings.findChildViewById(rootView, id);
      if (lookLocationTv02 == null) {
        break missingId;
      }

      id = R.id.next_step_btn;
      Button nextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextStepBtn == null) {
        break missingId;
      }

      id = R.id.online_tv;
      TextView onlineTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineTv == null) {
        break missingId;
      }

      id = R.id.part_1;
      LinearLayout part1 = ViewBindings.findChildViewById(rootView, id);
      if (part1 == null) {
        break missingId;
      }

      id = R.id.part_2;
      LinearLayout part2 = ViewBindings.findChildViewById(rootView, id);
      if (part2 == null) {
        break missingId;
      }

      id = R.id.photo_img;
      ImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.photo_rl;
      RelativeLayout photoRl = ViewBindings.findChildViewById(rootView, id);
      if (photoRl == null) {
        break missingId;
      }

      id = R.id.photo_text;
      TextView photoText = ViewBindings.findChildViewById(rootView, id);
      if (photoText == null) {
        break missingId;
      }

      id = R.id.photo_tv;
      TextView photoTv = ViewBindings.findChildViewById(rootView, id);
      if (photoTv == null) {
        break missingId;
      }

      id = R.id.public_view;
      // The target type is plain View, so only the absence of the ID can fail this lookup, not its
      // class.
      View publicView = ViewBindings.findChildViewById(rootView, id);
      if (publicView == null) {
        break missingId;
      }

      id = R.id.rl_description;
      RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
        break missingId;
      }

      id = R.id.rl_remarkName;
      LinearLayout rlRemarkName = ViewBindings.findChildViewById(rootView, id);
      if (rlRemarkName == null) {
        break missingId;
      }

      id = R.id.tv_communication;
      TextView tvCommunication = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunication == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_basic;
      TextView tvNameBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBasic == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_public_de;
      FoldTextView tvPublicDe = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicDe == null) {
        break missingId;
      }

      id = R.id.tv_public_nick;
      TextView tvPublicNick = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicNick == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // raises ClassCastException here instead of the missing-view error.
      return new ActivityFriendBasicInfoBinding((LinearLayout) rootView, avatarImg,
          birthdayArrowImg, birthdayText, birthdayTv, civPublicAv, deleetePublishTv, descArrowImg,
          erweima, goPublishTv, ivRemarks, llCommunication, llNickname, llPlace, lookLocationImgs02,
          lookLocationTv02, nextStepBtn, onlineTv, part1, part2, photoImg, photoRl, photoText,
          photoTv, publicView, rlDescription, rlRemarkName, tvCommunication, tvDescription,
          tvDescriptionTitle, tvNameBasic, tvNumber, tvPlace, tvPublicDe, tvPublicNick, tvRemarks);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return contract of bind and both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
