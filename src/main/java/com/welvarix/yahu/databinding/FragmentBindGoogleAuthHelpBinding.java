/*
 * Binds the Google Authenticator help layout, whose root is a NestedScrollView. It looks up three
 * image views and eight label text views plus two download text views by ID and exposes them as
 * public final fields. Inflation always goes through bind. bind checks the views in a fixed order
 * and throws a NullPointerException that names the first missing ID, so a binding that is returned
 * never holds a null field.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentBindGoogleAuthHelpBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot. bind casts its argument to NestedScrollView, so a
   * root of any other class fails with ClassCastException before the constructor runs.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSimple1;

  @NonNull
  public final ImageView ivSimple2;

  @NonNull
  public final TextView tvAndroidDownload;

  @NonNull
  public final TextView tvIosDownload;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final TextView tvLabel6;

  @NonNull
  public final TextView tvLabel7;

  @NonNull
  public final TextView tvLabel8;

  public FragmentBindGoogleAuthHelpBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSimple1, @NonNull ImageView ivSimple2,
      @NonNull TextView tvAndroidDownload, @NonNull TextView tvIosDownload,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
      @NonNull TextView tvLabel4, @NonNull TextView tvLabel5, @NonNull TextView tvLabel6,
      @NonNull TextView tvLabel7, @NonNull TextView tvLabel8) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSimple1 = ivSimple1;
    this.ivSimple2 = ivSimple2;
    this.tvAndroidDownload = tvAndroidDownload;
    this.tvIosDownload = tvIosDownload;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvLabel6 = tvLabel6;
    this.tvLabel7 = tvLabel7;
    this.tvLabel8 = tvLabel8;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindGoogleAuthHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindGoogleAuthHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the view can be bound before it is attached. The parent
    // only supplies layout params, and it must not be null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_bind_google_auth_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindGoogleAuthHelpBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in the order of the fields. id always holds the ID being searched,
    // so a break leaves it naming the first view that was not found. For example, a layout lacking
    // tv_label_5 gets past the first nine lookups and the message names tv_label_5.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_simple_1;
      ImageView ivSimple1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSimple1 == null) {
        break missingId;
      }

      id = R.id.iv_simple_2;
      ImageView ivSimple2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSimple2 == null) {
        break missingId;
      }

      id = R.id.tv_android_download;
      TextView tvAndroidDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidDownload == null) {
        break missingId;
      }

      id = R.id.tv_ios_download;
      TextView tvIosDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvIosDownload == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_label_4;
      TextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_label_5;
      TextView tvLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel5 == null) {
        break missingId;
      }

      id = R.id.tv_label_6;
      TextView tvLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel6 == null) {
        break missingId;
      }

      id = R.id.tv_label_7;
      TextView tvLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel7 == null) {
        break missingId;
      }

      id = R.id.tv_label_8;
      TextView tvLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel8 == null) {
        break missingId;
      }

      // Only reached after all thirteen child lookups succeed. Eight of the arguments are
      // TextViews, so their order here must match the constructor's parameter order exactly, or
      // labels would be bound to the wrong fields without any compile error.
      return new FragmentBindGoogleAuthHelpBinding((NestedScrollView) rootView, ivLogo, ivSimple1,
          ivSimple2, tvAndroidDownload, tvIosDownload, tvLabel1, tvLabel2, tvLabel3, tvLabel4,
          tvLabel5, tvLabel6, tvLabel7, tvLabel8);
    }
    // Resolves the failing integer ID to its package:id/entry name, so the message reads like
    // "Missing required view with ID: <package>:id/tv_label_5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
