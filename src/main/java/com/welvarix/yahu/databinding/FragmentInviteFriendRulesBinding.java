/*
 * Creates or wraps the fragment_invite_friend_rules view tree, whose root is a NestedScrollView,
 * and exposes a RecyclerView and a TextView inside it. inflate builds the tree and passes its root
 * to bind. bind looks up details_rv and then max_bonus_tv, and throws naming the first one it
 * cannot find.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentInviteFriendRulesBinding implements ViewBinding {
  /**
   * The scrolling root; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView detailsRv;

  @NonNull
  public final TextView maxBonusTv;

  public FragmentInviteFriendRulesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView detailsRv, @NonNull TextView maxBonusTv) {
    this.rootView = rootView;
    this.detailsRv = detailsRv;
    this.maxBonusTv = maxBonusTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is what bind receives; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invite_friend_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // details_rv is checked first, so if both views are missing only details_rv is reported.
      id = R.id.details_rv;
      RecyclerView detailsRv = ViewBindings.findChildViewById(rootView, id);
      if (detailsRv == null) {
        break missingId;
      }

      // Example: with details_rv present and max_bonus_tv absent, id is R.id.max_bonus_tv at the
      // break and the message names max_bonus_tv.
      id = R.id.max_bonus_tv;
      TextView maxBonusTv = ViewBindings.findChildViewById(rootView, id);
      if (maxBonusTv == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException for a root of another type, only
      // after both lookups succeeded.
      return new FragmentInviteFriendRulesBinding((NestedScrollView) rootView, detailsRv,
          maxBonusTv);
    }
    // Reached only through a break, so id names the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
