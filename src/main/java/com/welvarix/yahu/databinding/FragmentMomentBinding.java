/*
 * Binds the fragment_moment layout, which has a LinearLayout root. The root holds an avatar
 * SimpleDraweeView, a message ImageView, a MagicIndicator, a ViewPager and a ConstraintLayout
 * found by the id title_binding. Both inflate methods pass through bind. bind finds the five
 * children in that order and only then calls the constructor. The first absent id ends binding
 * with an exception that names it.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvarix.yahu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMomentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView momentAvatarSdv;

  @NonNull
  public final ImageView momentMessageIv;

  @NonNull
  public final MagicIndicator momentTabMi;

  @NonNull
  public final ViewPager momentVp;

  /**
   * Holds the ConstraintLayout with id title_binding as a plain view. No binding object is built
   * for its children.
   */
  @NonNull
  public final ConstraintLayout titleBinding;

  public FragmentMomentBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView momentAvatarSdv, @NonNull ImageView momentMessageIv,
      @NonNull MagicIndicator momentTabMi, @NonNull ViewPager momentVp,
      @NonNull ConstraintLayout titleBinding) {
    this.rootView = rootView;
    this.momentAvatarSdv = momentAvatarSdv;
    this.momentMessageIv = momentMessageIv;
    this.momentTabMi = momentTabMi;
    this.momentVp = momentVp;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root, while false keeps the root unattached at
    // this step.
    View root = inflater.inflate(R.layout.fragment_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the views beneath rootView, so each of these ids must belong to a
    // descendant, not to rootView itself.
    missingId: {
      id = R.id.moment_avatar_sdv;
      SimpleDraweeView momentAvatarSdv = ViewBindings.findChildViewById(rootView, id);
      if (momentAvatarSdv == null) {
        break missingId;
      }

      id = R.id.moment_message_iv;
      ImageView momentMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (momentMessageIv == null) {
        break missingId;
      }

      id = R.id.moment_tab_mi;
      MagicIndicator momentTabMi = ViewBindings.findChildViewById(rootView, id);
      if (momentTabMi == null) {
        break missingId;
      }

      id = R.id.moment_vp;
      ViewPager momentVp = ViewBindings.findChildViewById(rootView, id);
      if (momentVp == null) {
        break missingId;
      }

      id = R.id.title_binding;
      ConstraintLayout titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout ties this class to the layout's root type. Changing the
      // root in the layout needs a matching change here and in getRoot.
      return new FragmentMomentBinding((LinearLayout) rootView, momentAvatarSdv, momentMessageIv,
          momentTabMi, momentVp, titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
