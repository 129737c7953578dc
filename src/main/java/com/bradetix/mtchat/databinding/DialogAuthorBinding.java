/*
 * Gives typed access to the dialog_author layout: a LinearLayout root with a head view and four
 * text views. Both inflate methods end in bind, which resolves the five children by id in a fixed
 * order. bind either returns an instance with every field set or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class DialogAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView ivAuthorIcon;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAuthorTitle;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private DialogAuthorBinding(@NonNull LinearLayout rootView, @NonNull HeadView ivAuthorIcon,
      @NonNull TextView titleTv, @NonNull TextView tvAuthorTitle, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.ivAuthorIcon = ivAuthorIcon;
    this.titleTv = titleTv;
    this.tvAuthorTitle = tvAuthorTitle;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so the same lookups apply in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static DialogAuthorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, title, author title, negative, positive; for example, if only tv_negative
    // is absent, id still holds R.id.tv_negative at the break, the message names it, and
    // tv_positive is never searched.
    missingId: {
      id = R.id.iv_author_icon;
      HeadView ivAuthorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorIcon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_author_title;
      TextView tvAuthorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorTitle == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException after all
      // lookups have succeeded.
      return new DialogAuthorBinding((LinearLayout) rootView, ivAuthorIcon, titleTv, tvAuthorTitle,
          tvNegative, tvPositive);
    }
    // Runs only after a break, when id is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
