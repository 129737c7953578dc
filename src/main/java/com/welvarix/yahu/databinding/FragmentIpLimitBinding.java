/*
 * Gives typed access to the two children of the fragment_ip_limit layout, a Button and a TextView,
 * plus the root LinearLayout. inflate creates the layout and passes its root to bind. bind returns
 * a binding only if both ids are found under the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentIpLimitBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout's top element must be of that
   * type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btContactOnlineCustomer;

  @NonNull
  public final TextView tvIpLocation;

  public FragmentIpLimitBinding(@NonNull LinearLayout rootView,
      @NonNull Button btContactOnlineCustomer, @NonNull TextView tvIpLocation) {
    this.rootView = rootView;
    this.btContactOnlineCustomer = btContactOnlineCustomer;
    this.tvIpLocation = tvIpLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIpLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIpLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root. bind needs that root, and the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_ip_limit, parent, false);
    // Needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up bt_contact_online_customer first, then tv_ip_location.
   */
  @NonNull
  public static FragmentIpLimitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_contact_online_customer;
      Button btContactOnlineCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btContactOnlineCustomer == null) {
        break missingId;
      }

      id = R.id.tv_ip_location;
      TextView tvIpLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvIpLocation == null) {
        break missingId;
      }

      // Both lookups returned views, so the two fields are non-null.
      return new FragmentIpLimitBinding((LinearLayout) rootView, btContactOnlineCustomer,
          tvIpLocation);
    }
    // Example: if tv_ip_location is missing, id holds R.id.tv_ip_location after the second lookup
    // breaks out, and that id's resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
