/*
 * Binds a ConstraintLayout-rooted layout with two required children, a CountDownView and an
 * ImageView. The inflate overloads produce the tree from the layout resource and call bind, which
 * fetches cdv first and iv_splash second, throwing on the first one absent.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.CountDownView;
import com.welvarix.yahu.R;

/**
 * Holds the splash layout's countdown view and image. The countdown type comes from
 * com.welvarix.php.yahu.ui.widget, so the layout element must be that class or a subclass.
 */
public final class SplashFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CountDownView cdv;

  @NonNull
  public final ImageView ivSplash;

  public SplashFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CountDownView cdv,
      @NonNull ImageView ivSplash) {
    this.rootView = rootView;
    this.cdv = cdv;
    this.ivSplash = ivSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied until something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's ConstraintLayout; with attachToRoot true the
    // inflater would return parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.splash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.cdv;
      CountDownView cdv = ViewBindings.findChildViewById(rootView, id);
      if (cdv == null) {
        break missingId;
      }

      // Checked only after cdv exists, so a layout missing both children reports cdv in the
      // message.
      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout throws ClassCastException at this cast.
      return new SplashFragmentBinding((ConstraintLayout) rootView, cdv, ivSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
