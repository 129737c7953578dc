/*
 * Binds the fragment_appeal_verification layout, whose root is a ConstraintLayout, to ten required
 * children: three ImageViews, four TextViews and three LinearLayouts. inflate inflates the layout
 * and delegates to bind, which resolves the ids in alphabetical order. It constructs the binding
 * only after all ten are found; the first missing id stops the search and is named in a
 * NullPointerException. Each field is final, so one binding always refers to a single inflated
 * tree.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentAppealVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmailIcon;

  /**
   * Email and phone each have an icon, a number text view and a LinearLayout, but google has only
   * an icon and a LinearLayout; no number text view is bound for it.
   */
  @NonNull
  public final ImageView ivGoogleIcon;

  @NonNull
  public final ImageView ivPhoneIcon;

  /**
   * Bound from id tv_all_unuse, matching the field name.
   */
  @NonNull
  public final TextView tvAllUnuse;

  @NonNull
  public final TextView tvEmailNumber;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewEmail;

  @NonNull
  public final LinearLayout viewGoogle;

  @NonNull
  public final LinearLayout viewPhone;

  /**
   * The constructor does no checking of its own. The three ImageView, four TextView and three
   * LinearLayout parameters each share a type, so an argument swapped within a group compiles but
   * binds the wrong view.
   */
  public FragmentAppealVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmailIcon, @NonNull ImageView ivGoogleIcon,
      @NonNull ImageView ivPhoneIcon, @NonNull TextView tvAllUnuse,
      @NonNull TextView tvEmailNumber, @NonNull TextView tvPhoneNumber, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewEmail, @NonNull LinearLayout viewGoogle,
      @NonNull LinearLayout viewPhone) {
    this.rootView = rootView;
    this.ivEmailIcon = ivEmailIcon;
    this.ivGoogleIcon = ivGoogleIcon;
    this.ivPhoneIcon = ivPhoneIcon;
    this.tvAllUnuse = tvAllUnuse;
    this.tvEmailNumber = tvEmailNumber;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
    this.viewEmail = viewEmail;
    this.viewGoogle = viewGoogle;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so bind receives the layout root; attaching is done
    // afterwards only if requested, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_appeal_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Because lookups run in id order, a layout missing both tv_title and view_phone reports
    // tv_title, and view_phone is never searched for.
    missingId: {
      id = R.id.iv_email_icon;
      ImageView ivEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailIcon == null) {
        break missingId;
      }

      id = R.id.iv_google_icon;
      ImageView ivGoogleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleIcon == null) {
        break missingId;
      }

      id = R.id.iv_phone_icon;
      ImageView ivPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneIcon == null) {
        break missingId;
      }

      id = R.id.tv_all_unuse;
      TextView tvAllUnuse = ViewBindings.findChildViewById(rootView, id);
      if (tvAllUnuse == null) {
        break missingId;
      }

      id = R.id.tv_email_number;
      TextView tvEmailNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The three row lookups expect LinearLayout; if any of these ids carries another view class,
      // the lookup's implicit cast throws ClassCastException, not the missing-view exception.
      id = R.id.view_email;
      LinearLayout viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.view_google;
      LinearLayout viewGoogle = ViewBindings.findChildViewById(rootView, id);
      if (viewGoogle == null) {
        break missingId;
      }

      id = R.id.view_phone;
      LinearLayout viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; other root types fail this cast.
      return new FragmentAppealVerificationBinding((ConstraintLayout) rootView, ivEmailIcon,
          ivGoogleIcon, ivPhoneIcon, tvAllUnuse, tvEmailNumber, tvPhoneNumber, tvTitle, viewEmail,
          viewGoogle, viewPhone);
    }
    // id is the value left by the lookup that broke out of the block; getResourceName converts it
    // to package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
