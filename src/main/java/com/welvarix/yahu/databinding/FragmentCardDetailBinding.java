/*
 * Binds the card-detail layout under a NestedScrollView root. It finds fourteen required views by
 * ID: text views, three plain divider Views, a ConstraintLayout Group, a bank icon and an unbind
 * Button. It exposes them as public final fields. Both inflate overloads pass the inflated root to
 * bind. bind checks each ID in field order and throws a NullPointerException naming the first one
 * it cannot find, so a returned binding has every field set.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentCardDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to NestedScrollView, so binding a root of
   * another class throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View bankTitleDivider;

  /**
   * A ConstraintLayout Group, which is a helper rather than a visible view. Setting its visibility
   * changes the visibility of every view it references in the layout.
   */
  @NonNull
  public final Group bankTitleGroup;

  @NonNull
  public final TextView bankTitleNameTv;

  @NonNull
  public final TextView bankTitleTv;

  @NonNull
  public final View bindTimeDivider;

  @NonNull
  public final TextView bindTimeTv;

  @NonNull
  public final TextView bindTitleTv;

  @NonNull
  public final ImageView ivBankIcon;

  @NonNull
  public final TextView ownerNameTv;

  @NonNull
  public final View ownerTitleDivider;

  @NonNull
  public final TextView ownerTitleTv;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNum;

  @NonNull
  public final Button unbindConfirmBtn;

  /**
   * Copies each argument into its field with no checks. Nine of the parameters are TextViews and
   * three are plain Views, so callers must keep this exact order.
   */
  public FragmentCardDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull View bankTitleDivider, @NonNull Group bankTitleGroup,
      @NonNull TextView bankTitleNameTv, @NonNull TextView bankTitleTv,
      @NonNull View bindTimeDivider, @NonNull TextView bindTimeTv, @NonNull TextView bindTitleTv,
      @NonNull ImageView ivBankIcon, @NonNull TextView ownerNameTv,
      @NonNull View ownerTitleDivider, @NonNull TextView ownerTitleTv, @NonNull TextView tvBankName,
      @NonNull TextView tvBankNum, @NonNull Button unbindConfirmBtn) {
    this.rootView = rootView;
    this.bankTitleDivider = bankTitleDivider;
    this.bankTitleGroup = bankTitleGroup;
    this.bankTitleNameTv = bankTitleNameTv;
    this.bankTitleTv = bankTitleTv;
    this.bindTimeDivider = bindTimeDivider;
    this.bindTimeTv = bindTimeTv;
    this.bindTitleTv = bindTitleTv;
    this.ivBankIcon = ivBankIcon;
    this.ownerNameTv = ownerNameTv;
    this.ownerTitleDivider = ownerTitleDivider;
    this.ownerTitleTv = ownerTitleTv;
    this.tvBankName = tvBankName;
    this.tvBankNum = tvBankNum;
    this.unbindConfirmBtn = unbindConfirmBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. When attachToParent is
    // true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches. On the first null result the break skips every later
    // lookup, leaving id on the missing view. For example, if owner_title_tv is missing, ten
    // lookups succeed and the eleventh breaks with id set to owner_title_tv.
    missingId: {
      id = R.id.bank_title_divider;
      View bankTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (bankTitleDivider == null) {
        break missingId;
      }

      id = R.id.bank_title_group;
      // A Group is found by ID like any other child. If the view with this ID is not a Group, the
      // assignment throws ClassCastException.
      Group bankTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (bankTitleGroup == null) {
        break missingId;
      }

      id = R.id.bank_title_name_tv;
      TextView bankTitleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankTitleNameTv == null) {
        break missingId;
      }

      id = R.id.bank_title_tv;
      TextView bankTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bankTitleTv == null) {
        break missingId;
      }

      id = R.id.bind_time_divider;
      View bindTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (bindTimeDivider == null) {
        break missingId;
      }

      id = R.id.bind_time_tv;
      TextView bindTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (bindTimeTv == null) {
        break missingId;
      }

      id = R.id.bind_title_tv;
      TextView bindTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bindTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_bank_icon;
      ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBankIcon == null) {
        break missingId;
      }

      id = R.id.owner_name_tv;
      TextView ownerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameTv == null) {
        break missingId;
      }

      id = R.id.owner_title_divider;
      View ownerTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (ownerTitleDivider == null) {
        break missingId;
      }

      id = R.id.owner_title_tv;
      TextView ownerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ownerTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_num;
      TextView tvBankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNum == null) {
        break missingId;
      }

      id = R.id.unbind_confirm_btn;
      Button unbindConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (unbindConfirmBtn == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The argument order mirrors the
      // constructor, which matters because the TextView and View arguments could be swapped
      // without a compile error.
      return new FragmentCardDetailBinding((NestedScrollView) rootView, bankTitleDivider,
          bankTitleGroup, bankTitleNameTv, bankTitleTv, bindTimeDivider, bindTimeTv, bindTitleTv,
          ivBankIcon, ownerNameTv, ownerTitleDivider, ownerTitleTv, tvBankName, tvBankNum,
          unbindConfirmBtn);
    }
    // The ID that broke the block is turned into its package:id/entry name, giving a message such
    // as "Missing required view with ID: <package>:id/owner_title_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
