/*
 * Binds the fragment_preferential_birthday_bonus layout, rooted at a NestedScrollView, with text
 * views for balance, date, notice and tips, an image view and a commit button. inflate builds the
 * tree and passes it to bind, which finds seven children by id, one after another. If each is
 * found, they go to the constructor. The first absent one ends the search and is named in a
 * NullPointerException.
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

public final class FragmentPreferentialBirthdayBonusBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the given view to NestedScrollView when building the result,
   * so any other root type throws ClassCastException there.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Nullable by annotation, though bind never passes null for any child.
   */
  @Nullable
  public final TextView birthdayBonusBalanceTv;

  @Nullable
  public final TextView birthdayBonusClaimNoticeTv;

  @Nullable
  public final Button birthdayBonusCommitBtn;

  @Nullable
  public final TextView birthdayBonusDateTv;

  @Nullable
  public final TextView birthdayBonusTipTitleTv;

  @Nullable
  public final ImageView birthdayBonusTopIv;

  @Nullable
  public final TextView tipsContentTv;

  /**
   * Copies each argument to its field without validation.
   */
  public FragmentPreferentialBirthdayBonusBinding(@NonNull NestedScrollView rootView,
      @Nullable TextView birthdayBonusBalanceTv, @Nullable TextView birthdayBonusClaimNoticeTv,
      @Nullable Button birthdayBonusCommitBtn, @Nullable TextView birthdayBonusDateTv,
      @Nullable TextView birthdayBonusTipTitleTv, @Nullable ImageView birthdayBonusTopIv,
      @Nullable TextView tipsContentTv) {
    this.rootView = rootView;
    this.birthdayBonusBalanceTv = birthdayBonusBalanceTv;
    this.birthdayBonusClaimNoticeTv = birthdayBonusClaimNoticeTv;
    this.birthdayBonusCommitBtn = birthdayBonusCommitBtn;
    this.birthdayBonusDateTv = birthdayBonusDateTv;
    this.birthdayBonusTipTitleTv = birthdayBonusTipTitleTv;
    this.birthdayBonusTopIv = birthdayBonusTopIv;
    this.tipsContentTv = tipsContentTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferentialBirthdayBonusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The same as inflating with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferentialBirthdayBonusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching is requested, so the add happens once, below.
    View root = inflater.inflate(R.layout.fragment_preferential_birthday_bonus, parent, false);
    // parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferentialBirthdayBonusBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // For example, if birthday_bonus_date_tv is missing, the balance, notice and commit views are
    // found first. id then holds the date view's id, and the three ids after it are never looked
    // up.
    missingId: {
      id = R.id.birthday_bonus_balance_tv;
      TextView birthdayBonusBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBonusBalanceTv == null) {
        break missingId;
      }

      id = R.id.birthday_bonus_claim_notice_tv;
      TextView birthdayBonusClaimNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBonusClaimNoticeTv == null) {
        break missingId;
      }

      id = R.id.birthday_bonus_commit_btn;
      Button birthdayBonusCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBonusCommitBtn == null) {
        break missingId;
      }

      id = R.id.birthday_bonus_date_tv;
      TextView birthdayBonusDateTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBonusDateTv == null) {
        break missingId;
      }

      id = R.id.birthday_bonus_tip_title_tv;
      TextView birthdayBonusTipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBonusTipTitleTv == null) {
        break missingId;
      }

      id = R.id.birthday_bonus_top_iv;
      // The assignment from the generic lookup throws ClassCastException if the view under this id
      // is not an ImageView.
      ImageView birthdayBonusTopIv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBonusTopIv == null) {
        break missingId;
      }

      id = R.id.tips_content_tv;
      TextView tipsContentTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsContentTv == null) {
        break missingId;
      }

      // Reached only after all seven views have been found.
      return new FragmentPreferentialBirthdayBonusBinding((NestedScrollView) rootView,
          birthdayBonusBalanceTv, birthdayBonusClaimNoticeTv, birthdayBonusCommitBtn,
          birthdayBonusDateTv, birthdayBonusTipTitleTv, birthdayBonusTopIv, tipsContentTv);
    }
    // Looks up the resource name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
