/*
 * Binds the fragment_bank_add_wallet layout, whose root is a NestedScrollView, to thirty typed
 * child references: input fields, labels, plain views, an image, a button and two ConstraintLayout
 * Group helpers. inflate creates the tree and hands its root to bind. bind looks each child up by
 * id beneath the root, in the order the fields are declared, and calls the constructor only after
 * all thirty are found, passing them in that same order. A missing id aborts with a
 * NullPointerException that names it, so every field of a returned holder is non-null.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

/**
 * Instances come only from the constructor, normally reached through bind. After construction the
 * holder neither inflates nor changes views; it only exposes them.
 */
public final class FragmentBankAddWalletBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns: the view handed to bind, cast to
   * NestedScrollView. It is the ancestor under which all the other fields were found.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button bindWalletBtn;

  /**
   * Typed as ClearableEditText, so bind requires the view under this id to be that class or a
   * subclass of it.
   */
  @NonNull
  public final ClearableEditText etPhoneSmsValue;

  @NonNull
  public final ClearableEditText etPhoneValue;

  @NonNull
  public final ClearableEditText etRelNameValue;

  @NonNull
  public final ClearableEditText etTvIdNoValue;

  @NonNull
  public final EditText etUsdtAddress;

  /**
   * A ConstraintLayout Group is a helper view that applies its visibility to the views it
   * references, so changing this field's visibility affects those views as a unit. bind still
   * requires the Group itself to exist under the root.
   */
  @NonNull
  public final Group groupAgentIdentityInfo;

  @NonNull
  public final Group groupPlayerIdentityInfo;

  @NonNull
  public final ImageView ivRelName;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvCoinType;

  @NonNull
  public final TextView tvCoinTypeValue;

  @NonNull
  public final TextView tvIdNo;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvPasteAddress;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvPhoneSms;

  @NonNull
  public final TextView tvRelName;

  @NonNull
  public final TextView tvTip01;

  @NonNull
  public final TextView tvTip02;

  @NonNull
  public final TextView tvTrc;

  @NonNull
  public final TextView tvUsdtAdrT;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLll1;

  @NonNull
  public final View vLll2;

  @NonNull
  public final TextView whichBanksTv;

  /**
   * Parameter order matches the field order and the order of lookups in bind. Many parameters
   * share the type TextView or View, so swapped arguments still compile and silently bind the
   * wrong view.
   */
  public FragmentBankAddWalletBinding(@NonNull NestedScrollView rootView,
      @NonNull Button bindWalletBtn, @NonNull ClearableEditText etPhoneSmsValue,
      @NonNull ClearableEditText etPhoneValue, @NonNull ClearableEditText etRelNameValue,
      @NonNull ClearableEditText etTvIdNoValue, @NonNull EditText etUsdtAddress,
      @NonNull Group groupAgentIdentityInfo, @NonNull Group groupPlayerIdentityInfo,
      @NonNull ImageView ivRelName, @NonNull TextView tv1, @NonNull TextView tvChainName,
      @NonNull TextView tvCoinType, @NonNull TextView tvCoinTypeValue, @NonNull TextView tvIdNo,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvPasteAddress,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneCode, @NonNull TextView tvPhoneSms,
      @NonNull TextView tvRelName, @NonNull TextView tvTip01, @NonNull TextView tvTip02,
      @NonNull TextView tvTrc, @NonNull TextView tvUsdtAdrT, @NonNull View vLine3,
      @NonNull View vLine5, @NonNull View vLll1, @NonNull View vLll2,
      @NonNull TextView whichBanksTv) {
    this.rootView = rootView;
    this.bindWalletBtn = bindWalletBtn;
    this.etPhoneSmsValue = etPhoneSmsValue;
    this.etPhoneValue = etPhoneValue;
    this.etRelNameValue = etRelNameValue;
    this.etTvIdNoValue = etTvIdNoValue;
    this.etUsdtAddress = etUsdtAddress;
    this.groupAgentIdentityInfo = groupAgentIdentityInfo;
    this.groupPlayerIdentityInfo = groupPlayerIdentityInfo;
    this.ivRelName = ivRelName;
    this.tv1 = tv1;
    this.tvChainName = tvChainName;
    this.tvCoinType = tvCoinType;
    this.tvCoinTypeValue = tvCoinTypeValue;
    this.tvIdNo = tvIdNo;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvPasteAddress = tvPasteAddress;
    this.tvPhone = tvPhone;
    this.tvPhoneCode = tvPhoneCode;
    this.tvPhoneSms = tvPhoneSms;
    this.tvRelName = tvRelName;
    this.tvTip01 = tvTip01;
    this.tvTip02 = tvTip02;
    this.tvTrc = tvTrc;
    this.tvUsdtAdrT = tvUsdtAdrT;
    this.vLine3 = vLine3;
    this.vLine5 = vLine5;
    this.vLll1 = vLll1;
    this.vLll2 = vLll2;
    this.whichBanksTv = whichBanksTv;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll container
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankAddWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: nothing is attached, and the root gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the inflated root as the return value. With true,
    // inflate would return the parent, which bind would then try to cast to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_bank_add_wallet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankAddWalletBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A labeled block used as an early exit: any null lookup jumps past the return and straight to
    // the throw below.
    missingId: {
      id = R.id.bind_wallet_btn;
      // findChildViewById searches the root's children and everything below them, skipping the
      // root itself. Its generic result is cast to this variable's type, so an id placed on a view
      // of another class fails with ClassCastException, not with the missing-view error.
      Button bindWalletBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindWalletBtn == null) {
        break missingId;
      }

      id = R.id.et_phone_sms_value;
      ClearableEditText etPhoneSmsValue = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneSmsValue == null) {
        break missingId;
      }

      id = R.id.et_phone_value;
      ClearableEditText etPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneValue == null) {
        break missingId;
      }

      id = R.id.et_rel_name_value;
      ClearableEditText etRelNameValue = ViewBindings.findChildViewById(rootView, id);
      if (etRelNameValue == null) {
        break missingId;
      }

      id = R.id.et_tv_id_no_value;
      ClearableEditText etTvIdNoValue = ViewBindings.findChildViewById(rootView, id);
      if (etTvIdNoValue == null) {
        break missingId;
      }

      id = R.id.et_usdt_address;
      EditText etUsdtAddress = ViewBindings.findChildViewById(rootView, id);
      if (etUsdtAddress == null) {
        break missingId;
      }

      id = R.id.group_agent_identity_info;
      Group groupAgentIdentityInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupAgentIdentityInfo == null) {
        break missingId;
      }

      id = R.id.group_player_identity_info;
      Group groupPlayerIdentityInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayerIdentityInfo == null) {
        break missingId;
      }

      id = R.id.iv_rel_name;
      ImageView ivRelName = ViewBindings.findChildViewById(rootView, id);
      if (ivRelName == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_coin_type;
      TextView tvCoinType = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinType == null) {
        break missingId;
      }

      id = R.id.tv_coin_type_value;
      TextView tvCoinTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_id_no;
      TextView tvIdNo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNo == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_paste_address;
      TextView tvPasteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPasteAddress == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_sms;
      TextView tvPhoneSms = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSms == null) {
        break missingId;
      }

      id = R.id.tv_rel_name;
      TextView tvRelName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelName == null) {
        break missingId;
      }

      id = R.id.tv_tip_01;
      TextView tvTip01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip01 == null) {
        break missingId;
      }

      id = R.id.tv_tip_02;
      TextView tvTip02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip02 == null) {
        break missingId;
      }

      id = R.id.tv_trc;
      TextView tvTrc = ViewBindings.findChildViewById(rootView, id);
      if (tvTrc == null) {
        break missingId;
      }

      id = R.id.tv_usdt_adr_t;
      TextView tvUsdtAdrT = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtAdrT == null) {
        break missingId;
      }

      // Fields typed as plain View, such as these, accept any view class under their ids, so their
      // lookups cannot fail on a type mismatch.
      id = R.id.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line_5;
      View vLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.v_lll_1;
      View vLll1 = ViewBindings.findChildViewById(rootView, id);
      if (vLll1 == null) {
        break missingId;
      }

      id = R.id.v_lll_2;
      View vLll2 = ViewBindings.findChildViewById(rootView, id);
      if (vLll2 == null) {
        break missingId;
      }

      id = R.id.which_banks_tv;
      TextView whichBanksTv = ViewBindings.findChildViewById(rootView, id);
      if (whichBanksTv == null) {
        break missingId;
      }

      // This is reached only after all thirty lookups succeed. The cast fails with
      // ClassCastException if the layout's top element is not a NestedScrollView, and it is the
      // only check made on the root.
      return new FragmentBankAddWalletBinding((NestedScrollView) rootView, bindWalletBtn,
          etPhoneSmsValue, etPhoneValue, etRelNameValue, etTvIdNoValue, etUsdtAddress,
          groupAgentIdentityInfo, groupPlayerIdentityInfo, ivRelName, tv1, tvChainName, tvCoinType,
          tvCoinTypeValue, tvIdNo, tvLabel1, tvLabel2, tvPasteAddress, tvPhone, tvPhoneCode,
          tvPhoneSms, tvRelName, tvTip01, tvTip02, tvTrc, tvUsdtAdrT, vLine3, vLine5, vLll1, vLll2,
          whichBanksTv);
    }
    // Example: with every id present except tv_phone_code and which_banks_tv, the lookups stop at
    // tv_phone_code, the nineteenth, so the message names only that id. which_banks_tv is never
    // searched, and its absence is reported only once tv_phone_code is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
