/*
 * Binds the fragment_shipping_address layout, a LinearLayout root with a required
 * MarsSwipeRefreshLayout and RecyclerView below it. inflate creates the tree and passes it to
 * bind. bind checks both ids in order and either returns the binding or throws a
 * NullPointerException naming the first one missing.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.welvarix.yahu.R;

public final class FragmentShippingAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MarsSwipeRefreshLayout commonSwipe;

  @NonNull
  public final RecyclerView shippingAddressRv;

  public FragmentShippingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MarsSwipeRefreshLayout commonSwipe, @NonNull RecyclerView shippingAddressRv) {
    this.rootView = rootView;
    this.commonSwipe = commonSwipe;
    this.shippingAddressRv = shippingAddressRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root stays detached and its XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root is returned; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_swipe;
      // Only descendants of rootView are searched. The typed assignment casts the result, so a
      // different view class under this id throws ClassCastException.
      MarsSwipeRefreshLayout commonSwipe = ViewBindings.findChildViewById(rootView, id);
      if (commonSwipe == null) {
        break missingId;
      }

      id = R.id.shipping_address_rv;
      RecyclerView shippingAddressRv = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressRv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails if the layout's top view is any other class.
      return new FragmentShippingAddressBinding((LinearLayout) rootView, commonSwipe,
          shippingAddressRv);
    }
    // Reports the id stored at the failing step, for example a name ending in
    // id/shipping_address_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
