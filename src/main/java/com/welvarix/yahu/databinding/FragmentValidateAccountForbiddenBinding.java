/*
 * Binds the fragment_validate_account_forbidden layout: a ConstraintLayout root and three
 * TextViews found by id. Both inflate overloads end in bind, which looks the three ids up in order
 * and hands them to the constructor, or throws naming the first id it cannot find.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentValidateAccountForbiddenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView contactCsTv;

  @NonNull
  public final TextView errorTv;

  /**
   * Stores the views without checks; bind is what guarantees that none is null.
   */
  public FragmentValidateAccountForbiddenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTv, @NonNull TextView contactCsTv, @NonNull TextView errorTv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.contactCsTv = contactCsTv;
    this.errorTv = errorTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateAccountForbiddenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateAccountForbiddenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated layout, not parent, comes back for binding.
    // Parent is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_validate_account_forbidden, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateAccountForbiddenBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw. The return inside runs only when
    // account_tv, contact_cs_tv and error_tv are all present.
    missingId: {
      id = R.id.account_tv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.contact_cs_tv;
      TextView contactCsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactCsTv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout.
      return new FragmentValidateAccountForbiddenBinding((ConstraintLayout) rootView, accountTv,
          contactCsTv, errorTv);
    }
    // id holds the failed lookup, and getResourceName gives its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
