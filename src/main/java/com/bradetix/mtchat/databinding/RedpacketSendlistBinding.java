/*
 * Inflates the redpacket_sendlist layout and exposes its RelativeLayout root and one required
 * ListView. bind builds the instance only if that list is found under pull_refresh_list_redsend,
 * and both inflate overloads funnel into it.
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

public final class RedpacketSendlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView pullRefreshListRedsend;

  private RedpacketSendlistBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView pullRefreshListRedsend) {
    this.rootView = rootView;
    this.pullRefreshListRedsend = pullRefreshListRedsend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedpacketSendlistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root whose layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedpacketSendlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout's own root, which bind
    // requires. A true flag is honoured by addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.redpacket_sendlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedpacketSendlistBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.pull_refresh_list_redsend;
      // The generic return is cast to ListView on assignment, so a layout declaring another class
      // under this ID throws ClassCastException.
      ListView pullRefreshListRedsend = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshListRedsend == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new RedpacketSendlistBinding((RelativeLayout) rootView, pullRefreshListRedsend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
