/*
 * Gives typed access to the dialog_welfare_filter layout: its close icon, bottom button row,
 * options list, title, and the confirm and reset texts. inflate produces the view tree and defers
 * to bind, which finds each child beneath the root and builds a holder with final fields. A caller
 * that already has the inflated root may call bind directly. A layout lacking any of the six
 * children makes bind throw instead of returning a partial holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

@SuppressWarnings("all")
public final class DialogWelfareFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final RecyclerView rvFilterOptions;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns without validation; only bind checks that every view was found.
   */
  public DialogWelfareFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBottomButtons,
      @NonNull RecyclerView rvFilterOptions, @NonNull TextView tvConfirm, @NonNull TextView tvReset,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBottomButtons = llBottomButtons;
    this.rvFilterOptions = rvFilterOptions;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelfareFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout parameters for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelfareFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked, happens through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_welfare_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelfareFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed check breaks to the throw after this block, with id still holding the
    // identifier that was just searched. The return is reached only after all six views are found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_buttons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.rv_filter_options;
      RecyclerView rvFilterOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterOptions == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with a ClassCastException,
      // and only after all lookups have succeeded.
      return new DialogWelfareFilterBinding((ConstraintLayout) rootView, ivClose, llBottomButtons,
          rvFilterOptions, tvConfirm, tvReset, tvTitle);
    }
    // getResourceName gives the full package:type/name form. For example,
    // "com.welvarix.yahu:id/tv_reset" is reported when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
