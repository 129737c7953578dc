/*
 * Gives typed access to the row_nearly_message layout. inflate builds the tree from
 * R.layout.row_nearly_message and passes its root to bind. bind resolves fifteen descendants by
 * id, among them a SwipeMenuLayout and four AppCompatTextViews. It takes llItemRoot from the root
 * itself, so getRoot, rootView and llItemRoot all refer to one LinearLayout. When any lookup
 * fails, bind stops and throws a NullPointerException naming that id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.sk.weichat.view.SwipeMenuLayout;
import com.bradetix.mtchat.R;

public final class RowNearlyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLl;

  @NonNull
  public final ConstraintLayout ctlItemRoot;

  @NonNull
  public final HeadView ivAvatar;

  @NonNull
  public final ImageView ivNotPush;

  @NonNull
  public final ImageView ivReply;

  /**
   * Not looked up by id; bind assigns it from the root itself.
   */
  @NonNull
  public final LinearLayout llItemRoot;

  /**
   * Found by id among the root's descendants, so the other views may sit inside it; findViewById
   * on each child searches that child's whole subtree.
   */
  @NonNull
  public final SwipeMenuLayout smlRoot;

  @NonNull
  public final TextView tvContent;

  /**
   * Declared as AppCompatTextView, so the view inflated for tvDelete must be an AppCompatTextView
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final TextView tvMessageTip;

  @NonNull
  public final AppCompatTextView tvMute;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final AppCompatTextView tvPin;

  @NonNull
  public final AppCompatTextView tvRead;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and reached only from bind; it receives seventeen views, two of which (rootView and
   * llItemRoot) are the same object.
   */
  private RowNearlyMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionLl,
      @NonNull ConstraintLayout ctlItemRoot, @NonNull HeadView ivAvatar,
      @NonNull ImageView ivNotPush, @NonNull ImageView ivReply, @NonNull LinearLayout llItemRoot,
      @NonNull SwipeMenuLayout smlRoot, @NonNull TextView tvContent,
      @NonNull AppCompatTextView tvDelete, @NonNull TextView tvMessageTip,
      @NonNull AppCompatTextView tvMute, @NonNull TextView tvNickname, @NonNull TextView tvNumber,
      @NonNull AppCompatTextView tvPin, @NonNull AppCompatTextView tvRead,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.actionLl = actionLl;
    this.ctlItemRoot = ctlItemRoot;
    this.ivAvatar = ivAvatar;
    this.ivNotPush = ivNotPush;
    this.ivReply = ivReply;
    this.llItemRoot = llItemRoot;
    this.smlRoot = smlRoot;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvMessageTip = tvMessageTip;
    this.tvMute = tvMute;
    this.tvNickname = tvNickname;
    this.tvNumber = tvNumber;
    this.tvPin = tvPin;
    this.tvRead = tvRead;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNearlyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNearlyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the row root is what bind receives; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_nearly_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNearlyMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the missing view's id here for the message.
    int id;
    missingId: {
      id = R.id.action_ll;
      // Lookups run from action_ll to tvTime in this order, and only the first missing id is
      // reported.
      LinearLayout actionLl = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when the root is not a ViewGroup, so a non-ViewGroup root
      // is reported as missing action_ll.
      if (actionLl == null) {
        break missingId;
      }

      id = R.id.ctlItemRoot;
      ConstraintLayout ctlItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (ctlItemRoot == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HeadView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivNotPush;
      ImageView ivNotPush = ViewBindings.findChildViewById(rootView, id);
      if (ivNotPush == null) {
        break missingId;
      }

      id = R.id.ivReply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      // The root layout itself is the item root.
      LinearLayout llItemRoot = (LinearLayout) rootView;

      // The llItemRoot cast above cannot take the missing-id path; if the root is not a
      // LinearLayout it throws ClassCastException before smlRoot is searched.
      id = R.id.smlRoot;
      SwipeMenuLayout smlRoot = ViewBindings.findChildViewById(rootView, id);
      if (smlRoot == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tvDelete, tvMute, tvPin and tvRead are assigned to AppCompatTextView, so a plain TextView
      // with one of these ids throws ClassCastException here.
      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvMessageTip;
      TextView tvMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTip == null) {
        break missingId;
      }

      id = R.id.tvMute;
      AppCompatTextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPin;
      AppCompatTextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvRead;
      AppCompatTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // By this point all fifteen lookups have returned non-null views; the cast on rootView
      // repeats the one used for llItemRoot.
      return new RowNearlyMessageBinding((LinearLayout) rootView, actionLl, ctlItemRoot, ivAvatar,
          ivNotPush, ivReply, llItemRoot, smlRoot, tvContent, tvDelete, tvMessageTip, tvMute,
          tvNickname, tvNumber, tvPin, tvRead, tvTime);
    }
    // Resolves the leftover id to its full resource name, for example one ending in id/tvPin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
