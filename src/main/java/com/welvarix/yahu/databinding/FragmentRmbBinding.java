/*
 * Binds the views of one inflated layout to typed, final fields, so callers can reach every child
 * by field instead of repeated id lookups. The static inflate methods build the view tree from a
 * layout resource and pass its root to bind. bind then looks up each required child by resource id
 * in a fixed sequence and stops at the first one it cannot find, throwing with that id's resource
 * name. When every lookup succeeds, it passes the root and all found children positionally to the
 * constructor, which only stores them. The binding keeps no other state, and getRoot returns the
 * stored root.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

/**
 * Holds one reference per required child plus the root; every field is final and assigned once in
 * the constructor, so a binding never changes which views it points to, even if the tree is later
 * altered.
 */
public final class FragmentRmbBinding implements ViewBinding {
  /**
   * The root is typed as NestedScrollView because bind casts the inflated root to that type; a
   * layout whose top element is anything else fails with ClassCastException before any binding
   * object exists.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView antiFraudBanner;

  @NonNull
  public final Button btnBindNamePhone;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clBank;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clNamePhone;

  @NonNull
  public final ConstraintLayout clPayer;

  /**
   * This field, clRealName and groupPayWayStatus are ConstraintLayout Group helpers, not
   * containers; changing a Group's visibility changes the visibility of every view it references
   * in the layout, so toggling one may hide several views.
   */
  @NonNull
  public final Group clPhone;

  @NonNull
  public final Group clRealName;

  @NonNull
  public final ConstraintLayout clSumChannelTag;

  @NonNull
  public final ConstraintLayout clSumEdit;

  @NonNull
  public final ClearableEditText depositAmountEt;

  @NonNull
  public final TextView discountTipsTv;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPayerName;

  @NonNull
  public final ClearableEditText etPhone;

  @NonNull
  public final LinearLayout flBind;

  @NonNull
  public final Group groupPayWayStatus;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPayerTips;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ConstraintLayout lRealName;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final LinearLayout llDeposit01;

  @NonNull
  public final LinearLayout phoneEmailLl;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final TextView phoneOrEmailTv;

  @NonNull
  public final TextView requestVerifyCodeTv;

  /**
   * Only the RecyclerView is bound here; no adapter or layout manager is set in this class, so
   * whoever uses the binding must supply both before items appear.
   */
  @NonNull
  public final RecyclerView rvQuickAmount;

  @NonNull
  public final RecyclerView rvQuickBank;

  @NonNull
  public final TextView tvAmountLimitTips;

  @NonNull
  public final TextView tvBankTag;

  @NonNull
  public final TextView tvChannelTag;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDepositAmountTag;

  @NonNull
  public final TextView tvKindTips;

  @NonNull
  public final TextView tvNameTag01;

  @NonNull
  public final TextView tvNameTag02;

  @NonNull
  public final TextView tvNameTag03;

  @NonNull
  public final TextView tvPayWay26Tag;

  @NonNull
  public final TextView tvPayerName;

  @NonNull
  public final TextView tvPayerTag;

  @NonNull
  public final TextView tvPayerTag02;

  @NonNull
  public final TextView tvPayerTag03;

  @NonNull
  public final TextView tvRmbTag;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTag01;

  @NonNull
  public final TextView tvTag02;

  @NonNull
  public final TextView tvTag03;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTagIcon;

  @NonNull
  public final TextView tvTagRate;

  @NonNull
  public final TextView tvTagZeng;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vPayerDivider;

  @NonNull
  public final View vPayerDivider02;

  @NonNull
  public final ClearableEditText verifyCodeCet;

  @NonNull
  public final LinearLayout verifyCodeLl;

  @NonNull
  public final TextView withdrawalBankGuaranteeRateTv;

  /**
   * The binding never reads or sets the checked state; it starts as the layout defines it.
   */
  @NonNull
  public final CheckBox withdrawalInsuranceCb;

  @NonNull
  public final RelativeLayout withdrawalInsuranceCheckBoxRl;

  /**
   * The eight fields from here down are declared after the others, and bind looks them up last and
   * passes them last to the constructor, keeping the same relative order across all three places.
   */
  @NonNull
  public final ConstraintLayout clPayerNameInfo;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvChannelTimes;

  @NonNull
  public final LinearLayout llGuaranteeFee;

  @NonNull
  public final LinearLayout tlGuaranteeInfo;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llAmountTips;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * The constructor takes every view positionally and only assigns it; it runs no lookup or check
   * of its own, so callers other than bind must pass views from the same tree and in this exact
   * parameter order, since several neighbouring parameters share a type and a swap would still
   * compile.
   */
  public FragmentRmbBinding(@NonNull NestedScrollView rootView, @NonNull ImageView antiFraudBanner,
      @NonNull Button btnBindNamePhone, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout clBank, @NonNull ConstraintLayout clItem,
      @NonNull ConstraintLayout clNamePhone, @NonNull ConstraintLayout clPayer,
      @NonNull Group clPhone, @NonNull Group clRealName,
      @NonNull ConstraintLayout clSumChannelTag, @NonNull ConstraintLayout clSumEdit,
      @NonNull ClearableEditText depositAmountEt, @NonNull TextView discountTipsTv,
      @NonNull View divider, @NonNull View dividerView1, @NonNull EditText etName,
      @NonNull EditText etPayerName, @NonNull ClearableEditText etPhone,
      @NonNull LinearLayout flBind, @NonNull Group groupPayWayStatus, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPayerTips, @NonNull ImageView ivRight, @NonNull ImageView ivTips,
      @NonNull ConstraintLayout lRealName, @NonNull LinearLayout llBindPhone,
      @NonNull LinearLayout llDeposit01, @NonNull LinearLayout phoneEmailLl,
      @NonNull TextView phoneNumberTv, @NonNull TextView phoneOrEmailTv,
      @NonNull TextView requestVerifyCodeTv, @NonNull RecyclerView rvQuickAmount,
      @NonNull RecyclerView rvQuickBank, @NonNull TextView tvAmountLimitTips,
      @NonNull TextView tvBankTag, @NonNull TextView tvChannelTag, @NonNull TextView tvCountDown,
      @NonNull TextView tvDepositAmountTag, @NonNull TextView tvKindTips,
      @NonNull TextView tvNameTag01, @NonNull TextView tvNameTag02, @NonNull TextView tvNameTag03,
      @NonNull TextView tvPayWay26Tag, @NonNull TextView tvPayerName, @NonNull TextView tvPayerTag,
      @NonNull TextView tvPayerTag02, @NonNull TextView tvPayerTag03, @NonNull TextView tvRmbTag,
      @NonNull TextView tvTag, @NonNull TextView tvTag01, @NonNull TextView tvTag02,
      @NonNull TextView tvTag03, @NonNull TextView tvTag2, @NonNull TextView tvTagIcon,
      @NonNull TextView tvTagRate, @NonNull TextView tvTagZeng, @NonNull View vDivider,
      @NonNull View vPayerDivider, @NonNull View vPayerDivider02,
      @NonNull ClearableEditText verifyCodeCet, @NonNull LinearLayout verifyCodeLl,
      @NonNull TextView withdrawalBankGuaranteeRateTv, @NonNull CheckBox withdrawalInsuranceCb,
      @NonNull RelativeLayout withdrawalInsuranceCheckBoxRl,
      @NonNull ConstraintLayout clPayerNameInfo,
      @NonNull TextView tvActualAmount,
      @NonNull TextView tvChannelTimes,
      @NonNull LinearLayout llGuaranteeFee,
      @NonNull LinearLayout tlGuaranteeInfo,
      @NonNull LinearLayout llCountdown,
      @NonNull LinearLayout llAmountTips,
      @NonNull TextView tvCountryCode) {
    // The assignment order here differs from the parameter order, which is harmless because each
    // statement only stores one parameter in its own field and none reads another field.
    this.clPayerNameInfo = clPayerNameInfo;
    this.tvActualAmount = tvActualAmount;
    this.tvChannelTimes = tvChannelTimes;
    this.llGuaranteeFee = llGuaranteeFee;
    this.tlGuaranteeInfo = tlGuaranteeInfo;
    this.llCountdown = llCountdown;
    this.llAmountTips = llAmountTips;
    this.tvCountryCode = tvCountryCode;
    // Stored as given; getRoot returns this same reference, not a copy.
    this.rootView = rootView;
    this.antiFraudBanner = antiFraudBanner;
    this.btnBindNamePhone = btnBindNamePhone;
    this.btnConfirm = btnConfirm;
    this.clBank = clBank;
    this.clItem = clItem;
    this.clNamePhone = clNamePhone;
    this.clPayer = clPayer;
    this.clPhone = clPhone;
    this.clRealName = clRealName;
    this.clSumChannelTag = clSumChannelTag;
    this.clSumEdit = clSumEdit;
    this.depositAmountEt = depositAmountEt;
    this.discountTipsTv = discountTipsTv;
    this.divider = divider;
    this.dividerView1 = dividerView1;
    this.etName = etName;
    this.etPayerName = etPayerName;
    this.etPhone = etPhone;
    this.flBind = flBind;
    this.groupPayWayStatus = groupPayWayStatus;
    this.ivLogo = ivLogo;
    this.ivPayerTips = ivPayerTips;
    this.ivRight = ivRight;
    this.ivTips = ivTips;
    this.lRealName = lRealName;
    this.llBindPhone = llBindPhone;
    this.llDeposit01 = llDeposit01;
    this.phoneEmailLl = phoneEmailLl;
    this.phoneNumberTv = phoneNumberTv;
    this.phoneOrEmailTv = phoneOrEmailTv;
    this.requestVerifyCodeTv = requestVerifyCodeTv;
    this.rvQuickAmount = rvQuickAmount;
    this.rvQuickBank = rvQuickBank;
    this.tvAmountLimitTips = tvAmountLimitTips;
    this.tvBankTag = tvBankTag;
    this.tvChannelTag = tvChannelTag;
    this.tvCountDown = tvCountDown;
    this.tvDepositAmountTag = tvDepositAmountTag;
    this.tvKindTips = tvKindTips;
    this.tvNameTag01 = tvNameTag01;
    this.tvNameTag02 = tvNameTag02;
    this.tvNameTag03 = tvNameTag03;
    this.tvPayWay26Tag = tvPayWay26Tag;
    this.tvPayerName = tvPayerName;
    this.tvPayerTag = tvPayerTag;
    this.tvPayerTag02 = tvPayerTag02;
    this.tvPayerTag03 = tvPayerTag03;
    this.tvRmbTag = tvRmbTag;
    this.tvTag = tvTag;
    this.tvTag01 = tvTag01;
    this.tvTag02 = tvTag02;
    this.tvTag03 = tvTag03;
    this.tvTag2 = tvTag2;
    this.tvTagIcon = tvTagIcon;
    this.tvTagRate = tvTagRate;
    this.tvTagZeng = tvTagZeng;
    this.vDivider = vDivider;
    this.vPayerDivider = vPayerDivider;
    this.vPayerDivider02 = vPayerDivider02;
    this.verifyCodeCet = verifyCodeCet;
    this.verifyCodeLl = verifyCodeLl;
    this.withdrawalBankGuaranteeRateTv = withdrawalBankGuaranteeRateTv;
    this.withdrawalInsuranceCb = withdrawalInsuranceCb;
    this.withdrawalInsuranceCheckBoxRl = withdrawalInsuranceCheckBoxRl;
  }

  /**
   * Narrows ViewBinding's getRoot return type to NestedScrollView, so callers get the concrete
   * scroll container without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached tree: with a null parent and no attach, the root is
   * inflated without layout params from a parent and is not added anywhere, so the caller must add
   * getRoot() to a container or hand it to a fragment or activity.
   */
  @NonNull
  public static FragmentRmbBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the parent.addView branch in the
    // other overload is never taken from here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false, since
   * attaching calls parent.addView on it.
   */
  @NonNull
  public static FragmentRmbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, even when parent is non-null; passing the
    // parent lets the root receive layout params suited to it, while keeping the attach step
    // separate so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_rmb, parent, false);
    // Attaching is done by hand after inflation, so with attachToParent true the root is added as
    // the parent's last child; with true and a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws only after the root has already
    // been added to the parent in the attach case.
    return bind(root);
  }

  /**
   * Looks up every required child under rootView and builds the binding, or throws
   * NullPointerException naming the first id it could not find; rootView itself must be a
   * NestedScrollView for the final cast to succeed.
   */
  @NonNull
  public static FragmentRmbBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value survives the break and still names the id
    // whose lookup failed.
    int id;
    // A labelled block used as an early exit: any failed lookup breaks out past the return to the
    // throw below, and a normal run never reaches the code after the block. The label shares its
    // name with a local String declared later, which Java allows because labels and variables live
    // in separate namespaces.
    missingId: {
      // The id is stored before each lookup, never after, so on a break it always holds the id
      // that just failed; in a tree without this banner, for example, the error names this first
      // id and no later lookup runs.
      id = R.id.anti_fraud_banner;
      // findChildViewById searches rootView's children and their subtrees for the id and returns
      // null when none matches; its generic return type is inferred from the local, so a view of
      // the wrong class fails with ClassCastException here instead of breaking.
      ImageView antiFraudBanner = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null, so with several ids missing only the earliest in this
      // sequence is reported.
      if (antiFraudBanner == null) {
        break missingId;
      }

      id = R.id.btn_bind_name_phone;
      Button btnBindNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnBindNamePhone == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_bank;
      ConstraintLayout clBank = ViewBindings.findChildViewById(rootView, id);
      if (clBank == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.cl_name_phone;
      ConstraintLayout clNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (clNamePhone == null) {
        break missingId;
      }

      id = R.id.cl_payer;
      ConstraintLayout clPayer = ViewBindings.findChildViewById(rootView, id);
      if (clPayer == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      // Group lookups work the same way as ordinary views because a Group is itself a View with an
      // id inside the ConstraintLayout tree.
      Group clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_real_name;
      Group clRealName = ViewBindings.findChildViewById(rootView, id);
      if (clRealName == null) {
        break missingId;
      }

      id = R.id.cl_sum_channel_tag;
      ConstraintLayout clSumChannelTag = ViewBindings.findChildViewById(rootView, id);
      if (clSumChannelTag == null) {
        break missingId;
      }

      id = R.id.cl_sum_edit;
      ConstraintLayout clSumEdit = ViewBindings.findChildViewById(rootView, id);
      if (clSumEdit == null) {
        break missingId;
      }

      id = R.id.deposit_amount_et;
      // The custom ClearableEditText type is checked by the inferred cast, so the layout element
      // under this id must be that class or a subclass.
      ClearableEditText depositAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountEt == null) {
        break missingId;
      }

      id = R.id.discount_tips_tv;
      TextView discountTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTipsTv == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as a plain View, so any view class in the layout satisfies this lookup; only its
      // absence can fail it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_view1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_payer_name;
      EditText etPayerName = ViewBindings.findChildViewById(rootView, id);
      if (etPayerName == null) {
        break missingId;
      }

      // This id and tvDepositAmountTag's are spelled in camel case, unlike the others; the lookup
      // uses the resource value, so the id in the layout must be spelled exactly this way.
      id = R.id.etPhone;
      ClearableEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_bind;
      LinearLayout flBind = ViewBindings.findChildViewById(rootView, id);
      if (flBind == null) {
        break missingId;
      }

      id = R.id.group_pay_way_status;
      Group groupPayWayStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupPayWayStatus == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_payer_tips;
      ImageView ivPayerTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPayerTips == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.l_real_name;
      ConstraintLayout lRealName = ViewBindings.findChildViewById(rootView, id);
      if (lRealName == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone;
      LinearLayout llBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_deposit_01;
      LinearLayout llDeposit01 = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit01 == null) {
        break missingId;
      }

      id = R.id.phone_email_ll;
      LinearLayout phoneEmailLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneEmailLl == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.phone_or_email_tv;
      TextView phoneOrEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneOrEmailTv == null) {
        break missingId;
      }

      id = R.id.request_verify_code_tv;
      TextView requestVerifyCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (requestVerifyCodeTv == null) {
        break missingId;
      }

      id = R.id.rv_quick_amount;
      // Both RecyclerViews are required here, so a layout variant without either one cannot be
      // bound even if the screen would hide it.
      RecyclerView rvQuickAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickAmount == null) {
        break missingId;
      }

      id = R.id.rv_quick_bank;
      RecyclerView rvQuickBank = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickBank == null) {
        break missingId;
      }

      id = R.id.tv_amount_limit_tips;
      TextView tvAmountLimitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLimitTips == null) {
        break missingId;
      }

      id = R.id.tv_bank_tag;
      TextView tvBankTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBankTag == null) {
        break missingId;
      }

      id = R.id.tv_channel_tag;
      TextView tvChannelTag = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTag == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // Same camel-case id spelling as etPhone; the field name matches the id here instead of
      // being converted from snake case.
      id = R.id.tvDepositAmountTag;
      TextView tvDepositAmountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmountTag == null) {
        break missingId;
      }

      id = R.id.tv_kind_tips;
      TextView tvKindTips = ViewBindings.findChildViewById(rootView, id);
      if (tvKindTips == null) {
        break missingId;
      }

      id = R.id.tv_name_tag_01;
      TextView tvNameTag01 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTag01 == null) {
        break missingId;
      }

      id = R.id.tv_name_tag_02;
      TextView tvNameTag02 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTag02 == null) {
        break missingId;
      }

      id = R.id.tv_name_tag_03;
      TextView tvNameTag03 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTag03 == null) {
        break missingId;
      }

      id = R.id.tv_pay_way_26_tag;
      TextView tvPayWay26Tag = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay26Tag == null) {
        break missingId;
      }

      id = R.id.tv_payer_name;
      TextView tvPayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerName == null) {
        break missingId;
      }

      id = R.id.tv_payer_tag;
      TextView tvPayerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerTag == null) {
        break missingId;
      }

      id = R.id.tv_payer_tag_02;
      TextView tvPayerTag02 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerTag02 == null) {
        break missingId;
      }

      id = R.id.tv_payer_tag_03;
      TextView tvPayerTag03 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerTag03 == null) {
        break missingId;
      }

      id = R.id.tv_rmb_tag;
      TextView tvRmbTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbTag == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_01;
      TextView tvTag01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag01 == null) {
        break missingId;
      }

      id = R.id.tv_tag_02;
      TextView tvTag02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag02 == null) {
        break missingId;
      }

      id = R.id.tv_tag_03;
      TextView tvTag03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag03 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag_icon;
      TextView tvTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_tag_rate;
      TextView tvTagRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTagRate == null) {
        break missingId;
      }

      id = R.id.tv_tag_zeng;
      TextView tvTagZeng = ViewBindings.findChildViewById(rootView, id);
      if (tvTagZeng == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_payer_divider;
      View vPayerDivider = ViewBindings.findChildViewById(rootView, id);
      if (vPayerDivider == null) {
        break missingId;
      }

      id = R.id.v_payer_divider_02;
      View vPayerDivider02 = ViewBindings.findChildViewById(rootView, id);
      if (vPayerDivider02 == null) {
        break missingId;
      }

      id = R.id.verify_code_cet;
      ClearableEditText verifyCodeCet = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeCet == null) {
        break missingId;
      }

      id = R.id.verify_code_ll;
      LinearLayout verifyCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLl == null) {
        break missingId;
      }

      id = R.id.withdrawal_bank_guarantee_rate_tv;
      TextView withdrawalBankGuaranteeRateTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalBankGuaranteeRateTv == null) {
        break missingId;
      }

      id = R.id.withdrawal_insurance_cb;
      // The CheckBox's inferred type also accepts subclasses of CheckBox in the layout, but not a
      // plain CompoundButton.
      CheckBox withdrawalInsuranceCb = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalInsuranceCb == null) {
        break missingId;
      }

      id = R.id.withdrawal_insurance_check_box_rl;
      RelativeLayout withdrawalInsuranceCheckBoxRl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalInsuranceCheckBoxRl == null) {
        break missingId;
      }

      // From here on the lookups follow the order of the last eight constructor parameters;
      // keeping that order lets a missing id surface in the same sequence as the fields that need
      // it.
      id = R.id.cl_payer_name_info;
      ConstraintLayout clPayerNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPayerNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_actual_amount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tv_channel_times;
      TextView tvChannelTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTimes == null) {
        break missingId;
      }

      id = R.id.ll_guarantee_fee;
      LinearLayout llGuaranteeFee = ViewBindings.findChildViewById(rootView, id);
      if (llGuaranteeFee == null) {
        break missingId;
      }

      id = R.id.tl_guarantee_info;
      LinearLayout tlGuaranteeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlGuaranteeInfo == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.ll_amount_tips;
      LinearLayout llAmountTips = ViewBindings.findChildViewById(rootView, id);
      if (llAmountTips == null) {
        break missingId;
      }

      // The last required lookup; reaching the return below means every id in this block resolved
      // to a non-null view of the declared type.
      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // Arguments are passed positionally in the constructor's parameter order. rootView is cast
      // here, so a wrong root type throws ClassCastException only after all the child lookups have
      // already succeeded.
      return new FragmentRmbBinding((NestedScrollView) rootView, antiFraudBanner, btnBindNamePhone,
          btnConfirm, clBank, clItem, clNamePhone, clPayer, clPhone, clRealName, clSumChannelTag,
          clSumEdit, depositAmountEt, discountTipsTv, divider, dividerView1, etName, etPayerName,
          etPhone, flBind, groupPayWayStatus, ivLogo, ivPayerTips, ivRight, ivTips, lRealName,
          llBindPhone, llDeposit01, phoneEmailLl, phoneNumberTv, phoneOrEmailTv, requestVerifyCodeTv,
          rvQuickAmount, rvQuickBank, tvAmountLimitTips, tvBankTag, tvChannelTag, tvCountDown,
          tvDepositAmountTag, tvKindTips, tvNameTag01, tvNameTag02, tvNameTag03, tvPayWay26Tag,
          tvPayerName, tvPayerTag, tvPayerTag02, tvPayerTag03, tvRmbTag, tvTag, tvTag01, tvTag02,
          tvTag03, tvTag2, tvTagIcon, tvTagRate, tvTagZeng, vDivider, vPayerDivider, vPayerDivider02,
          verifyCodeCet, verifyCodeLl, withdrawalBankGuaranteeRateTv, withdrawalInsuranceCb,
          withdrawalInsuranceCheckBoxRl, clPayerNameInfo, tvActualAmount, tvChannelTimes, llGuaranteeFee, tlGuaranteeInfo, llCountdown, llAmountTips, tvCountryCode);
    }
    // Reached only through a break, so id is the failed lookup's id; getResourceName turns it into
    // the full package:type/name form, and it throws Resources.NotFoundException instead if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, matching the null that the failed lookup returned, with
    // the resource name appended to the fixed prefix so the log shows which layout element is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
