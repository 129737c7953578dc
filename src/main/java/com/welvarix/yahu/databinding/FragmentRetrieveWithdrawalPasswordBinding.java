/*
 * Provides a typed handle to every required child of the withdrawal-password retrieval layout, so
 * callers reach the widgets through fields instead of repeated lookups. A caller uses one of the
 * inflate overloads, or calls bind on a view it has already inflated. bind resolves each ID in a
 * fixed order and passes the results to the constructor. If any view is absent, no binding is
 * built and a NullPointerException names the first ID that was not found.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentRetrieveWithdrawalPasswordBinding implements ViewBinding {
  /**
   * Holds the layout's top-level view itself, not a child: bind casts the view it receives to
   * ConstraintLayout and stores it here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper, not a container. Setting its visibility changes every
   * view it references, so it can show or hide the account section in one call.
   */
  @NonNull
  public final Group accountGroup;

  @NonNull
  public final LinearLayout accountLl;

  @NonNull
  public final TextView appealTv;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final TextView errorTipTv;

  @NonNull
  public final ClearableEditText gameAccountCet;

  @NonNull
  public final LinearLayout phoneEmailLl;

  @NonNull
  public final ClearableEditText phoneOrEmailCet;

  @NonNull
  public final TextView phoneOrEmailTv;

  @NonNull
  public final TextView requestVerifyCodeTv;

  @NonNull
  public final ClearableEditText verifyCodeCet;

  @NonNull
  public final LinearLayout verifyCodeLl;

  public FragmentRetrieveWithdrawalPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group accountGroup, @NonNull LinearLayout accountLl, @NonNull TextView appealTv,
      @NonNull Button confirmBtn, @NonNull View dividerView, @NonNull View dividerView1,
      @NonNull TextView errorTipTv, @NonNull ClearableEditText gameAccountCet,
      @NonNull LinearLayout phoneEmailLl, @NonNull ClearableEditText phoneOrEmailCet,
      @NonNull TextView phoneOrEmailTv, @NonNull TextView requestVerifyCodeTv,
      @NonNull ClearableEditText verifyCodeCet, @NonNull LinearLayout verifyCodeLl) {
    this.rootView = rootView;
    this.accountGroup = accountGroup;
    this.accountLl = accountLl;
    this.appealTv = appealTv;
    this.confirmBtn = confirmBtn;
    this.dividerView = dividerView;
    this.dividerView1 = dividerView1;
    this.errorTipTv = errorTipTv;
    this.gameAccountCet = gameAccountCet;
    this.phoneEmailLl = phoneEmailLl;
    this.phoneOrEmailCet = phoneOrEmailCet;
    this.phoneOrEmailTv = phoneOrEmailTv;
    this.requestVerifyCodeTv = requestVerifyCodeTv;
    this.verifyCodeCet = verifyCodeCet;
    this.verifyCodeLl = verifyCodeLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes in the XML are not resolved against
   * any container.
   */
  @NonNull
  public static FragmentRetrieveWithdrawalPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetrieveWithdrawalPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its LayoutParams are generated for the root, but attaching is
    // left to the next step. That way bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_retrieve_withdrawal_password, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetrieveWithdrawalPasswordBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, and the code after the block reports that ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call. Only a
    // run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.account_group;
      // ViewBindings.findChildViewById searches the root's descendants and not the root view
      // itself. The generic return type is inferred from the local variable's type.
      Group accountGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountGroup == null) {
        break missingId;
      }

      id = R.id.account_ll;
      LinearLayout accountLl = ViewBindings.findChildViewById(rootView, id);
      if (accountLl == null) {
        break missingId;
      }

      id = R.id.appeal_tv;
      TextView appealTv = ViewBindings.findChildViewById(rootView, id);
      if (appealTv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.divider_view1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.error_tip_tv;
      TextView errorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTipTv == null) {
        break missingId;
      }

      id = R.id.game_account_cet;
      ClearableEditText gameAccountCet = ViewBindings.findChildViewById(rootView, id);
      if (gameAccountCet == null) {
        break missingId;
      }

      id = R.id.phone_email_ll;
      LinearLayout phoneEmailLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneEmailLl == null) {
        break missingId;
      }

      id = R.id.phone_or_email_cet;
      ClearableEditText phoneOrEmailCet = ViewBindings.findChildViewById(rootView, id);
      if (phoneOrEmailCet == null) {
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

      // The cast throws ClassCastException if the layout's root element is ever changed from a
      // ConstraintLayout.
      return new FragmentRetrieveWithdrawalPasswordBinding((ConstraintLayout) rootView, accountGroup,
          accountLl, appealTv, confirmBtn, dividerView, dividerView1, errorTipTv, gameAccountCet,
          phoneEmailLl, phoneOrEmailCet, phoneOrEmailTv, requestVerifyCodeTv, verifyCodeCet,
          verifyCodeLl);
    }
    // Example: if account_group is found but account_ll is not, id still equals R.id.account_ll.
    // The message then ends with its full resource name, in the form package:id/account_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
