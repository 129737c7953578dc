/*
 * Declares the holder for the ranking sub-list row: final references to twelve views from
 * item_ranking_sub_list, plus static inflate factories that return the concrete binding. It
 * declares no bindable variables. The overloads without a component pass the default
 * DataBindingComponent to the deprecated ones, which call ViewDataBinding.inflateInternal with the
 * layout id.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvarix.yahu.R;

public abstract class ItemRankingSubListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authenticationIcon;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final TextView followText;

  @NonNull
  public final ImageView fireIcon;

  @NonNull
  public final TextView lianHongText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView saleText;

  /**
   * Parameter order differs from field order: the root comes first, then the avatar and crown
   * images, the name and tag texts, the authentication and fire icons, and the remaining texts. A
   * mismatched TextView or ImageView argument would still compile but would wire the wrong view.
   */
  public ItemRankingSubListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView avatarImage, ImageView crownImage, TextView nameText,
      TextView tagText, ImageView authenticationIcon, ImageView fireIcon, TextView followText,
      TextView lianHongText, TextView numberText, TextView percentageText, TextView saleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.crownImage = crownImage;
    this.nameText = nameText;
    this.tagText = tagText;
    this.authenticationIcon = authenticationIcon;
    this.fireIcon = fireIcon;
    this.followText = followText;
    this.lianHongText = lianHongText;
    this.numberText = numberText;
    this.percentageText = percentageText;
    this.saleText = saleText;
  }

  @NonNull
  public static ItemRankingSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRankingSubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankingSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root as part of inflation.
    return ViewDataBinding.<ItemRankingSubListBinding>inflateInternal(inflater, R.layout.item_ranking_sub_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRankingSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned row is not attached to any container.
    return ViewDataBinding.<ItemRankingSubListBinding>inflateInternal(inflater, R.layout.item_ranking_sub_list, null, false, component);
  }
}
