/*
 * Wraps the layout_expand layout, exposing nine child views under a LinearLayout root: three
 * ImageViews and six TextViews whose names fall into count, create-time and creator groups.
 * inflate creates the root and hands it to bind, and bind can also be called on a view inflated
 * elsewhere. Every field is final and set once in the private constructor, so a binding never
 * changes after bind returns.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class LayoutExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView countArrowImg;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView createTimeImage;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView createTimer;

  @NonNull
  public final ImageView creatorArrowImg;

  @NonNull
  public final TextView creatorText;

  @NonNull
  public final TextView creatorTv;

  /**
   * Private, so the only way to get an instance is through bind, which checks that every view
   * argument is non-null first.
   */
  private LayoutExpandBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView countArrowImg, @NonNull final TextView countText,
      @NonNull final TextView countTv, @NonNull final ImageView createTimeImage,
      @NonNull final TextView createTimeText, @NonNull final TextView createTimer,
      @NonNull final ImageView creatorArrowImg, @NonNull final TextView creatorText,
      @NonNull final TextView creatorTv) {
    this.rootView = rootView;
    this.countArrowImg = countArrowImg;
    this.countText = countText;
    this.countTv = countTv;
    this.createTimeImage = createTimeImage;
    this.createTimeText = createTimeText;
    this.createTimer = createTimer;
    this.creatorArrowImg = creatorArrowImg;
    this.creatorText = creatorText;
    this.creatorTv = creatorTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandBinding inflate(@NonNull final LayoutInflater inflater) {
    // Convenience form with no parent: the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which is the
    // view bind expects. Attaching is then done with addView.
    final View root = inflater.inflate(R.layout.layout_expand, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandBinding bind(@NonNull final View rootView) {
    // id is declared outside the labeled block so that its last assigned value survives a break
    // and can be reported.
    int id;
    missingId: {
      // The nine lookups run in the order of the fields. For example, if both create_timer and
      // creator_tv are absent, lookups stop at create_timer and only that ID appears in the
      // message.
      id = R.id.count_arrow_img;
      ImageView countArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (countArrowImg == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.create_time_image;
      ImageView createTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (createTimeImage == null) {
        break missingId;
      }

      id = R.id.create_time_text;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.create_timer;
      TextView createTimer = ViewBindings.findChildViewById(rootView, id);
      if (createTimer == null) {
        break missingId;
      }

      id = R.id.creator_arrow_img;
      ImageView creatorArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (creatorArrowImg == null) {
        break missingId;
      }

      id = R.id.creator_text;
      TextView creatorText = ViewBindings.findChildViewById(rootView, id);
      if (creatorText == null) {
        break missingId;
      }

      id = R.id.creator_tv;
      TextView creatorTv = ViewBindings.findChildViewById(rootView, id);
      if (creatorTv == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new LayoutExpandBinding((LinearLayout) rootView, countArrowImg, countText, countTv,
          createTimeImage, createTimeText, createTimer, creatorArrowImg, creatorText, creatorTv);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
