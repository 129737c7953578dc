/*
 * Binds the views of the fragment_preferential_free_chips layout to typed final fields, so a
 * screen reaches them without repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind finds five required children by id, casts the root to NestedScrollView and
 * returns one holder. A missing child ends binding with an exception that names its id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentPreferentialFreeChipsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView bonusTv;

  @NonNull
  public final Button commitBtn;

  @NonNull
  public final TextView tipTitleTv;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView tipsContentTv;

  public FragmentPreferentialFreeChipsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bonusTv, @NonNull Button commitBtn, @NonNull TextView tipTitleTv,
      @NonNull ImageView topIv, @NonNull TextView tipsContentTv) {
    this.rootView = rootView;
    this.bonusTv = bonusTv;
    this.commitBtn = commitBtn;
    this.tipTitleTv = tipTitleTv;
    this.topIv = topIv;
    this.tipsContentTv = tipsContentTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferentialFreeChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferentialFreeChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that suit it. The false
    // argument means the inflater never attaches the root, so the check below attaches it at most
    // once.
    View root = inflater.inflate(R.layout.fragment_preferential_free_chips, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferentialFreeChipsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried.
    // For example, if the bonus text is found but the commit button is not, id stays
    // free_chips_commit_btn and the exception below names that entry.
    missingId: {
      id = R.id.free_chips_bonus_tv;
      TextView bonusTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusTv == null) {
        break missingId;
      }

      id = R.id.free_chips_commit_btn;
      Button commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.free_chips_tip_title_tv;
      TextView tipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleTv == null) {
        break missingId;
      }

      id = R.id.free_chips_top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.tips_content_tv;
      TextView tipsContentTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsContentTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentPreferentialFreeChipsBinding((NestedScrollView) rootView, bonusTv,
          commitBtn, tipTitleTv, topIv, tipsContentTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
