/*
 * Holds direct references to every view of the bank_add_card_frg layout so callers reach them as
 * typed fields instead of searching the tree themselves. The inflate overloads turn the layout
 * into a view tree and hand its root to bind. bind looks up each required id in turn and either
 * builds the binding or throws, naming the first id it could not find. The root must be a
 * NestedScrollView, and it also fills the scrollView field. Every field is final, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class BankAddCardFrgBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as scrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ClearableEditText accountOwnerEt;

  @NonNull
  public final ImageView accountUserTipIv;

  @NonNull
  public final RelativeLayout alipayCodeRl;

  @NonNull
  public final TextView alipayPaymentCodeTitleTv;

  @NonNull
  public final TextView alipayPaymentGuideTv;

  @NonNull
  public final TextView alipayUploadAgainTv;

  @NonNull
  public final ImageView alipayUploadIv;

  @NonNull
  public final TextView bankCardTypeTv;

  @NonNull
  public final SimpleDraweeView bankIconIv;

  @NonNull
  public final TextView bankOrAlipayTitleTv;

  /**
   * A ConstraintLayout Group, which sets visibility for the views it references together rather
   * than holding children of its own.
   */
  @NonNull
  public final Group bankTypeLl;

  @NonNull
  public final Button bindBtn;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final ClearableEditText numberEt;

  @NonNull
  public final TextView ownerTitleTv;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always refers to the same
   * NestedScrollView as rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final TextView tipOneTv;

  @NonNull
  public final TextView tipTwoTv;

  @NonNull
  public final TextView typeTitleTv;

  @NonNull
  public final View cardLineView;

  @NonNull
  public final TextView leftLineTv;

  @NonNull
  public final View ownerLineView;

  @NonNull
  public final TextView rightLineTv;

  @NonNull
  public final TextView whichBanksTv;

  /**
   * Stores each view as given, without checks; bind is the path that ensures every argument was
   * found, so a direct caller must pass non-null views from one tree itself.
   */
  public BankAddCardFrgBinding(@NonNull NestedScrollView rootView,
      @NonNull ClearableEditText accountOwnerEt, @NonNull ImageView accountUserTipIv,
      @NonNull RelativeLayout alipayCodeRl, @NonNull TextView alipayPaymentCodeTitleTv,
      @NonNull TextView alipayPaymentGuideTv, @NonNull TextView alipayUploadAgainTv,
      @NonNull ImageView alipayUploadIv, @NonNull TextView bankCardTypeTv,
      @NonNull SimpleDraweeView bankIconIv, @NonNull TextView bankOrAlipayTitleTv,
      @NonNull Group bankTypeLl, @NonNull Button bindBtn, @NonNull TextView errorTv,
      @NonNull ClearableEditText numberEt, @NonNull TextView ownerTitleTv,
      @NonNull NestedScrollView scrollView, @NonNull ImageView scanIv, @NonNull TextView tipOneTv,
      @NonNull TextView tipTwoTv, @NonNull TextView typeTitleTv, @NonNull View cardLineView,
      @NonNull TextView leftLineTv, @NonNull View ownerLineView, @NonNull TextView rightLineTv,
      @NonNull TextView whichBanksTv) {
    this.rootView = rootView;
    this.accountOwnerEt = accountOwnerEt;
    this.accountUserTipIv = accountUserTipIv;
    this.alipayCodeRl = alipayCodeRl;
    this.alipayPaymentCodeTitleTv = alipayPaymentCodeTitleTv;
    this.alipayPaymentGuideTv = alipayPaymentGuideTv;
    this.alipayUploadAgainTv = alipayUploadAgainTv;
    this.alipayUploadIv = alipayUploadIv;
    this.bankCardTypeTv = bankCardTypeTv;
    this.bankIconIv = bankIconIv;
    this.bankOrAlipayTitleTv = bankOrAlipayTitleTv;
    this.bankTypeLl = bankTypeLl;
    this.bindBtn = bindBtn;
    this.errorTv = errorTv;
    this.numberEt = numberEt;
    this.ownerTitleTv = ownerTitleTv;
    this.scrollView = scrollView;
    this.scanIv = scanIv;
    this.tipOneTv = tipOneTv;
    this.tipTwoTv = tipTwoTv;
    this.typeTitleTv = typeTitleTv;
    this.cardLineView = cardLineView;
    this.leftLineTv = leftLineTv;
    this.ownerLineView = ownerLineView;
    this.rightLineTv = rightLineTv;
    this.whichBanksTv = whichBanksTv;
  }

  /**
   * Returns the NestedScrollView type rather than plain View, so callers can use scroll methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build
   * LayoutParams from, and the result is left detached.
   */
  @NonNull
  public static BankAddCardFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankAddCardFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so the parent can build
    // LayoutParams for the root from its XML attributes; attaching is done separately below.
    View root = inflater.inflate(R.layout.bank_add_card_frg, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order, storing the current one in id before each lookup, so
   * the error path after the block knows which view was missing. If rootView is not a
   * NestedScrollView, the cast that fills scrollView throws ClassCastException as soon as the
   * lookups through owner_title_tv have passed.
   */
  @NonNull
  public static BankAddCardFrgBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that was not found.
    int id;
    // Each break skips the return and goes to the error path with id still holding the id that
    // failed. For example, if account_owner_et is found but account_user_tip_iv is not, id equals
    // R.id.account_user_tip_iv when the block is left, and the message names that id.
    missingId: {
      id = R.id.account_owner_et;
      // findChildViewById searches the views beneath rootView. The assignment trusts that the view
      // with this id is a ClearableEditText; a view of another type fails with ClassCastException
      // rather than the missing-view error.
      ClearableEditText accountOwnerEt = ViewBindings.findChildViewById(rootView, id);
      if (accountOwnerEt == null) {
        break missingId;
      }

      id = R.id.account_user_tip_iv;
      ImageView accountUserTipIv = ViewBindings.findChildViewById(rootView, id);
      if (accountUserTipIv == null) {
        break missingId;
      }

      id = R.id.alipay_code_rl;
      RelativeLayout alipayCodeRl = ViewBindings.findChildViewById(rootView, id);
      if (alipayCodeRl == null) {
        break missingId;
      }

      id = R.id.alipay_payment_code_title_tv;
      TextView alipayPaymentCodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (alipayPaymentCodeTitleTv == null) {
        break missingId;
      }

      id = R.id.alipay_payment_guide_tv;
      TextView alipayPaymentGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (alipayPaymentGuideTv == null) {
        break missingId;
      }

      id = R.id.alipay_upload_again_tv;
      TextView alipayUploadAgainTv = ViewBindings.findChildViewById(rootView, id);
      if (alipayUploadAgainTv == null) {
        break missingId;
      }

      id = R.id.alipay_upload_iv;
      ImageView alipayUploadIv = ViewBindings.findChildViewById(rootView, id);
      if (alipayUploadIv == null) {
        break missingId;
      }

      id = R.id.bank_card_type_tv;
      TextView bankCardTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (bankCardTypeTv == null) {
        break missingId;
      }

      id = R.id.bank_icon_iv;
      SimpleDraweeView bankIconIv = ViewBindings.findChildViewById(rootView, id);
      if (bankIconIv == null) {
        break missingId;
      }

      id = R.id.bank_or_alipay_title_tv;
      TextView bankOrAlipayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bankOrAlipayTitleTv == null) {
        break missingId;
      }

      id = R.id.bank_type_ll;
      Group bankTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (bankTypeLl == null) {
        break missingId;
      }

      id = R.id.bind_btn;
      Button bindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.number_et;
      ClearableEditText numberEt = ViewBindings.findChildViewById(rootView, id);
      if (numberEt == null) {
        break missingId;
      }

      id = R.id.owner_title_tv;
      TextView ownerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ownerTitleTv == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself is the scroll view; this step
      // leaves id unchanged, so a later failure still reports its own id.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.scan_iv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.tv_tip_01;
      TextView tipOneTv = ViewBindings.findChildViewById(rootView, id);
      if (tipOneTv == null) {
        break missingId;
      }

      id = R.id.tv_tip_02;
      TextView tipTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTwoTv == null) {
        break missingId;
      }

      id = R.id.type_title_tv;
      TextView typeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleTv == null) {
        break missingId;
      }

      id = R.id.v_line_card;
      View cardLineView = ViewBindings.findChildViewById(rootView, id);
      if (cardLineView == null) {
        break missingId;
      }

      id = R.id.v_line_left;
      TextView leftLineTv = ViewBindings.findChildViewById(rootView, id);
      if (leftLineTv == null) {
        break missingId;
      }

      id = R.id.v_line_owner;
      View ownerLineView = ViewBindings.findChildViewById(rootView, id);
      if (ownerLineView == null) {
        break missingId;
      }

      id = R.id.v_line_right;
      TextView rightLineTv = ViewBindings.findChildViewById(rootView, id);
      if (rightLineTv == null) {
        break missingId;
      }

      id = R.id.which_banks_tv;
      TextView whichBanksTv = ViewBindings.findChildViewById(rootView, id);
      if (whichBanksTv == null) {
        break missingId;
      }

      // Reached only when all 24 lookups above returned a view; every argument except the two root
      // references comes from findChildViewById.
      return new BankAddCardFrgBinding((NestedScrollView) rootView, accountOwnerEt,
          accountUserTipIv, alipayCodeRl, alipayPaymentCodeTitleTv, alipayPaymentGuideTv,
          alipayUploadAgainTv, alipayUploadIv, bankCardTypeTv, bankIconIv, bankOrAlipayTitleTv,
          bankTypeLl, bindBtn, errorTv, numberEt, ownerTitleTv, scrollView, scanIv, tipOneTv,
          tipTwoTv, typeTitleTv, cardLineView, leftLineTv, ownerLineView, rightLineTv,
          whichBanksTv);
    }
    // getResourceName gives the full package:type/entry name for the id, so the message points at
    // the exact layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind, so callers see the
    // failure at bind time instead of on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
