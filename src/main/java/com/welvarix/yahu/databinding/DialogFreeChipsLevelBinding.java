/*
 * Binds the free chips level dialog, which shows a current and a next level card, each with level
 * and amount texts, plus an icon, a title and a confirm control. inflate loads the layout, and
 * bind resolves nine IDs in a fixed order under the ConstraintLayout root. The binding is built
 * only after every one is found. The fields are final and public, so callers read views straight
 * from the binding instead of calling findViewById.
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

public final class DialogFreeChipsLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  /**
   * The two card fields are ConstraintLayout containers found by ID. The text views are looked up
   * from the same root, not from inside a card, so they can sit at any depth below the root.
   */
  @NonNull
  public final ConstraintLayout currentLevelCard;

  @NonNull
  public final ConstraintLayout nextLevelCard;

  @NonNull
  public final ImageView chipsIcon;

  @NonNull
  public final TextView currentAmountText;

  @NonNull
  public final TextView currentLevelText;

  @NonNull
  public final TextView nextAmountText;

  @NonNull
  public final TextView nextLevelText;

  @NonNull
  public final TextView titleText;

  public DialogFreeChipsLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton, @NonNull ConstraintLayout currentLevelCard,
      @NonNull ConstraintLayout nextLevelCard, @NonNull ImageView chipsIcon,
      @NonNull TextView currentAmountText, @NonNull TextView currentLevelText,
      @NonNull TextView nextAmountText, @NonNull TextView nextLevelText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.currentLevelCard = currentLevelCard;
    this.nextLevelCard = nextLevelCard;
    this.chipsIcon = chipsIcon;
    this.currentAmountText = currentAmountText;
    this.currentLevelText = currentLevelText;
    this.nextAmountText = nextAmountText;
    this.nextLevelText = nextLevelText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeChipsLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeChipsLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_free_chips_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeChipsLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order, starting with btn_confirm. If several views are absent,
      // the exception names only the first missing one in this order.
      id = R.id.btn_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.card_current_level;
      ConstraintLayout currentLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelCard == null) {
        break missingId;
      }

      id = R.id.card_next_level;
      ConstraintLayout nextLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelCard == null) {
        break missingId;
      }

      id = R.id.iv_free_chips_icon;
      ImageView chipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (chipsIcon == null) {
        break missingId;
      }

      // Each found view is kept in a local that lives only inside the labeled block, and nothing
      // is stored in the binding until the constructor runs.
      id = R.id.tv_current_amount;
      TextView currentAmountText = ViewBindings.findChildViewById(rootView, id);
      if (currentAmountText == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView currentLevelText = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelText == null) {
        break missingId;
      }

      id = R.id.tv_next_amount;
      TextView nextAmountText = ViewBindings.findChildViewById(rootView, id);
      if (nextAmountText == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView nextLevelText = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The constructor argument order must match the field order. Swapping two TextView
      // arguments, such as the current and next amount texts, would still compile but bind the
      // wrong views.
      return new DialogFreeChipsLevelBinding((ConstraintLayout) rootView, confirmButton,
          currentLevelCard, nextLevelCard, chipsIcon, currentAmountText, currentLevelText,
          nextAmountText, nextLevelText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
