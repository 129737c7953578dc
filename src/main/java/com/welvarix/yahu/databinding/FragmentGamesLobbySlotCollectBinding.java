/*
 * Inflates the slot-collection layout, whose root is a SwipeRefreshLayout holding a RecyclerView.
 * inflate builds the tree detached and hands it to bind. bind finds the RecyclerView by id,
 * throwing a NullPointerException naming that id if it is missing, and stores the root under both
 * rootView and refreshLayout.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentGamesLobbySlotCollectBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView collectionRv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentGamesLobbySlotCollectBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView collectionRv, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.collectionRv = collectionRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesLobbySlotCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesLobbySlotCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.fragment_games_lobby_slot_collect, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesLobbySlotCollectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only collection_rv is looked up, so it is the only id this error path can ever report.
    missingId: {
      id = R.id.collection_rv;
      RecyclerView collectionRv = ViewBindings.findChildViewById(rootView, id);
      if (collectionRv == null) {
        break missingId;
      }

      // refreshLayout is the root itself, not a looked-up child, so it needs no id check and
      // cannot be reported missing. A root that is not a SwipeRefreshLayout throws
      // ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentGamesLobbySlotCollectBinding((SwipeRefreshLayout) rootView, collectionRv,
          refreshLayout);
    }
    // getResourceName turns the failed id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
