/*
 * Binds the item_talk_history layout. bind looks up eight child views under the root LinearLayout
 * in a fixed order: two HeadViews, two ImageViews, two RelativeLayouts and two TextViews. It
 * stores them in a holder whose fields never change. Both inflate overloads end in bind, so every
 * holder has all eight views set. The first missing id stops the lookups and becomes the message
 * of a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ItemTalkHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView ava1;

  @NonNull
  public final HeadView ava2;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so bind is the only way in, and it passes nothing null.
   */
  private ItemTalkHistoryBinding(@NonNull LinearLayout rootView, @NonNull HeadView ava1,
      @NonNull HeadView ava2, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.ava1 = ava1;
    this.ava2 = ava2;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root and not the parent. addView
    // below attaches the root only when requested.
    View root = inflater.inflate(R.layout.item_talk_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkHistoryBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the throw after the block reports the id that failed.
    int id;
    // Lookups run in the order written. If both iv2 and tv1 are missing, the break happens at iv2,
    // and only iv2 appears in the message.
    missingId: {
      id = R.id.ava1;
      HeadView ava1 = ViewBindings.findChildViewById(rootView, id);
      if (ava1 == null) {
        break missingId;
      }

      id = R.id.ava2;
      HeadView ava2 = ViewBindings.findChildViewById(rootView, id);
      if (ava2 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ItemTalkHistoryBinding((LinearLayout) rootView, ava1, ava2, iv1, iv2, rl1, rl2,
          tv1, tv2);
    }
    // Converts the id held at the break into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
