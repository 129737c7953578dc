/*
 * Inflates the slot filter layout and holds typed references to its LinearLayout root, a
 * RecyclerView and two buttons. inflate builds the tree detached, optionally adds it to parent,
 * and then calls bind. bind looks up the three children by id and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentGamesLobbySlotFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmTv;

  @NonNull
  public final RecyclerView filterRv;

  @NonNull
  public final Button resetTv;

  public FragmentGamesLobbySlotFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmTv, @NonNull RecyclerView filterRv, @NonNull Button resetTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.filterRv = filterRv;
    this.resetTv = resetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesLobbySlotFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesLobbySlotFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_games_lobby_slot_filter, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesLobbySlotFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in the order confirm_tv, filter_rv, reset_tv and stop at the first null. If
    // confirm_tv and reset_tv were both missing, the message would name confirm_tv.
    missingId: {
      id = R.id.confirm_tv;
      // confirmTv is typed Button, so the generic lookup casts to Button on assignment; a view of
      // another class under this id throws ClassCastException.
      Button confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.filter_rv;
      RecyclerView filterRv = ViewBindings.findChildViewById(rootView, id);
      if (filterRv == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      Button resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when every child is found.
      return new FragmentGamesLobbySlotFilterBinding((LinearLayout) rootView, confirmTv, filterRv,
          resetTv);
    }
    // getResourceName gives the package:type/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
