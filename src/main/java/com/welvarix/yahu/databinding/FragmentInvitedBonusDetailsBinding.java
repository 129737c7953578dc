/*
 * Connects the fragment_invited_bonus_details layout to typed fields. inflate creates the tree,
 * optionally adds it to a parent, then calls bind. bind finds nine child views by id in a fixed
 * order, and the constructor stores them with the root. The first id that cannot be found ends
 * bind with a NullPointerException carrying that id's resource name.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentInvitedBonusDetailsBinding implements ViewBinding {
  /**
   * bind casts the incoming root to LinearLayout, so the layout's top-level element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accumulatedInvitedBonusAmountTv;

  /**
   * bonusExpendRb and bonusIncomeRb are looked up on their own, just like switchBonusTypeRg. This
   * class only stores them and sets no checked state or group link.
   */
  @NonNull
  public final RadioButton bonusExpendRb;

  @NonNull
  public final RadioButton bonusIncomeRb;

  @NonNull
  public final Button bonusTransferOutBtn;

  @NonNull
  public final TextView bonusTypeSwitchTv;

  @NonNull
  public final FrameLayout containerFl;

  @NonNull
  public final TextView currentInvitedBonusAmountTv;

  @NonNull
  public final RadioGroup switchBonusTypeRg;

  @NonNull
  public final LinearLayout switchDialogArcherLl;

  /**
   * Assigns the arguments without any null check. Every value is known to be present only when the
   * arguments come from bind.
   */
  public FragmentInvitedBonusDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accumulatedInvitedBonusAmountTv, @NonNull RadioButton bonusExpendRb,
      @NonNull RadioButton bonusIncomeRb, @NonNull Button bonusTransferOutBtn,
      @NonNull TextView bonusTypeSwitchTv, @NonNull FrameLayout containerFl,
      @NonNull TextView currentInvitedBonusAmountTv, @NonNull RadioGroup switchBonusTypeRg,
      @NonNull LinearLayout switchDialogArcherLl) {
    this.rootView = rootView;
    this.accumulatedInvitedBonusAmountTv = accumulatedInvitedBonusAmountTv;
    this.bonusExpendRb = bonusExpendRb;
    this.bonusIncomeRb = bonusIncomeRb;
    this.bonusTransferOutBtn = bonusTransferOutBtn;
    this.bonusTypeSwitchTv = bonusTypeSwitchTv;
    this.containerFl = containerFl;
    this.currentInvitedBonusAmountTv = currentInvitedBonusAmountTv;
    this.switchBonusTypeRg = switchBonusTypeRg;
    this.switchDialogArcherLl = switchDialogArcherLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root stands alone and has no layout params
   * derived from a container.
   */
  @NonNull
  public static FragmentInvitedBonusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitedBonusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root, not parent. That
    // keeps the object handed to bind the same whether or not attaching was asked for.
    View root = inflater.inflate(R.layout.fragment_invited_bonus_details, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups go from accumulated_invited_bonus_amount_tv to switch_dialog_archer_ll. Any view
   * after the first missing one is never searched for.
   */
  @NonNull
  public static FragmentInvitedBonusDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // id is overwritten before each lookup, so after a break it names the view whose search
    // returned null.
    missingId: {
      id = R.id.accumulated_invited_bonus_amount_tv;
      TextView accumulatedInvitedBonusAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedInvitedBonusAmountTv == null) {
        break missingId;
      }

      id = R.id.bonus_expend_rb;
      RadioButton bonusExpendRb = ViewBindings.findChildViewById(rootView, id);
      if (bonusExpendRb == null) {
        break missingId;
      }

      id = R.id.bonus_income_rb;
      RadioButton bonusIncomeRb = ViewBindings.findChildViewById(rootView, id);
      if (bonusIncomeRb == null) {
        break missingId;
      }

      id = R.id.bonus_transfer_out_btn;
      Button bonusTransferOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (bonusTransferOutBtn == null) {
        break missingId;
      }

      id = R.id.bonus_type_switch_tv;
      TextView bonusTypeSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusTypeSwitchTv == null) {
        break missingId;
      }

      id = R.id.container_fl;
      FrameLayout containerFl = ViewBindings.findChildViewById(rootView, id);
      if (containerFl == null) {
        break missingId;
      }

      id = R.id.current_invited_bonus_amount_tv;
      TextView currentInvitedBonusAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (currentInvitedBonusAmountTv == null) {
        break missingId;
      }

      id = R.id.switch_bonus_type_rg;
      RadioGroup switchBonusTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (switchBonusTypeRg == null) {
        break missingId;
      }

      id = R.id.switch_dialog_archer_ll;
      LinearLayout switchDialogArcherLl = ViewBindings.findChildViewById(rootView, id);
      if (switchDialogArcherLl == null) {
        break missingId;
      }

      // Only reached when none of the nine lookups broke out of the block.
      return new FragmentInvitedBonusDetailsBinding((LinearLayout) rootView,
          accumulatedInvitedBonusAmountTv, bonusExpendRb, bonusIncomeRb, bonusTransferOutBtn,
          bonusTypeSwitchTv, containerFl, currentInvitedBonusAmountTv, switchBonusTypeRg,
          switchDialogArcherLl);
    }
    // Example: if only bonus_transfer_out_btn is absent, the first three lookups succeed and the
    // fourth breaks out. id is then R.id.bonus_transfer_out_btn, and its resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
