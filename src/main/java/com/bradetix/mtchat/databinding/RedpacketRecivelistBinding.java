/*
 * Inflates the redpacket_recivelist layout and exposes its RelativeLayout root plus one required
 * ListView. The inflate overloads delegate to bind, which throws if the list cannot be found under
 * pull_refresh_list_redrecive.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class RedpacketRecivelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView pullRefreshListRedrecive;

  private RedpacketRecivelistBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView pullRefreshListRedrecive) {
    this.rootView = rootView;
    this.pullRefreshListRedrecive = pullRefreshListRedrecive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedpacketRecivelistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedpacketRecivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, even when the
    // caller asked to attach. The attaching is then done by hand, and a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.redpacket_recivelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedpacketRecivelistBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.pull_refresh_list_redrecive;
      ListView pullRefreshListRedrecive = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshListRedrecive == null) {
        break missingId;
      }

      // The cast runs after the list is found. A root of another class throws ClassCastException
      // rather than the missing-view error.
      return new RedpacketRecivelistBinding((RelativeLayout) rootView, pullRefreshListRedrecive);
    }
    // For a missing list, the message ends with the resource name of pull_refresh_list_redrecive
    // in "package:id/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
