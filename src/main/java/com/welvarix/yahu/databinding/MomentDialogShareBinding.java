/*
 * Gives typed access to the views of the moment_dialog_share layout, whose ConstraintLayout root
 * holds sixteen required children. These are a Button, eight TextViews, two ImageViews, two nested
 * ConstraintLayouts, two plain Views and one MomentDynamicItemShareView. inflate builds the tree
 * and hands it to bind. bind looks each child up by ID, breaks out at the first one that is
 * missing, and otherwise casts the root and builds the binding. A caller therefore either gets all
 * sixteen references or an exception, never a partly filled binding.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.module.moment.view.MomentDynamicItemShareView;
import com.welvarix.yahu.R;

public final class MomentDialogShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view with this ID must be that class or a subclass, or bind
   * throws ClassCastException when it looks it up.
   */
  @NonNull
  public final ConstraintLayout dialogBottomPlaceView;

  @NonNull
  public final Button dialogCancelBtn;

  @NonNull
  public final TextView dialogCircleTv;

  /**
   * Typed only as View, so any view class at this ID passes the lookup, and callers must cast it
   * themselves to use widget-specific methods. The same holds for dialogPlaceView.
   */
  @NonNull
  public final View dialogCodeView;

  @NonNull
  public final TextView dialogCopyTv;

  /**
   * An app view class rather than a platform widget. The layout must declare this class or a
   * subclass at this ID.
   */
  @NonNull
  public final MomentDynamicItemShareView dialogDynamicDetailMdv;

  @NonNull
  public final ConstraintLayout dialogImageShotCtl;

  @NonNull
  public final TextView dialogL8SloganTv;

  @NonNull
  public final View dialogPlaceView;

  @NonNull
  public final TextView dialogQqTv;

  @NonNull
  public final TextView dialogTimeTv;

  @NonNull
  public final TextView dialogTopTitleTv;

  @NonNull
  public final TextView dialogWechatTv;

  @NonNull
  public final TextView dialogWeiboTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final ImageView qrCodeIv;

  /**
   * Seventeen parameters, eight of them TextView, are assigned by position. bind passes them in
   * the same order, so reordering one list without the other silently swaps views.
   */
  public MomentDialogShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogBottomPlaceView, @NonNull Button dialogCancelBtn,
      @NonNull TextView dialogCircleTv, @NonNull View dialogCodeView, @NonNull TextView dialogCopyTv,
      @NonNull MomentDynamicItemShareView dialogDynamicDetailMdv,
      @NonNull ConstraintLayout dialogImageShotCtl, @NonNull TextView dialogL8SloganTv,
      @NonNull View dialogPlaceView, @NonNull TextView dialogQqTv, @NonNull TextView dialogTimeTv,
      @NonNull TextView dialogTopTitleTv, @NonNull TextView dialogWechatTv,
      @NonNull TextView dialogWeiboTv, @NonNull ImageView logoIv, @NonNull ImageView qrCodeIv) {
    this.rootView = rootView;
    this.dialogBottomPlaceView = dialogBottomPlaceView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogCircleTv = dialogCircleTv;
    this.dialogCodeView = dialogCodeView;
    this.dialogCopyTv = dialogCopyTv;
    this.dialogDynamicDetailMdv = dialogDynamicDetailMdv;
    this.dialogImageShotCtl = dialogImageShotCtl;
    this.dialogL8SloganTv = dialogL8SloganTv;
    this.dialogPlaceView = dialogPlaceView;
    this.dialogQqTv = dialogQqTv;
    this.dialogTimeTv = dialogTimeTv;
    this.dialogTopTitleTv = dialogTopTitleTv;
    this.dialogWechatTv = dialogWechatTv;
    this.dialogWeiboTv = dialogWeiboTv;
    this.logoIv = logoIv;
    this.qrCodeIv = qrCodeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's root and not the parent. The parent,
    // when given, only supplies LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.moment_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDialogShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from any check below leaves this block, skips the return and lands on the throw,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.dialog_bottom_place_view;
      ConstraintLayout dialogBottomPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomPlaceView == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_btn;
      Button dialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_circle_tv;
      TextView dialogCircleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCircleTv == null) {
        break missingId;
      }

      id = R.id.dialog_code_view;
      View dialogCodeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCodeView == null) {
        break missingId;
      }

      id = R.id.dialog_copy_tv;
      TextView dialogCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCopyTv == null) {
        break missingId;
      }

      id = R.id.dialog_dynamic_detail_mdv;
      // The generic result is cast to MomentDynamicItemShareView at this assignment, so a view of
      // another class at this ID throws ClassCastException rather than taking the missing-view
      // path.
      MomentDynamicItemShareView dialogDynamicDetailMdv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDynamicDetailMdv == null) {
        break missingId;
      }

      id = R.id.dialog_image_shot_ctl;
      ConstraintLayout dialogImageShotCtl = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageShotCtl == null) {
        break missingId;
      }

      id = R.id.dialog_l8_slogan_tv;
      TextView dialogL8SloganTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogL8SloganTv == null) {
        break missingId;
      }

      id = R.id.dialog_place_view;
      View dialogPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlaceView == null) {
        break missingId;
      }

      id = R.id.dialog_qq_tv;
      TextView dialogQqTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogQqTv == null) {
        break missingId;
      }

      id = R.id.dialog_time_tv;
      TextView dialogTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeTv == null) {
        break missingId;
      }

      id = R.id.dialog_top_title_tv;
      TextView dialogTopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_wechat_tv;
      TextView dialogWechatTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogWechatTv == null) {
        break missingId;
      }

      id = R.id.dialog_weibo_tv;
      TextView dialogWeiboTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogWeiboTv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.qr_code_iv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast here is the last step, so a
      // root that is not a ConstraintLayout fails only after every child was found.
      return new MomentDialogShareBinding((ConstraintLayout) rootView, dialogBottomPlaceView,
          dialogCancelBtn, dialogCircleTv, dialogCodeView, dialogCopyTv, dialogDynamicDetailMdv,
          dialogImageShotCtl, dialogL8SloganTv, dialogPlaceView, dialogQqTv, dialogTimeTv,
          dialogTopTitleTv, dialogWechatTv, dialogWeiboTv, logoIv, qrCodeIv);
    }
    // Example: with only dialog_wechat_tv missing, the twelve lookups before it pass, id is left
    // at R.id.dialog_wechat_tv, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
