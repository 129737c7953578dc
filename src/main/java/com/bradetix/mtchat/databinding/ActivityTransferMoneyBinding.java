/*
 * Binds the activity_transfer_money layout. bind looks up eight child views by id, among them an
 * EditText, a HeadView, a Button and five TextViews, then builds the binding around the
 * LinearLayout root. inflate builds the tree and always goes through bind, so a layout missing any
 * of these ids never yields a binding; bind throws a NullPointerException naming the id instead.
 * getRoot returns the root for use as the content view.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ActivityTransferMoneyBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot. The child fields are public and final, so each stays bound
   * to the view found at bind time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTransfer;

  @NonNull
  public final HeadView tmIv;

  @NonNull
  public final TextView tmTv;

  @NonNull
  public final Button transferBtn;

  @NonNull
  public final TextView transferDescTv;

  @NonNull
  public final TextView transferDwTv;

  @NonNull
  public final TextView transferEditDescTv;

  @NonNull
  public final TextView transferJeTv;

  /**
   * Private; only bind calls it, after the eighth lookup has passed.
   */
  private ActivityTransferMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTransfer, @NonNull HeadView tmIv, @NonNull TextView tmTv,
      @NonNull Button transferBtn, @NonNull TextView transferDescTv,
      @NonNull TextView transferDwTv, @NonNull TextView transferEditDescTv,
      @NonNull TextView transferJeTv) {
    this.rootView = rootView;
    this.etTransfer = etTransfer;
    this.tmIv = tmIv;
    this.tmTv = tmTv;
    this.transferBtn = transferBtn;
    this.transferDescTv = transferDescTv;
    this.transferDwTv = transferDwTv;
    this.transferEditDescTv = transferEditDescTv;
    this.transferJeTv = transferJeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters are not sized to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; the root is attached below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transfer_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferMoneyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in the order of the fields. Each one overwrites id before searching, so the
    // value left at a break is the id that was not found.
    missingId: {
      id = R.id.et_transfer;
      EditText etTransfer = ViewBindings.findChildViewById(rootView, id);
      if (etTransfer == null) {
        break missingId;
      }

      id = R.id.tm_iv;
      HeadView tmIv = ViewBindings.findChildViewById(rootView, id);
      if (tmIv == null) {
        break missingId;
      }

      id = R.id.tm_tv;
      TextView tmTv = ViewBindings.findChildViewById(rootView, id);
      if (tmTv == null) {
        break missingId;
      }

      id = R.id.transfer_btn;
      Button transferBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferBtn == null) {
        break missingId;
      }

      id = R.id.transfer_desc_tv;
      TextView transferDescTv = ViewBindings.findChildViewById(rootView, id);
      if (transferDescTv == null) {
        break missingId;
      }

      id = R.id.transfer_dw_tv;
      TextView transferDwTv = ViewBindings.findChildViewById(rootView, id);
      if (transferDwTv == null) {
        break missingId;
      }

      id = R.id.transfer_edit_desc_tv;
      TextView transferEditDescTv = ViewBindings.findChildViewById(rootView, id);
      if (transferEditDescTv == null) {
        break missingId;
      }

      id = R.id.transfer_je_tv;
      TextView transferJeTv = ViewBindings.findChildViewById(rootView, id);
      if (transferJeTv == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root has another type.
      return new ActivityTransferMoneyBinding((LinearLayout) rootView, etTransfer, tmIv, tmTv,
          transferBtn, transferDescTv, transferDwTv, transferEditDescTv, transferJeTv);
    }
    // For example, if tm_tv is absent, etTransfer and tmIv are found, the break comes at tm_tv,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
