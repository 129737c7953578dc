/*
 * Wraps the guide_fragment layout in typed view references: a RelativeLayout root holding an
 * entrance Button, a PlayerView, a SliderLayout and its PagerIndicator. Both inflate overloads
 * build the tree with a LayoutInflater and pass its root to bind, which looks each child up by id
 * and throws as soon as one is absent, so an instance returned from bind carries all four views.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welvarix.commonlibrary.widget.smartimageslider.Indicators.PagerIndicator;
import com.welvarix.commonlibrary.widget.smartimageslider.SliderLayout;
import com.welvarix.yahu.R;

public final class GuideFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button guideEntranceIb;

  @NonNull
  public final PlayerView guidePlayerView;

  @NonNull
  public final SliderLayout guideSlider;

  @NonNull
  public final PagerIndicator guideSliderIndicator;

  public GuideFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button guideEntranceIb,
      @NonNull PlayerView guidePlayerView, @NonNull SliderLayout guideSlider,
      @NonNull PagerIndicator guideSliderIndicator) {
    this.rootView = rootView;
    this.guideEntranceIb = guideEntranceIb;
    this.guidePlayerView = guidePlayerView;
    this.guideSlider = guideSlider;
    this.guideSliderIndicator = guideSliderIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root gets no parent layout params and stays detached from any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attaching is done by hand
    // below, so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves id naming exactly the view that failed;
      // because the checks run in this order, only the first missing view is reported.
      id = R.id.guide_entrance_ib;
      Button guideEntranceIb = ViewBindings.findChildViewById(rootView, id);
      if (guideEntranceIb == null) {
        break missingId;
      }

      id = R.id.guide_player_view;
      PlayerView guidePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (guidePlayerView == null) {
        break missingId;
      }

      id = R.id.guide_slider;
      SliderLayout guideSlider = ViewBindings.findChildViewById(rootView, id);
      if (guideSlider == null) {
        break missingId;
      }

      id = R.id.guide_slider_indicator;
      PagerIndicator guideSliderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideSliderIndicator == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree whose root is another view type
      // throws ClassCastException even after every child was found.
      return new GuideFragmentBinding((RelativeLayout) rootView, guideEntranceIb, guidePlayerView,
          guideSlider, guideSliderIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
