/*
 * Wraps the activity_redpacket_details layout in an object whose ten final fields point at its
 * views, among them a ListView, a HeadView, an ImageView and several TextViews. Callers get it
 * from inflate, which inflates the layout and forwards the root, or from bind when the tree
 * already exists. bind walks the ids in a fixed sequence and creates the binding only if each one
 * resolves. Otherwise it throws a NullPointerException naming the first id it could not find.
 * getRoot returns the LinearLayout at the top of the layout.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ActivityRedpacketDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView getMoneyBitTv;

  @NonNull
  public final TextView getMoneyTv;

  @NonNull
  public final TextView getRedlistTv;

  @NonNull
  public final ImageView redBackTv;

  @NonNull
  public final ListView redDetailsLsv;

  @NonNull
  public final HeadView redHeadIv;

  @NonNull
  public final TextView redNicknameTv;

  @NonNull
  public final TextView redResultmsgTv;

  @NonNull
  public final TextView redWordsTv;

  @NonNull
  public final TextView replyRedTv;

  /**
   * Private, so the only way in is bind, which ensures none of the ten views is null.
   */
  private ActivityRedpacketDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView getMoneyBitTv, @NonNull TextView getMoneyTv,
      @NonNull TextView getRedlistTv, @NonNull ImageView redBackTv,
      @NonNull ListView redDetailsLsv, @NonNull HeadView redHeadIv,
      @NonNull TextView redNicknameTv, @NonNull TextView redResultmsgTv,
      @NonNull TextView redWordsTv, @NonNull TextView replyRedTv) {
    this.rootView = rootView;
    this.getMoneyBitTv = getMoneyBitTv;
    this.getMoneyTv = getMoneyTv;
    this.getRedlistTv = getRedlistTv;
    this.redBackTv = redBackTv;
    this.redDetailsLsv = redDetailsLsv;
    this.redHeadIv = redHeadIv;
    this.redNicknameTv = redNicknameTv;
    this.redResultmsgTv = redResultmsgTv;
    this.redWordsTv = redWordsTv;
    this.replyRedTv = replyRedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedpacketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedpacketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; when attachToParent is set,
    // addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_redpacket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedpacketDetailsBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups share the failure path after this block, and id is reassigned before each
    // lookup so it always holds the id that failed.
    missingId: {
      id = R.id.get_money_bit_tv;
      TextView getMoneyBitTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (getMoneyBitTv == null) {
        break missingId;
      }

      id = R.id.get_money_tv;
      TextView getMoneyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (getMoneyTv == null) {
        break missingId;
      }

      id = R.id.get_redlist_tv;
      TextView getRedlistTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (getRedlistTv == null) {
        break missingId;
      }

      id = R.id.red_back_tv;
      ImageView redBackTv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redBackTv == null) {
        break missingId;
      }

      id = R.id.red_details_lsv;
      // Each cast is to the type declared for the field; a view with this id of another type
      // throws ClassCastException instead of taking the missing-view path.
      ListView redDetailsLsv = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (redDetailsLsv == null) {
        break missingId;
      }

      id = R.id.red_head_iv;
      HeadView redHeadIv = (HeadView) ViewBindings.findChildViewById(rootView, id);
      if (redHeadIv == null) {
        break missingId;
      }

      id = R.id.red_nickname_tv;
      TextView redNicknameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redNicknameTv == null) {
        break missingId;
      }

      id = R.id.red_resultmsg_tv;
      TextView redResultmsgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redResultmsgTv == null) {
        break missingId;
      }

      id = R.id.red_words_tv;
      TextView redWordsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redWordsTv == null) {
        break missingId;
      }

      id = R.id.reply_red_tv;
      TextView replyRedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyRedTv == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws even though every child was found.
      return new ActivityRedpacketDetailsBinding((LinearLayout) rootView, getMoneyBitTv,
          getMoneyTv, getRedlistTv, redBackTv, redDetailsLsv, redHeadIv, redNicknameTv,
          redResultmsgTv, redWordsTv, replyRedTv);
    }
    // For example, a missing reply_red_tv, checked last, is reported only after the nine earlier
    // views were found, with a message ending in ':id/reply_red_tv'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
