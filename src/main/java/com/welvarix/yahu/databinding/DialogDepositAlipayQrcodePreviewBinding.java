/*
 * Gives typed access to the views of the preview layout this class inflates: an inner
 * ConstraintLayout, a close ImageButton, a preview ImageView and two TextViews, all under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind finds the five
 * children by id and constructs the binding, or throws naming the first id it could not find.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogDepositAlipayQrcodePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested beneath the root, distinct from rootView; getRoot returns the outer
   * one.
   */
  @NonNull
  public final ConstraintLayout card;

  /**
   * Typed as ImageButton, so a view with id ib_close of a plain ImageView class would fail the
   * cast in bind, even though ImageButton itself extends ImageView.
   */
  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  public DialogDepositAlipayQrcodePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull ImageButton ibClose, @NonNull ImageView ivPreview,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.ibClose = ibClose;
    this.ivPreview = ivPreview;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositAlipayQrcodePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is unattached and
    // carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositAlipayQrcodePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_deposit_alipay_qrcode_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositAlipayQrcodePreviewBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first one missing is reported by its id.
    int id;
    // Lookups run in field order, card first. A missing ib_close sets id to R.id.ib_close before
    // the break, and that is the id named in the exception.
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must also be a ConstraintLayout or
      // this cast throws.
      return new DialogDepositAlipayQrcodePreviewBinding((ConstraintLayout) rootView, card, ibClose,
          ivPreview, tvHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
