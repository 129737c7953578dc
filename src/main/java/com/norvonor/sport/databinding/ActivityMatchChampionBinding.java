/*
 * Gives typed access to the twelve views of the champion screen layout and builds that access by
 * inflating the layout. A subclass finds each view in the inflated tree and passes it to the
 * constructor, which stores it once in a final field. Every static inflate overload ends in the
 * base class's internal inflation of the same layout resource. No bindable variable is declared
 * here, so the binding gives view access only.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.widget.ComboFloatView;
import com.norvonor.sport.ui.widget.InputEditTextWithClear;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;

public abstract class ActivityMatchChampionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ComboFloatView comboFloatView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final InputEditTextWithClear searchEditText;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are matched to fields only by argument position. There are two ImageViews and three
   * TextViews among the parameters, so swapping two arguments of the same type still compiles but
   * wires the wrong view. _localFieldCount goes to the base class, which uses it to size its
   * tracking of observed fields.
   */
  public ActivityMatchChampionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBack, ComboFloatView comboFloatView, ImageView imgArrow,
      LinearLayout info, RecyclerView list, PageRefreshLayout page,
      InputEditTextWithClear searchEditText, StateLayout state, RelativeLayout topBar,
      TextView tvDate, TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.comboFloatView = comboFloatView;
    this.imgArrow = imgArrow;
    this.info = info;
    this.list = list;
    this.page = page;
    this.searchEditText = searchEditText;
    this.state = state;
    this.topBar = topBar;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMatchChampionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component. With attachToParent true the inflated root is added to
    // parent; with false, parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMatchChampionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchChampionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout resource is fixed here, so every overload returns a binding for
    // activity_match_champion.
    return ViewDataBinding.<ActivityMatchChampionBinding>inflateInternal(inflater, R.layout.activity_match_champion, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMatchChampionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchChampionBinding>inflateInternal(inflater, R.layout.activity_match_champion, null, false, component);
  }
}
