/*
 * Holds direct references to the views of the common_success_frg layout: a ConstraintLayout root
 * with text views, two buttons and four Group helpers. Both inflate methods create the layout and
 * pass its root to bind. Callers holding an already inflated view call bind directly. bind looks
 * up every required child by id and builds the holder through the constructor, so a returned
 * instance never has an empty field. getRoot returns the same view bind received, so code can show
 * getRoot() and then reach each child through the final public fields without further lookups.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class CommonSuccessFrgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView discountBalanceTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView gameTv;

  @NonNull
  public final TextView successBalanceTv;

  @NonNull
  public final Button successFinishBtn;

  @NonNull
  public final Button successGotPlayBtn;

  @NonNull
  public final TextView successPlatformTv;

  @NonNull
  public final TextView successTopTitleTv;

  @NonNull
  public final TextView tvBalanceTyj;

  @NonNull
  public final TextView tvPlatTyj;

  /**
   * Group views draw nothing themselves. Setting a Group's visibility applies it to every view the
   * layout lists as referenced by that Group, so one call can show or hide a block of views.
   */
  @NonNull
  public final Group vBalance;

  @NonNull
  public final Group vDiscount;

  @NonNull
  public final Group vPlat;

  @NonNull
  public final Group vTyj;

  /**
   * Stores the views exactly as given and checks nothing. bind is the path that guarantees each
   * argument is a child found under the root, so building an instance directly skips that
   * guarantee.
   */
  public CommonSuccessFrgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceTv,
      @NonNull TextView discountBalanceTv, @NonNull TextView discountTv, @NonNull TextView gameTv,
      @NonNull TextView successBalanceTv, @NonNull Button successFinishBtn,
      @NonNull Button successGotPlayBtn, @NonNull TextView successPlatformTv,
      @NonNull TextView successTopTitleTv, @NonNull TextView tvBalanceTyj,
      @NonNull TextView tvPlatTyj, @NonNull Group vBalance, @NonNull Group vDiscount,
      @NonNull Group vPlat, @NonNull Group vTyj) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.discountBalanceTv = discountBalanceTv;
    this.discountTv = discountTv;
    this.gameTv = gameTv;
    this.successBalanceTv = successBalanceTv;
    this.successFinishBtn = successFinishBtn;
    this.successGotPlayBtn = successGotPlayBtn;
    this.successPlatformTv = successPlatformTv;
    this.successTopTitleTv = successTopTitleTv;
    this.tvBalanceTyj = tvBalanceTyj;
    this.tvPlatTyj = tvPlatTyj;
    this.vBalance = vBalance;
    this.vDiscount = vDiscount;
    this.vPlat = vPlat;
    this.vTyj = vTyj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to build layout
   * params from, and the root starts detached.
   */
  @NonNull
  public static CommonSuccessFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSuccessFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only supplies layout
    // params, and inflate returns the inflated root itself rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.common_success_frg, parent, false);
    // Attachment is done here by hand after inflation, which keeps the layout params computed
    // above. When attachToParent is true the parent must be non-null, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all fifteen children in a fixed order and stops at the first absent one. For example,
   * if both discount_tv and game_tv were missing, only discount_tv would be named, because its
   * lookup runs first.
   */
  @NonNull
  public static CommonSuccessFrgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Every successful path leaves through the return at the end of this block. The code after the
    // block therefore runs only after a break, when id still holds the id whose lookup failed.
    missingId: {
      id = R.id.balance_tv;
      // findChildViewById searches the views below the root, not the root itself. Its generic
      // result is cast on assignment, so a view with this id but an unrelated type throws
      // ClassCastException instead of giving null.
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.discount_balance_tv;
      TextView discountBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountBalanceTv == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.game_tv;
      TextView gameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameTv == null) {
        break missingId;
      }

      id = R.id.success_balance_tv;
      TextView successBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (successBalanceTv == null) {
        break missingId;
      }

      id = R.id.success_finish_btn;
      Button successFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (successFinishBtn == null) {
        break missingId;
      }

      id = R.id.success_got_play_btn;
      Button successGotPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (successGotPlayBtn == null) {
        break missingId;
      }

      id = R.id.success_platform_tv;
      TextView successPlatformTv = ViewBindings.findChildViewById(rootView, id);
      if (successPlatformTv == null) {
        break missingId;
      }

      id = R.id.success_top_title_tv;
      TextView successTopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (successTopTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_balance_tyj;
      TextView tvBalanceTyj = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTyj == null) {
        break missingId;
      }

      id = R.id.tv_plat_tyj;
      TextView tvPlatTyj = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatTyj == null) {
        break missingId;
      }

      id = R.id.v_balance;
      // A Group is found like any other child because it is a View placed in the
      // ConstraintLayout's hierarchy.
      Group vBalance = ViewBindings.findChildViewById(rootView, id);
      if (vBalance == null) {
        break missingId;
      }

      id = R.id.v_discount;
      Group vDiscount = ViewBindings.findChildViewById(rootView, id);
      if (vDiscount == null) {
        break missingId;
      }

      id = R.id.v_plat;
      Group vPlat = ViewBindings.findChildViewById(rootView, id);
      if (vPlat == null) {
        break missingId;
      }

      id = R.id.v_tyj;
      Group vTyj = ViewBindings.findChildViewById(rootView, id);
      if (vTyj == null) {
        break missingId;
      }

      // None of the lookups checks the root's type, so a root that is not a ConstraintLayout
      // throws ClassCastException here, after every child was found.
      return new CommonSuccessFrgBinding((ConstraintLayout) rootView, balanceTv, discountBalanceTv,
          discountTv, gameTv, successBalanceTv, successFinishBtn, successGotPlayBtn,
          successPlatformTv, successTopTitleTv, tvBalanceTyj, tvPlatTyj, vBalance, vDiscount, vPlat,
          vTyj);
    }
    // Turns the numeric id into its resource name, such as "com.welvarix.yahu:id/balance_tv", so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no binding with a null @NonNull field can ever be built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
