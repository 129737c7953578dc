/*
 * Binds the fragment_bet_record_plat_list layout: a ConstraintLayout root with a CheckBox, two
 * plain Views, two TextViews and a RecyclerView. Each inflate overload hands the new root to bind.
 * bind resolves the six ids in declaration order and builds the holder only if all of them are
 * found. The first absent id ends the search and is reported by name in a NullPointerException.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentBetRecordPlatListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as CheckBox, so bind needs a CheckBox or a subclass under bet_plat_list_filter_tv; a
   * plain TextView there would fail with ClassCastException.
   */
  @NonNull
  public final CheckBox betPlatListFilterTv;

  /**
   * Typed as plain View, so any view class under its id satisfies the lookup.
   */
  @NonNull
  public final View betPlatListFilterView;

  @NonNull
  public final View betPlatRecordPlaceView;

  @NonNull
  public final TextView betPlatRecordsTotalTv;

  @NonNull
  public final TextView betPlatRecordsWinLoseTv;

  /**
   * Resource ids can be reused across layouts, and the lookup searches only this root's tree, so
   * only the view below this root is bound.
   */
  @NonNull
  public final RecyclerView commonPagingRv;

  public FragmentBetRecordPlatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox betPlatListFilterTv, @NonNull View betPlatListFilterView,
      @NonNull View betPlatRecordPlaceView, @NonNull TextView betPlatRecordsTotalTv,
      @NonNull TextView betPlatRecordsWinLoseTv, @NonNull RecyclerView commonPagingRv) {
    this.rootView = rootView;
    this.betPlatListFilterTv = betPlatListFilterTv;
    this.betPlatListFilterView = betPlatListFilterView;
    this.betPlatRecordPlaceView = betPlatRecordPlaceView;
    this.betPlatRecordsTotalTv = betPlatRecordsTotalTv;
    this.betPlatRecordsWinLoseTv = betPlatRecordsWinLoseTv;
    this.commonPagingRv = commonPagingRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBetRecordPlatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetRecordPlatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root. With true, inflate
    // would return the parent, and bind would search and cast from there.
    View root = inflater.inflate(R.layout.fragment_bet_record_plat_list, parent, false);
    // parent must not be null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetRecordPlatListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bet_plat_list_filter_tv;
      // Lookups run in the same order as the fields. If both the CheckBox and the RecyclerView are
      // absent, only bet_plat_list_filter_tv is reported, because the search stops there.
      CheckBox betPlatListFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (betPlatListFilterTv == null) {
        break missingId;
      }

      id = R.id.bet_plat_list_filter_view;
      View betPlatListFilterView = ViewBindings.findChildViewById(rootView, id);
      if (betPlatListFilterView == null) {
        break missingId;
      }

      id = R.id.bet_plat_record_place_view;
      View betPlatRecordPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (betPlatRecordPlaceView == null) {
        break missingId;
      }

      id = R.id.bet_plat_records_total_tv;
      TextView betPlatRecordsTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (betPlatRecordsTotalTv == null) {
        break missingId;
      }

      id = R.id.bet_plat_records_win_lose_tv;
      TextView betPlatRecordsWinLoseTv = ViewBindings.findChildViewById(rootView, id);
      if (betPlatRecordsWinLoseTv == null) {
        break missingId;
      }

      id = R.id.common_paging_rv;
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
      if (commonPagingRv == null) {
        break missingId;
      }

      return new FragmentBetRecordPlatListBinding((ConstraintLayout) rootView, betPlatListFilterTv,
          betPlatListFilterView, betPlatRecordPlaceView, betPlatRecordsTotalTv,
          betPlatRecordsWinLoseTv, commonPagingRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
