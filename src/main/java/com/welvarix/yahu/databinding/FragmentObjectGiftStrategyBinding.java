/*
 * Binds the fragment_object_gift_strategy layout, whose LinearLayout root must contain a TextView
 * with ID contact_cs_tv; inflate creates the layout and calls bind, which finds that one view or
 * throws NullPointerException naming the ID.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentObjectGiftStrategyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contactCsTv;

  public FragmentObjectGiftStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactCsTv) {
    this.rootView = rootView;
    this.contactCsTv = contactCsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectGiftStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectGiftStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies LayoutParams here; attaching happens afterward by addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_object_gift_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectGiftStrategyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_cs_tv;
      TextView contactCsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactCsTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds, so a root of another type
      // throws ClassCastException rather than the missing-ID error.
      return new FragmentObjectGiftStrategyBinding((LinearLayout) rootView, contactCsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
