/*
 * Binds the fragment_vip_bet_record layout: a ConstraintLayout root, one RecyclerView, four
 * TextViews and two plain Views. The inflate overloads inflate the layout and call bind. bind
 * looks the seven ids up in declaration order, builds the binding when all are present, and
 * otherwise throws naming the first one missing. Nothing here configures the widgets; the
 * RecyclerView gets no adapter or layout manager from this class.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentVipBetRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Returned as found, with no adapter or layout manager attached. Whoever holds the binding must
   * supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView betRecordRv;

  @NonNull
  public final TextView betTotalTitleTv;

  @NonNull
  public final TextView betTotalTv;

  @NonNull
  public final TextView titleBetTv;

  /**
   * Declared as View rather than a subclass, like titlePlaceView below. Any element class with
   * this id is accepted by bind.
   */
  @NonNull
  public final View titleDividerView;

  @NonNull
  public final View titlePlaceView;

  @NonNull
  public final TextView titlePlatTv;

  /**
   * Stores the eight references as given. Arguments arrive non-null only when they come through
   * bind.
   */
  public FragmentVipBetRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView betRecordRv, @NonNull TextView betTotalTitleTv,
      @NonNull TextView betTotalTv, @NonNull TextView titleBetTv, @NonNull View titleDividerView,
      @NonNull View titlePlaceView, @NonNull TextView titlePlatTv) {
    this.rootView = rootView;
    this.betRecordRv = betRecordRv;
    this.betTotalTitleTv = betTotalTitleTv;
    this.betTotalTv = betTotalTv;
    this.titleBetTv = titleBetTv;
    this.titleDividerView = titleDividerView;
    this.titlePlaceView = titlePlaceView;
    this.titlePlatTv = titlePlatTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBetRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBetRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout itself is returned for bind. attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_vip_bet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBetRecordBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks to the throw after this block, so the return inside is reached only
    // with all seven views found.
    missingId: {
      // The result must be a RecyclerView or subclass, or the assignment throws
      // ClassCastException.
      id = R.id.bet_record_rv;
      RecyclerView betRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (betRecordRv == null) {
        break missingId;
      }

      id = R.id.bet_total_title_tv;
      TextView betTotalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (betTotalTitleTv == null) {
        break missingId;
      }

      id = R.id.bet_total_tv;
      TextView betTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (betTotalTv == null) {
        break missingId;
      }

      id = R.id.title_bet_tv;
      TextView titleBetTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBetTv == null) {
        break missingId;
      }

      id = R.id.title_divider_view;
      View titleDividerView = ViewBindings.findChildViewById(rootView, id);
      if (titleDividerView == null) {
        break missingId;
      }

      id = R.id.title_place_view;
      View titlePlaceView = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceView == null) {
        break missingId;
      }

      id = R.id.title_plat_tv;
      TextView titlePlatTv = ViewBindings.findChildViewById(rootView, id);
      if (titlePlatTv == null) {
        break missingId;
      }

      // Positional arguments follow the constructor's order. Several share the TextView and View
      // types, so a reordering would compile but misbind. The cast needs a ConstraintLayout root.
      return new FragmentVipBetRecordBinding((ConstraintLayout) rootView, betRecordRv,
          betTotalTitleTv, betTotalTv, titleBetTv, titleDividerView, titlePlaceView, titlePlatTv);
    }
    // id still holds the last lookup, which is the failed one. Its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
