/*
 * Binds the dialog_birthday_money_level layout, a ConstraintLayout holding two nested
 * ConstraintLayouts, an image view and six text views, to a holder of final fields. The inflate
 * methods create the root and pass it to bind. bind looks up each child by id in a fixed order and
 * either builds the holder or throws naming the first id it could not find. getRoot returns that
 * same root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogBirthdayMoneyLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass, Button included, satisfies the lookup for
   * btn_confirm.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * A nested ConstraintLayout found by id below the root. Its own children are reached only
   * through the fields below, not through this field.
   */
  @NonNull
  public final ConstraintLayout cardCurrentLevel;

  @NonNull
  public final ConstraintLayout cardNextLevel;

  @NonNull
  public final ImageView ivBirthdayMoneyIcon;

  @NonNull
  public final TextView tvCurrentAmount;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvNextAmount;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the ten views without validation. bind is the path that guarantees each was found under
   * the root.
   */
  public DialogBirthdayMoneyLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ConstraintLayout cardCurrentLevel,
      @NonNull ConstraintLayout cardNextLevel, @NonNull ImageView ivBirthdayMoneyIcon,
      @NonNull TextView tvCurrentAmount, @NonNull TextView tvCurrentLevel,
      @NonNull TextView tvNextAmount, @NonNull TextView tvNextLevel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardCurrentLevel = cardCurrentLevel;
    this.cardNextLevel = cardNextLevel;
    this.ivBirthdayMoneyIcon = ivBirthdayMoneyIcon;
    this.tvCurrentAmount = tvCurrentAmount;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvNextAmount = tvNextAmount;
    this.tvNextLevel = tvNextLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdayMoneyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBirthdayMoneyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the inflated root instead of the parent. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_birthday_money_level, parent, false);
    // When attachToParent is true, a null parent fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdayMoneyLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run from btn_confirm through tv_title in field order. With card_next_level and
    // tv_title both absent, only card_next_level would be named, since it is checked third.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_current_level;
      // The generic result is cast to ConstraintLayout, so a view of another type under this id
      // throws ClassCastException rather than giving null.
      ConstraintLayout cardCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentLevel == null) {
        break missingId;
      }

      id = R.id.card_next_level;
      ConstraintLayout cardNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (cardNextLevel == null) {
        break missingId;
      }

      id = R.id.iv_birthday_money_icon;
      ImageView ivBirthdayMoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayMoneyIcon == null) {
        break missingId;
      }

      id = R.id.tv_current_amount;
      TextView tvCurrentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAmount == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_next_amount;
      TextView tvNextAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAmount == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The search stays within this root, so the same id constant used in other layouts cannot
      // match here.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without an earlier check. A root that is not a ConstraintLayout throws
      // ClassCastException here, after every lookup has passed.
      return new DialogBirthdayMoneyLevelBinding((ConstraintLayout) rootView, btnConfirm,
          cardCurrentLevel, cardNextLevel, ivBirthdayMoneyIcon, tvCurrentAmount, tvCurrentLevel,
          tvNextAmount, tvNextLevel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no binding with an unfilled @NonNull field is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
