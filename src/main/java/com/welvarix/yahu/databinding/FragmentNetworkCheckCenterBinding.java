/*
 * Gives typed access to the views of the fragment_network_check_center layout, and wraps the
 * skeleton_loading view in a nested SkeletonNetworkCheckCenterBinding. inflate inflates the layout
 * and passes its root to bind. bind resolves each child by ID in a fixed order, binds the skeleton
 * view, and then either builds the instance or throws, naming the first absent ID. Every field is
 * final and set once by the constructor, and getRoot returns the root, which must be a
 * ConstraintLayout.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welvarix.yahu.R;

public final class FragmentNetworkCheckCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbVpnConnect;

  @NonNull
  public final ImageView ivAppwebExpend;

  @NonNull
  public final ImageView ivVpnExpend;

  @NonNull
  public final LinearLayout llAppwebServer;

  @NonNull
  public final LinearLayout llVpnServer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlVpnStatus;

  /**
   * No adapter or layout manager is set on this RecyclerView or on rvVpnServers by this class.
   */
  @NonNull
  public final RecyclerView rvNetworkConnected;

  @NonNull
  public final RecyclerView rvVpnServers;

  /**
   * This class never starts or stops the shimmer; that is left to the code holding the binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Not a view but a binding built over the skeleton_loading view, so the skeleton's own children
   * are reached through this object rather than through fields here.
   */
  @NonNull
  public final SkeletonNetworkCheckCenterBinding skeletonLoading;

  @NonNull
  public final TextView tvAppwebSpeedTest;

  @NonNull
  public final TextView tvVpnSpeedTest;

  @NonNull
  public final TextView tvVpnStatus;

  /**
   * Stores the given views and nested binding without checks; callers other than bind must pass
   * parts of the same hierarchy.
   */
  public FragmentNetworkCheckCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbVpnConnect, @NonNull ImageView ivAppwebExpend,
      @NonNull ImageView ivVpnExpend, @NonNull LinearLayout llAppwebServer,
      @NonNull LinearLayout llVpnServer, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlVpnStatus, @NonNull RecyclerView rvNetworkConnected,
      @NonNull RecyclerView rvVpnServers, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull SkeletonNetworkCheckCenterBinding skeletonLoading,
      @NonNull TextView tvAppwebSpeedTest, @NonNull TextView tvVpnSpeedTest,
      @NonNull TextView tvVpnStatus) {
    this.rootView = rootView;
    this.cbVpnConnect = cbVpnConnect;
    this.ivAppwebExpend = ivAppwebExpend;
    this.ivVpnExpend = ivVpnExpend;
    this.llAppwebServer = llAppwebServer;
    this.llVpnServer = llVpnServer;
    this.nestedScrollView = nestedScrollView;
    this.rlVpnStatus = rlVpnStatus;
    this.rvNetworkConnected = rvNetworkConnected;
    this.rvVpnServers = rvVpnServers;
    this.shimmerContainer = shimmerContainer;
    this.skeletonLoading = skeletonLoading;
    this.tvAppwebSpeedTest = tvAppwebSpeedTest;
    this.tvVpnSpeedTest = tvVpnSpeedTest;
    this.tvVpnStatus = tvVpnStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkCheckCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView below throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentNetworkCheckCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, not parent, while
    // still building layout params from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_network_check_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkCheckCenterBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first missing one is reported by name.
    int id;
    // Any failed check jumps to the throw after this block with id still set to the ID that was
    // not found, e.g. R.id.iv_vpn_expend if only the first two lookups succeed.
    missingId: {
      id = R.id.cb_vpn_connect;
      ImageView cbVpnConnect = ViewBindings.findChildViewById(rootView, id);
      if (cbVpnConnect == null) {
        break missingId;
      }

      id = R.id.iv_appweb_expend;
      ImageView ivAppwebExpend = ViewBindings.findChildViewById(rootView, id);
      if (ivAppwebExpend == null) {
        break missingId;
      }

      id = R.id.iv_vpn_expend;
      ImageView ivVpnExpend = ViewBindings.findChildViewById(rootView, id);
      if (ivVpnExpend == null) {
        break missingId;
      }

      id = R.id.ll_appweb_server;
      LinearLayout llAppwebServer = ViewBindings.findChildViewById(rootView, id);
      if (llAppwebServer == null) {
        break missingId;
      }

      id = R.id.ll_vpn_server;
      LinearLayout llVpnServer = ViewBindings.findChildViewById(rootView, id);
      if (llVpnServer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_vpn_status;
      RelativeLayout rlVpnStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlVpnStatus == null) {
        break missingId;
      }

      id = R.id.rv_network_connected;
      RecyclerView rvNetworkConnected = ViewBindings.findChildViewById(rootView, id);
      if (rvNetworkConnected == null) {
        break missingId;
      }

      id = R.id.rv_vpn_servers;
      RecyclerView rvVpnServers = ViewBindings.findChildViewById(rootView, id);
      if (rvVpnServers == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_loading;
      // Looked up as a plain View and null-checked first, so a missing container is reported
      // through missingId like any other view.
      View skeletonLoading = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoading == null) {
        break missingId;
      }
      // The nested bind runs only once the container is known to exist; anything it throws
      // propagates directly and never reaches the missingId throw below.
      SkeletonNetworkCheckCenterBinding binding_skeletonLoading = SkeletonNetworkCheckCenterBinding.bind(skeletonLoading);

      id = R.id.tv_appweb_speed_test;
      TextView tvAppwebSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (tvAppwebSpeedTest == null) {
        break missingId;
      }

      id = R.id.tv_vpn_speed_test;
      TextView tvVpnSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnSpeedTest == null) {
        break missingId;
      }

      id = R.id.tv_vpn_status;
      TextView tvVpnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnStatus == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup, so a root of another type fails here
      // with ClassCastException even when all IDs are present.
      return new FragmentNetworkCheckCenterBinding((ConstraintLayout) rootView, cbVpnConnect,
          ivAppwebExpend, ivVpnExpend, llAppwebServer, llVpnServer, nestedScrollView,
          rlVpnStatus, rvNetworkConnected, rvVpnServers, shimmerContainer,
          binding_skeletonLoading, tvAppwebSpeedTest, tvVpnSpeedTest, tvVpnStatus);
    }
    // Turns the integer in id into its package:type/entry name so that the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
