/*
 * Inflates the fragment_register_by_account_name layout and exposes seventeen of its children as
 * final fields. The root is a NestedScrollView containing an account name input, two password
 * inputs, error texts, show-or-hide and statement check boxes, a commit Button and several
 * LinearLayout wrappers. Both inflate overloads call bind, which looks up the children in
 * alphabetical id order and only then calls the constructor, so a binding from bind has no null
 * field. The binding only holds references; it attaches no listeners and keeps no input state.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentRegisterByAccountNameBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot; bind requires the layout's top view to be a
   * NestedScrollView.
   */
  public final NestedScrollView rootView;

  public final LinearLayout accountLayout;

  public final ImageView bottomImage;

  public final LinearLayout passwordAgainLayout;

  public final LinearLayout passwordLayout;

  /**
   * Bound from register_account_commit_btn; several fields here drop the register_ prefix or the
   * type suffix of their ids, so map names back through bind.
   */
  public final Button commitButton;

  public final TextView accountErrorText;

  public final ClearableEditText accountNameInput;

  public final ClearableEditText passwordAgainInput;

  public final ClearableEditText passwordInput;

  public final CheckBox statementStatusCheckBox;

  public final TextView hasAccountLoginText;

  public final TextView passwordAgainErrorText;

  /**
   * Bound from register_password_again_show_or_not_cb; it and passwordToggleCheckBox are plain
   * CheckBoxes, and this binding links neither to any password input.
   */
  public final CheckBox passwordAgainToggleCheckBox;

  public final TextView passwordErrorText;

  public final CheckBox passwordToggleCheckBox;

  public final TextView statementText;

  public final LinearLayout statementLayout;

  /**
   * The eighteen parameters come in a fixed order and several share a type, so passing two
   * TextViews or CheckBoxes swapped would still compile; bind keeps the order matched.
   */
  public FragmentRegisterByAccountNameBinding(NestedScrollView rootView,
      LinearLayout accountLayout, ImageView bottomImage,
      LinearLayout passwordAgainLayout, LinearLayout passwordLayout,
      Button commitButton, TextView accountErrorText,
      ClearableEditText accountNameInput,
      ClearableEditText passwordAgainInput, ClearableEditText passwordInput,
      CheckBox statementStatusCheckBox, TextView hasAccountLoginText,
      TextView passwordAgainErrorText, CheckBox passwordAgainToggleCheckBox,
      TextView passwordErrorText, CheckBox passwordToggleCheckBox,
      TextView statementText, LinearLayout statementLayout) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.bottomImage = bottomImage;
    this.passwordAgainLayout = passwordAgainLayout;
    this.passwordLayout = passwordLayout;
    this.commitButton = commitButton;
    this.accountErrorText = accountErrorText;
    this.accountNameInput = accountNameInput;
    this.passwordAgainInput = passwordAgainInput;
    this.passwordInput = passwordInput;
    this.statementStatusCheckBox = statementStatusCheckBox;
    this.hasAccountLoginText = hasAccountLoginText;
    this.passwordAgainErrorText = passwordAgainErrorText;
    this.passwordAgainToggleCheckBox = passwordAgainToggleCheckBox;
    this.passwordErrorText = passwordErrorText;
    this.passwordToggleCheckBox = passwordToggleCheckBox;
    this.statementText = statementText;
    this.statementLayout = statementLayout;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentRegisterByAccountNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRegisterByAccountNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand, so the returned root is the NestedScrollView itself;
    // parent only informs layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register_by_account_name, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRegisterByAccountNameBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that child's id, skipping the
    // constructor. Example: with account_layout and bottom_image present but password_again_layout
    // absent, the third check breaks and the message names password_again_layout; later children
    // are never looked up.
    missingId: {
      id = R.id.account_layout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.bottom_image;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.password_again_layout;
      LinearLayout passwordAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.register_account_commit_btn;
      Button commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.register_account_error_tv;
      TextView accountErrorText = ViewBindings.findChildViewById(rootView, id);
      if (accountErrorText == null) {
        break missingId;
      }

      id = R.id.register_account_name_et;
      // findChildViewById is generic, so if the view under this id is not a ClearableEditText, the
      // assignment throws ClassCastException rather than returning null.
      ClearableEditText accountNameInput = ViewBindings.findChildViewById(rootView, id);
      if (accountNameInput == null) {
        break missingId;
      }

      id = R.id.register_account_password_again_et;
      ClearableEditText passwordAgainInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainInput == null) {
        break missingId;
      }

      id = R.id.register_account_password_et;
      ClearableEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.register_account_statement_status_cb;
      CheckBox statementStatusCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (statementStatusCheckBox == null) {
        break missingId;
      }

      id = R.id.register_has_account_login_tv;
      TextView hasAccountLoginText = ViewBindings.findChildViewById(rootView, id);
      if (hasAccountLoginText == null) {
        break missingId;
      }

      id = R.id.register_password_again_error_tv;
      TextView passwordAgainErrorText = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainErrorText == null) {
        break missingId;
      }

      id = R.id.register_password_again_show_or_not_cb;
      CheckBox passwordAgainToggleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainToggleCheckBox == null) {
        break missingId;
      }

      id = R.id.register_password_error_tv;
      TextView passwordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorText == null) {
        break missingId;
      }

      id = R.id.register_password_show_or_not_cb;
      CheckBox passwordToggleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggleCheckBox == null) {
        break missingId;
      }

      id = R.id.register_statement_tv;
      TextView statementText = ViewBindings.findChildViewById(rootView, id);
      if (statementText == null) {
        break missingId;
      }

      id = R.id.statement_layout;
      LinearLayout statementLayout = ViewBindings.findChildViewById(rootView, id);
      if (statementLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView, otherwise it throws
      // ClassCastException.
      return new FragmentRegisterByAccountNameBinding((NestedScrollView) rootView, accountLayout,
          bottomImage, passwordAgainLayout, passwordLayout, commitButton, accountErrorText,
          accountNameInput, passwordAgainInput, passwordInput, statementStatusCheckBox,
          hasAccountLoginText, passwordAgainErrorText, passwordAgainToggleCheckBox,
          passwordErrorText, passwordToggleCheckBox, statementText, statementLayout);
    }
    // getResourceName gives the id's full name, such as package:id/statement_layout, so the
    // exception names the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
