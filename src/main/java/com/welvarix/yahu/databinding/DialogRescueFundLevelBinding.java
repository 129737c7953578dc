/*
 * Exposes the dialog_rescue_fund_level layout through typed fields: a title, a confirm text view,
 * an icon, and two ConstraintLayout cards. Each card is paired with a level and a rate text view,
 * one set for current and one for next. inflate hands the inflated root to bind, which resolves
 * nine children by id. It builds the binding only if all are present, and otherwise throws with
 * the resource name of the first missing id.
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

public final class DialogRescueFundLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a TextView, so any TextView the layout gives the btn_confirm id satisfies this field.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * The cards are bound as plain ConstraintLayouts; the level and rate text views get fields of
   * their own.
   */
  @NonNull
  public final ConstraintLayout cardCurrentLevel;

  @NonNull
  public final ConstraintLayout cardNextLevel;

  @NonNull
  public final ImageView ivRescueFundIcon;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvCurrentRate;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvNextRate;

  @NonNull
  public final TextView tvTitle;

  public DialogRescueFundLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ConstraintLayout cardCurrentLevel,
      @NonNull ConstraintLayout cardNextLevel, @NonNull ImageView ivRescueFundIcon,
      @NonNull TextView tvCurrentLevel, @NonNull TextView tvCurrentRate,
      @NonNull TextView tvNextLevel, @NonNull TextView tvNextRate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardCurrentLevel = cardCurrentLevel;
    this.cardNextLevel = cardNextLevel;
    this.ivRescueFundIcon = ivRescueFundIcon;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvCurrentRate = tvCurrentRate;
    this.tvNextLevel = tvNextLevel;
    this.tvNextRate = tvNextRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRescueFundLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRescueFundLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is always this layout's own root; parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_rescue_fund_level, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so pass a parent whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRescueFundLevelBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the first absent view. Lookups
    // run from btn_confirm to tv_title, so the earliest missing one in that order is reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_current_level;
      // findChildViewById searches below rootView, not rootView itself, so the root's own id can
      // never satisfy this lookup.
      ConstraintLayout cardCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentLevel == null) {
        break missingId;
      }

      id = R.id.card_next_level;
      ConstraintLayout cardNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (cardNextLevel == null) {
        break missingId;
      }

      id = R.id.iv_rescue_fund_icon;
      ImageView ivRescueFundIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRescueFundIcon == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_current_rate;
      TextView tvCurrentRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRate == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_next_rate;
      TextView tvNextRate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when none of the nine lookups returned null; the cast requires the layout's root
      // to be a ConstraintLayout.
      return new DialogRescueFundLevelBinding((ConstraintLayout) rootView, btnConfirm,
          cardCurrentLevel, cardNextLevel, ivRescueFundIcon, tvCurrentLevel, tvCurrentRate,
          tvNextLevel, tvNextRate, tvTitle);
    }
    // Example: with card_next_level missing, the break leaves id as R.id.card_next_level, so the
    // thrown message ends with package:id/card_next_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
