/*
 * Holds typed references to the views of the dialog_self_rebate_level layout: a confirm control,
 * two card containers, an icon and eight text views. Callers get an instance through inflate,
 * which builds the view tree from the layout resource, or through bind, which wraps a tree that is
 * already inflated. Both paths end in bind, which resolves every child by ID and only then calls
 * the constructor. Every field is final and set once, so an instance always refers to the tree it
 * was bound to. A layout that lacks any of the twelve child IDs makes bind throw instead of
 * returning a partly filled object.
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

public final class DialogSelfRebateLevelBinding implements ViewBinding {
  /**
   * The layout's top-level view, also returned by getRoot; bind casts the supplied root to
   * ConstraintLayout to fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout cardCurrentLevel;

  @NonNull
  public final ConstraintLayout cardNextLevel;

  @NonNull
  public final ImageView ivSelfRebateIcon;

  @NonNull
  public final TextView tvCurrentEcRate;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvCurrentLiveRate;

  @NonNull
  public final TextView tvNextEcRate;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvNextLiveRate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTip;

  /**
   * Stores the views exactly as given; bind checks each one for null before calling this, so code
   * that calls the constructor directly has to supply real views itself.
   */
  public DialogSelfRebateLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ConstraintLayout cardCurrentLevel,
      @NonNull ConstraintLayout cardNextLevel, @NonNull ImageView ivSelfRebateIcon,
      @NonNull TextView tvCurrentEcRate, @NonNull TextView tvCurrentLevel,
      @NonNull TextView tvCurrentLiveRate, @NonNull TextView tvNextEcRate,
      @NonNull TextView tvNextLevel, @NonNull TextView tvNextLiveRate, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardCurrentLevel = cardCurrentLevel;
    this.cardNextLevel = cardNextLevel;
    this.ivSelfRebateIcon = ivSelfRebateIcon;
    this.tvCurrentEcRate = tvCurrentEcRate;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvCurrentLiveRate = tvCurrentLiveRate;
    this.tvNextEcRate = tvNextEcRate;
    this.tvNextLevel = tvNextLevel;
    this.tvNextLiveRate = tvNextLiveRate;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
  }

  /**
   * Returns the same root object on every call; the host shows this view to display the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfRebateLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and its XML layout attributes
    // have no container to build parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfRebateLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the inflater uses parent only to build layout parameters; the
    // view is attached by hand below, so the same code serves both the attached and detached
    // cases.
    View root = inflater.inflate(R.layout.dialog_self_rebate_level, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfRebateLevelBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // Each break leaves this block with id still holding the ID of the view just searched;
    // reaching the return means all twelve lookups succeeded.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_current_level;
      ConstraintLayout cardCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentLevel == null) {
        break missingId;
      }

      // For example, if card_next_level is absent, the first two lookups succeed, id is set to
      // R.id.card_next_level, the null check breaks out, and the thrown message names that
      // resource.
      id = R.id.card_next_level;
      ConstraintLayout cardNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (cardNextLevel == null) {
        break missingId;
      }

      id = R.id.iv_self_rebate_icon;
      ImageView ivSelfRebateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfRebateIcon == null) {
        break missingId;
      }

      id = R.id.tv_current_ec_rate;
      TextView tvCurrentEcRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEcRate == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_current_live_rate;
      TextView tvCurrentLiveRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLiveRate == null) {
        break missingId;
      }

      id = R.id.tv_next_ec_rate;
      TextView tvNextEcRate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEcRate == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_next_live_rate;
      TextView tvNextLiveRate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLiveRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout, even
      // when every child was found.
      return new DialogSelfRebateLevelBinding((ConstraintLayout) rootView, btnConfirm,
          cardCurrentLevel, cardNextLevel, ivSelfRebateIcon, tvCurrentEcRate, tvCurrentLevel,
          tvCurrentLiveRate, tvNextEcRate, tvNextLevel, tvNextLiveRate, tvTitle, tvTitleTip);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout missing a view fails at bind time
    // rather than leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
