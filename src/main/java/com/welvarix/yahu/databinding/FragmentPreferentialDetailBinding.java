/*
 * Binds the fragment_preferential_detail layout, a LinearLayout holding a WebView for content and
 * an ImageView. inflate builds the tree, and bind resolves both children by id. bind returns the
 * binding, or throws with the name of the first child that is missing.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentPreferentialDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nullable by annotation, but bind stores only a WebView it has found.
   */
  @Nullable
  public final WebView preferentialDetailContentWv;

  @Nullable
  public final ImageView preferentialDetailImageIv;

  /**
   * Stores the root and both children as passed.
   */
  public FragmentPreferentialDetailBinding(@NonNull LinearLayout rootView,
      @Nullable WebView preferentialDetailContentWv, @Nullable ImageView preferentialDetailImageIv) {
    this.rootView = rootView;
    this.preferentialDetailContentWv = preferentialDetailContentWv;
    this.preferentialDetailImageIv = preferentialDetailImageIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferentialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferentialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preferential_detail, parent, false);
    // A null parent with attach requested makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferentialDetailBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // The content view is checked first, so when both children are missing, the message names
    // preferential_detail_content_wv.
    missingId: {
      id = R.id.preferential_detail_content_wv;
      WebView preferentialDetailContentWv = ViewBindings.findChildViewById(rootView, id);
      if (preferentialDetailContentWv == null) {
        break missingId;
      }

      id = R.id.preferential_detail_image_iv;
      ImageView preferentialDetailImageIv = ViewBindings.findChildViewById(rootView, id);
      if (preferentialDetailImageIv == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here, after both lookups have succeeded.
      return new FragmentPreferentialDetailBinding((LinearLayout) rootView,
          preferentialDetailContentWv, preferentialDetailImageIv);
    }
    // Resource name of the failed id, placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
