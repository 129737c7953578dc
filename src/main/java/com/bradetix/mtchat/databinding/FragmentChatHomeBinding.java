/*
 * Holds typed references to the chat home screen's views: the refresh layout, the recycler list,
 * two number progress bars, a scroll-to-top button, the data load view and several container
 * layouts. inflate creates the tree from the fragment_chat_home layout and hands it to bind, which
 * resolves eleven children by id and fails fast if any is absent. The root RelativeLayout is
 * stored twice, once as the ViewBinding root and once as the public rootView field.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sk.weichat.view.DataLoadView;
import com.bradetix.mtchat.R;

public final class FragmentChatHomeBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public rootView field, since bind passes the
   * cast root for both.
   */
  private final RelativeLayout rootView_;

  public final ImageButton btnScrollToTop;

  public final DataLoadView dataLoadView;

  public final FrameLayout flChat;

  public final FrameLayout flDataLoad;

  public final LinearLayout ll;

  public final LinearLayout ll1;

  public final LinearLayout ll2;

  public final NumberProgressBar numberProgressBar;

  public final NumberProgressBar numberProgressBarRoom;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Filled with the root itself rather than by lookup, because ViewBindings.findChildViewById
   * searches only the root's descendants; the same object is also reachable through getRoot.
   */
  public final RelativeLayout rootView;

  private FragmentChatHomeBinding(RelativeLayout rootView_, ImageButton btnScrollToTop,
      DataLoadView dataLoadView, FrameLayout flChat, FrameLayout flDataLoad, LinearLayout ll,
      LinearLayout ll1, LinearLayout ll2, NumberProgressBar numberProgressBar,
      NumberProgressBar numberProgressBarRoom, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.btnScrollToTop = btnScrollToTop;
    this.dataLoadView = dataLoadView;
    this.flChat = flChat;
    this.flDataLoad = flDataLoad;
    this.ll = ll;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.numberProgressBar = numberProgressBar;
    this.numberProgressBarRoom = numberProgressBarRoom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView_;
  }

  public static FragmentChatHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only shapes the inflated root's layout params; with attachToParent true, a
   * null parent throws on addView.
   */
  public static FragmentChatHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, btnScrollToTop first and refreshLayout last, so if several
   * children are missing, the exception names the earliest one in that order.
   */
  public static FragmentChatHomeBinding bind(View rootView) {
    // Looks up each required child; on the first miss, reports that view's id.
    int id;
    missingId: {
      id = R.id.btnScrollToTop;
      ImageButton btnScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollToTop == null) {
        break missingId;
      }

      id = R.id.data_load_view;
      DataLoadView dataLoadView = ViewBindings.findChildViewById(rootView, id);
      if (dataLoadView == null) {
        break missingId;
      }

      id = R.id.fl_chat;
      FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.fl_data_load;
      FrameLayout flDataLoad = ViewBindings.findChildViewById(rootView, id);
      if (flDataLoad == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.number_progress_bar;
      NumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.number_progress_bar_room;
      NumberProgressBar numberProgressBarRoom = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBarRoom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast once for getRoot and once for the public rootView field; a root that is
      // not a RelativeLayout throws ClassCastException before any binding is built.
      return new FragmentChatHomeBinding((RelativeLayout) rootView, btnScrollToTop, dataLoadView,
          flChat, flDataLoad, ll, ll1, ll2, numberProgressBar, numberProgressBarRoom, recyclerView,
          refreshLayout, (RelativeLayout) rootView);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message; the thrown NullPointerException carries no cause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
