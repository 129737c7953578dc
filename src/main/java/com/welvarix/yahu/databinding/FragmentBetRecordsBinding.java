/*
 * Binds the bet-records fragment layout: it inflates the layout, looks up six required child views
 * by ID, and keeps them with the ConstraintLayout root in public final fields. Both inflate
 * overloads end in bind, and a caller holding an already inflated view can call bind directly.
 * bind stops at the first ID it cannot find and throws a NullPointerException naming it, so a
 * binding that is returned has every field set.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBetRecordsBinding implements ViewBinding {
  /**
   * The layout's root view, also returned by getRoot. bind casts whatever view it receives to
   * ConstraintLayout, so binding a root of another class throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator betRecordFilterMi;

  @NonNull
  public final View betRecordsFilterView;

  @NonNull
  public final TextView betRecordsTotalTv;

  @NonNull
  public final TextView betRecordsWinLoseTv;

  @NonNull
  public final RecyclerView commonPagingRv;

  @NonNull
  public final SwipeRefreshLayout commonSwipe;

  public FragmentBetRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator betRecordFilterMi, @NonNull View betRecordsFilterView,
      @NonNull TextView betRecordsTotalTv, @NonNull TextView betRecordsWinLoseTv,
      @NonNull RecyclerView commonPagingRv, @NonNull SwipeRefreshLayout commonSwipe) {
    this.rootView = rootView;
    this.betRecordFilterMi = betRecordFilterMi;
    this.betRecordsFilterView = betRecordsFilterView;
    this.betRecordsTotalTv = betRecordsTotalTv;
    this.betRecordsWinLoseTv = betRecordsWinLoseTv;
    this.commonPagingRv = commonPagingRv;
    this.commonSwipe = commonSwipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBetRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching. The root then gets no layout params
    // from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and the attach is done by hand below, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bet_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this block
    // with id still holding that ID. For example, if bet_records_total_tv is absent, the first two
    // lookups succeed, the third breaks, and the exception below names bet_records_total_tv. No
    // later lookup runs.
    missingId: {
      id = R.id.bet_record_filter_mi;
      MagicIndicator betRecordFilterMi = ViewBindings.findChildViewById(rootView, id);
      if (betRecordFilterMi == null) {
        break missingId;
      }

      id = R.id.bet_records_filter_view;
      View betRecordsFilterView = ViewBindings.findChildViewById(rootView, id);
      if (betRecordsFilterView == null) {
        break missingId;
      }

      id = R.id.bet_records_total_tv;
      TextView betRecordsTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (betRecordsTotalTv == null) {
        break missingId;
      }

      id = R.id.bet_records_win_lose_tv;
      TextView betRecordsWinLoseTv = ViewBindings.findChildViewById(rootView, id);
      if (betRecordsWinLoseTv == null) {
        break missingId;
      }

      id = R.id.common_paging_rv;
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
      if (commonPagingRv == null) {
        break missingId;
      }

      id = R.id.common_swipe;
      SwipeRefreshLayout commonSwipe = ViewBindings.findChildViewById(rootView, id);
      if (commonSwipe == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The argument order must match the
      // constructor's parameter order, since the four text and view parameters share types and a
      // swap would still compile.
      return new FragmentBetRecordsBinding((ConstraintLayout) rootView, betRecordFilterMi,
          betRecordsFilterView, betRecordsTotalTv, betRecordsWinLoseTv, commonPagingRv,
          commonSwipe);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry,
    // which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
