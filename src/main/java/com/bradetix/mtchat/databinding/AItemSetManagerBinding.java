/*
 * Holds typed references to the views of the a_item_set_manager layout: a LinearLayout root
 * holding the roles text, a HeadView and a text view. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id and stops at the first one that is absent,
 * so a binding is only built when all three exist. Callers then use getRoot to place the row and
 * the public fields to fill it.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class AItemSetManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView roles;

  @NonNull
  public final HeadView setManagerIv;

  @NonNull
  public final TextView setManagerTv;

  private AItemSetManagerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView roles,
      @NonNull HeadView setManagerIv, @NonNull TextView setManagerTv) {
    this.rootView = rootView;
    this.roles = roles;
    this.setManagerIv = setManagerIv;
    this.setManagerTv = setManagerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AItemSetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AItemSetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root rather than the parent, so bind
    // always receives the LinearLayout. A non-null parent still lets inflate create layout params
    // suited to that parent.
    View root = inflater.inflate(R.layout.a_item_set_manager, parent, false);
    if (attachToParent) {
      // Passing attachToParent true requires a non-null parent; the one-argument overload passes
      // false and never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AItemSetManagerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.roles;
      AppCompatTextView roles = ViewBindings.findChildViewById(rootView, id);
      if (roles == null) {
        break missingId;
      }

      id = R.id.set_manager_iv;
      HeadView setManagerIv = ViewBindings.findChildViewById(rootView, id);
      if (setManagerIv == null) {
        break missingId;
      }

      id = R.id.set_manager_tv;
      TextView setManagerTv = ViewBindings.findChildViewById(rootView, id);
      if (setManagerTv == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here, not the missing-id error.
      return new AItemSetManagerBinding((LinearLayout) rootView, roles, setManagerIv,
          setManagerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if set_manager_iv is absent, id still holds R.id.set_manager_iv at the break,
    // and the message ends with its full resource name of the form package:id/set_manager_iv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
