/*
 * Binds the fragment_receive_red_packet layout, a LinearLayout root with a commit button and a
 * RecyclerView. inflate turns the layout into a view tree and passes it to bind. bind checks the
 * button first, then the list, and returns the holder only when both are found.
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

public final class FragmentReceiveRedPacketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button commitBtn;

  @NonNull
  public final RecyclerView redPacketRv;

  public FragmentReceiveRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull Button commitBtn, @NonNull RecyclerView redPacketRv) {
    this.rootView = rootView;
    this.commitBtn = commitBtn;
    this.redPacketRv = redPacketRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiveRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; the check below does that once, and only if
    // attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_receive_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // A missing button breaks at once with id set to receive_red_packet_commit_btn, so the list is
    // not looked up.
    missingId: {
      id = R.id.receive_red_packet_commit_btn;
      Button commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.receive_red_packet_rv;
      RecyclerView redPacketRv = ViewBindings.findChildViewById(rootView, id);
      if (redPacketRv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException.
      return new FragmentReceiveRedPacketBinding((LinearLayout) rootView, commitBtn, redPacketRv);
    }
    // The numeric id is turned into its package:type/entry name, so the failure message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
