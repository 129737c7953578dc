/*
 * Gives typed access to an image view and a text view in the item_network_doamin_status layout,
 * under a LinearLayout root. The inflate overloads build the tree and pass it to bind. bind
 * requires iv_state and then tv_domain; if either is absent, it throws with that id's resource
 * name instead of returning a partial binding.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ItemNetworkDoaminStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvDomain;

  private ItemNetworkDoaminStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivState, @NonNull TextView tvDomain) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvDomain = tvDomain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworkDoaminStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworkDoaminStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params without attaching. Attaching happens only when asked, and a null
    // parent then fails at addView.
    View root = inflater.inflate(R.layout.item_network_doamin_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkDoaminStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // Reached only after iv_state was found, so a failure here always reports tv_domain.
      id = R.id.tv_domain;
      TextView tvDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvDomain == null) {
        break missingId;
      }

      return new ItemNetworkDoaminStatusBinding((LinearLayout) rootView, ivState, tvDomain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
