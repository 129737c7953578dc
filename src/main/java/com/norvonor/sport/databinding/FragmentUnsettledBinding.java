/*
 * Holds typed references to the five ID'd views of the fragment_unsettled layout and one bindable
 * BettingSlipViewModel, and provides inflate factories for that layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_unsettled. That call constructs
 * the concrete subclass, which passes in the views positionally and implements setViewModel.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;

public abstract class FragmentUnsettledBinding extends ViewDataBinding {
  /**
   * All five view fields are final and are set once by the constructor, from views the subclass
   * found by ID.
   */
  @NonNull
  public final TextView cbLatestBuyBack;

  @NonNull
  public final ImageView ivPlaceholderAni;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final StateLayout state;

  @Bindable
  public BettingSlipViewModel mViewModel;

  public FragmentUnsettledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cbLatestBuyBack, ImageView ivPlaceholderAni, RecyclerView list, PageRefreshLayout page,
      StateLayout state) {
    // The five views are taken positionally; the subclass supplies bindings slots 1, 2, 5, 3 and 4
    // for them, in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLatestBuyBack = cbLatestBuyBack;
    this.ivPlaceholderAni = ivPlaceholderAni;
    this.list = list;
    this.page = page;
    this.state = state;
  }

  public abstract void setViewModel(@Nullable BettingSlipViewModel viewModel);

  @NonNull
  public static FragmentUnsettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the app-wide default component, the same as the other overload that takes no
    // component argument.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnsettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent, and the returned binding still
    // refers to it.
    return ViewDataBinding.<FragmentUnsettledBinding>inflateInternal(inflater, R.layout.fragment_unsettled, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentUnsettledBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so layout_ attributes on the root are not applied against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnsettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUnsettledBinding>inflateInternal(inflater, R.layout.fragment_unsettled, null, false, component);
  }
}
