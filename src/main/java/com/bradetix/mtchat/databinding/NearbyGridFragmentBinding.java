/*
 * Binds layout nearby_grid_fragment, whose LinearLayout root contains a RecyclerView and a
 * SwipeRefreshLayout found by id. inflate creates the tree detached, attaches it when asked, and
 * calls bind. bind either builds the binding or throws, naming the first missing id.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class NearbyGridFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are non-null once built, since bind returns only after both lookups succeed.
   */
  @NonNull
  public final RecyclerView fragmentListRecyview;

  @NonNull
  public final SwipeRefreshLayout fragmentListSwip;

  private NearbyGridFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentListRecyview,
      @NonNull SwipeRefreshLayout fragmentListSwip) {
    this.rootView = rootView;
    this.fragmentListRecyview = fragmentListRecyview;
    this.fragmentListSwip = fragmentListSwip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's root rather than parent; a
    // true attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.nearby_grid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyGridFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fragment_list_recyview;
      RecyclerView fragmentListRecyview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListRecyview == null) {
        break missingId;
      }

      // Looked up second, so when both views are missing the message names fragment_list_recyview.
      id = R.id.fragment_list_swip;
      SwipeRefreshLayout fragmentListSwip = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListSwip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new NearbyGridFragmentBinding((LinearLayout) rootView, fragmentListRecyview,
          fragmentListSwip);
    }
    // id still holds the id whose lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
