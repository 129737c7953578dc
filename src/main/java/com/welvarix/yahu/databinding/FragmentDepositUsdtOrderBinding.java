/*
 * Gives typed access to the root ConstraintLayout and nineteen child views of the
 * fragment_deposit_usdt_order layout: two ImageViews, a LinearLayout, a CountTimerView and fifteen
 * TextViews. Both inflate overloads build the tree from that layout and pass it to bind. bind
 * resolves each child by ID in a fixed order and either returns a filled instance or throws an
 * exception naming the first ID it could not find. Every field is final and non-null once
 * construction succeeds.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.CountTimerView;
import com.welvarix.yahu.R;

public final class FragmentDepositUsdtOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llHeadRight;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBg;

  /**
   * Declared as CountTimerView; if the view under this ID is another class, the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final CountTimerView tvCountTime;

  @NonNull
  public final TextView tvPaymentAddress;

  @NonNull
  public final TextView tvPaymentAddressCopy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSaveImg;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTag01;

  @NonNull
  public final TextView tvTag03;

  @NonNull
  public final TextView tvTag04;

  @NonNull
  public final TextView tvTag05;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTagIcon;

  @NonNull
  public final TextView tvTagRate;

  @NonNull
  public final TextView tvTagZeng;

  /**
   * Takes the views in the same order bind finds them. It does no lookup or null check of its own,
   * so any other caller must pass views from this layout.
   */
  public FragmentDepositUsdtOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQrCode, @NonNull LinearLayout llHeadRight,
      @NonNull TextView tvAmount, @NonNull TextView tvBg, @NonNull CountTimerView tvCountTime,
      @NonNull TextView tvPaymentAddress, @NonNull TextView tvPaymentAddressCopy,
      @NonNull TextView tvProtocol, @NonNull TextView tvSaveImg, @NonNull TextView tvTag,
      @NonNull TextView tvTag01, @NonNull TextView tvTag03, @NonNull TextView tvTag04,
      @NonNull TextView tvTag05, @NonNull TextView tvTag2, @NonNull TextView tvTagIcon,
      @NonNull TextView tvTagRate, @NonNull TextView tvTagZeng) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.llHeadRight = llHeadRight;
    this.tvAmount = tvAmount;
    this.tvBg = tvBg;
    this.tvCountTime = tvCountTime;
    this.tvPaymentAddress = tvPaymentAddress;
    this.tvPaymentAddressCopy = tvPaymentAddressCopy;
    this.tvProtocol = tvProtocol;
    this.tvSaveImg = tvSaveImg;
    this.tvTag = tvTag;
    this.tvTag01 = tvTag01;
    this.tvTag03 = tvTag03;
    this.tvTag04 = tvTag04;
    this.tvTag05 = tvTag05;
    this.tvTag2 = tvTag2;
    this.tvTagIcon = tvTagIcon;
    this.tvTagRate = tvTagRate;
    this.tvTagZeng = tvTagZeng;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositUsdtOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root comes back detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositUsdtOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // with addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_deposit_usdt_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositUsdtOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups run in a fixed order and id is updated before each one, so the first null found
    // leaves the block with id naming that view, and the views after it are not searched. For
    // example, with iv_logo present and iv_qr_code absent, the message names iv_qr_code.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_head_right;
      LinearLayout llHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (llHeadRight == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      // The generic lookup is cast to the declared type on assignment, so a view of another class
      // under this ID throws here rather than returning null.
      CountTimerView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_payment_address;
      TextView tvPaymentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAddress == null) {
        break missingId;
      }

      id = R.id.tv_payment_address_copy;
      TextView tvPaymentAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAddressCopy == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_save_img;
      TextView tvSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImg == null) {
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

      id = R.id.tv_tag_03;
      TextView tvTag03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag03 == null) {
        break missingId;
      }

      id = R.id.tv_tag_04;
      TextView tvTag04 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag04 == null) {
        break missingId;
      }

      id = R.id.tv_tag_05;
      TextView tvTag05 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag05 == null) {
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

      // Reached only after all nineteen lookups succeed; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new FragmentDepositUsdtOrderBinding((ConstraintLayout) rootView, ivLogo, ivQrCode,
          llHeadRight, tvAmount, tvBg, tvCountTime, tvPaymentAddress, tvPaymentAddressCopy,
          tvProtocol, tvSaveImg, tvTag, tvTag01, tvTag03, tvTag04, tvTag05, tvTag2, tvTagIcon,
          tvTagRate, tvTagZeng);
    }
    // Reached only through a break; getResourceName turns the failed int ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
