/*
 * Connects the activity_muc_file_preview layout to a zoomable image view, three relative-layout
 * containers and a WebView. bind looks up each one by id beneath the given root and builds the
 * binding only if all five exist. Otherwise it throws with the missing id's resource name. inflate
 * creates the layout first and then goes through the same bind.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.ZoomImageView;
import com.bradetix.mtchat.R;

public final class ActivityMucFilePreviewBinding implements ViewBinding {
  /**
   * Root LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomImageView ivTypeImg;

  @NonNull
  public final RelativeLayout rlFileTypeImg;

  @NonNull
  public final RelativeLayout rlFileTypeOffice;

  @NonNull
  public final RelativeLayout rlFileTypeOther;

  /**
   * Platform WebView. The binding only holds the reference and does not configure it or load
   * anything into it.
   */
  @NonNull
  public final WebView webFileOffice;

  @NonNull
  public static ActivityMucFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMucFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_muc_file_preview, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityMucFilePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ZoomImageView ivTypeImg, @NonNull RelativeLayout rlFileTypeImg,
      @NonNull RelativeLayout rlFileTypeOffice, @NonNull RelativeLayout rlFileTypeOther,
      @NonNull WebView webFileOffice) {
    this.rootView = rootView;
    this.ivTypeImg = ivTypeImg;
    this.rlFileTypeImg = rlFileTypeImg;
    this.rlFileTypeOffice = rlFileTypeOffice;
    this.rlFileTypeOther = rlFileTypeOther;
    this.webFileOffice = webFileOffice;
  }

  @NonNull
  public static ActivityMucFilePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup and a break leaves it unchanged, so the error below reports
      // this exact view.
      id = R.id.iv_type_img;
      ZoomImageView ivTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeImg == null) {
        break missingId;
      }

      id = R.id.rl_file_type_img;
      RelativeLayout rlFileTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (rlFileTypeImg == null) {
        break missingId;
      }

      id = R.id.rl_file_type_office;
      RelativeLayout rlFileTypeOffice = ViewBindings.findChildViewById(rootView, id);
      if (rlFileTypeOffice == null) {
        break missingId;
      }

      id = R.id.rl_file_type_other;
      RelativeLayout rlFileTypeOther = ViewBindings.findChildViewById(rootView, id);
      if (rlFileTypeOther == null) {
        break missingId;
      }

      id = R.id.web_file_office;
      WebView webFileOffice = ViewBindings.findChildViewById(rootView, id);
      if (webFileOffice == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityMucFilePreviewBinding((LinearLayout) rootView, ivTypeImg, rlFileTypeImg,
          rlFileTypeOffice, rlFileTypeOther, webFileOffice);
    }
    // Only reached after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
