/*
 * Binds the dialog_transfer_platform_select_fragment layout: a LinearLayout root with a close
 * image, a RecyclerView, a title text view, a MagicIndicator tab strip and a description text
 * view. inflate builds the tree and passes it to bind, which resolves the five children in order
 * and builds the object only when all are present. The class only holds references and sets no
 * adapter or indicator state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogTransferPlatformSelectFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This class sets no adapter or layout manager; a RecyclerView shows no items until both are
   * supplied.
   */
  @NonNull
  public final RecyclerView accountRecycler;

  /**
   * A tab-strip view from the MagicIndicator library; the binding configures no navigator for it.
   */
  @NonNull
  public final MagicIndicator accountTypeIndicator;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView platformDescTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The parameter order follows bind's lookup order, not the field declaration order; titleTv and
   * platformDescTv share a type, so swapping them would still compile.
   */
  public DialogTransferPlatformSelectFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull RecyclerView accountRecycler,
      @NonNull TextView titleTv, @NonNull MagicIndicator accountTypeIndicator,
      @NonNull TextView platformDescTv) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.accountRecycler = accountRecycler;
    this.titleTv = titleTv;
    this.accountTypeIndicator = accountTypeIndicator;
    this.platformDescTv = platformDescTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferPlatformSelectFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferPlatformSelectFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is handled below.
    View root = inflater.inflate(R.layout.dialog_transfer_platform_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferPlatformSelectFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // Each break leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.transfer_choose_account_close_iv;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.transfer_choose_account_recycler;
      RecyclerView accountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accountRecycler == null) {
        break missingId;
      }

      id = R.id.transfer_choose_account_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // For example, if transfer_choose_account_type_mi is absent, the first three lookups
      // succeed, id becomes that ID and the message names it.
      id = R.id.transfer_choose_account_type_mi;
      MagicIndicator accountTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeIndicator == null) {
        break missingId;
      }

      id = R.id.transfer_platform_desc_tv;
      TextView platformDescTv = ViewBindings.findChildViewById(rootView, id);
      if (platformDescTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new DialogTransferPlatformSelectFragmentBinding((LinearLayout) rootView, closeImage,
          accountRecycler, titleTv, accountTypeIndicator, platformDescTv);
    }
    // The resource name makes the exception message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
