/*
 * Provides typed views for the dialog_withdrawal_fee layout: a ConstraintLayout root with a plain
 * divider view, a LinearLayout, a RecyclerView and three TextViews. Creation goes through inflate,
 * which builds the view tree and hands it to bind. bind resolves all six children, throws on the
 * first one missing, and otherwise returns a holder whose public fields never change afterwards.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class DialogWithdrawalFeeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor takes its arguments as they are; only bind proves they are non-null.
   */
  public DialogWithdrawalFeeBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerList,
      @NonNull TextView tipsTv, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.linearLayout = linearLayout;
    this.recyclerList = recyclerList;
    this.tipsTv = tipsTv;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawalFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawalFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater never attaches. addView below does that, and
    // throws a NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_withdrawal_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalFeeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed check breaks out of this block, skipping the return. The code after the block
    // turns the last id tried into the error message.
    missingId: {
      // line is looked up as a plain View, so any view type with that id satisfies it.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type fails with a ClassCastException only
      // once every child has been found.
      return new DialogWithdrawalFeeBinding((ConstraintLayout) rootView, line, linearLayout,
          recyclerList, tipsTv, tvOk, tvTitle);
    }
    // The message carries the full resource name, for example "com.welvarix.yahu:id/recycler_list" if
    // only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
