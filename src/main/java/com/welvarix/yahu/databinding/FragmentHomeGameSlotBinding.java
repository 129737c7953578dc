/*
 * Creates or wraps the fragment_home_game_slot view tree, whose root is a SwipeRefreshLayout, and
 * exposes the root, a background view and two RecyclerViews. inflate builds the tree and passes
 * its root to bind. bind checks bg_view, casts the root, then checks the two lists in turn, and
 * throws on the first id it cannot find.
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

public final class FragmentHomeGameSlotBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * The same object as rootView; no separate view with its own id is looked up for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView gameSlotPlatsRv;

  @NonNull
  public final RecyclerView gameSlotPrizeRv;

  public FragmentHomeGameSlotBinding(@NonNull SwipeRefreshLayout rootView, @NonNull View bgView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull RecyclerView gameSlotPlatsRv,
      @NonNull RecyclerView gameSlotPrizeRv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.swipeLayout = swipeLayout;
    this.gameSlotPlatsRv = gameSlotPlatsRv;
    this.gameSlotPrizeRv = gameSlotPrizeRv;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGameSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGameSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attach is false here; manual attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_game_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGameSlotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bg_view is looked up before the root is cast, so a missing bg_view is reported even when
      // the root has the wrong type.
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SwipeRefreshLayout; it cannot
      // trigger the missing-id path.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.gameSlotPlatsRv;
      RecyclerView gameSlotPlatsRv = ViewBindings.findChildViewById(rootView, id);
      if (gameSlotPlatsRv == null) {
        break missingId;
      }

      // Example: if gameSlotPlatsRv is found but gameSlotPrizeRv is not, id is
      // R.id.gameSlotPrizeRv at the break and the message names gameSlotPrizeRv.
      id = R.id.gameSlotPrizeRv;
      RecyclerView gameSlotPrizeRv = ViewBindings.findChildViewById(rootView, id);
      if (gameSlotPrizeRv == null) {
        break missingId;
      }

      return new FragmentHomeGameSlotBinding((SwipeRefreshLayout) rootView, bgView, swipeLayout,
          gameSlotPlatsRv, gameSlotPrizeRv);
    }
    // id still holds the failed lookup's id, because every assignment to id comes just before its
    // own null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
