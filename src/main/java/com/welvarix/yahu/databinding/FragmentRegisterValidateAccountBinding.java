/*
 * Binds the four child views of fragment_register_validate_account, whose root is a LinearLayout,
 * into one holder with final fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves the text view, the RecyclerView and the two buttons by ID, and throws if any
 * of them is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentRegisterValidateAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contactCsTv;

  @NonNull
  public final RecyclerView validateAccountListRv;

  /**
   * This holds the view with ID validate_account_mine_2_login_btn, so search by that ID, not the
   * field name, when editing the layout.
   */
  @NonNull
  public final Button mineLoginBtn;

  @NonNull
  public final Button notMineRegisterBtn;

  public FragmentRegisterValidateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactCsTv, @NonNull RecyclerView validateAccountListRv,
      @NonNull Button mineLoginBtn, @NonNull Button notMineRegisterBtn) {
    this.rootView = rootView;
    this.contactCsTv = contactCsTv;
    this.validateAccountListRv = validateAccountListRv;
    this.mineLoginBtn = mineLoginBtn;
    this.notMineRegisterBtn = notMineRegisterBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterValidateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflation itself never attaches, so the
   * returned view is the layout root that bind casts to LinearLayout.
   */
  @NonNull
  public static FragmentRegisterValidateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_validate_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterValidateAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contact_cs_tv;
      TextView contactCsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactCsTv == null) {
        break missingId;
      }

      id = R.id.validate_account_list_rv;
      RecyclerView validateAccountListRv = ViewBindings.findChildViewById(rootView, id);
      if (validateAccountListRv == null) {
        break missingId;
      }

      id = R.id.validate_account_mine_2_login_btn;
      Button mineLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineLoginBtn == null) {
        break missingId;
      }

      id = R.id.validate_account_not_mine_2_register_btn;
      Button notMineRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (notMineRegisterBtn == null) {
        break missingId;
      }

      // This is reached only after all four lookups returned views.
      return new FragmentRegisterValidateAccountBinding((LinearLayout) rootView, contactCsTv,
          validateAccountListRv, mineLoginBtn, notMineRegisterBtn);
    }
    // Only the first missing ID is reported: if both buttons are absent, the message names
    // validate_account_mine_2_login_btn because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
