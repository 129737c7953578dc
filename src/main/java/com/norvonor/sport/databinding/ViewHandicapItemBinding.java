/*
 * Exposes four ViewStubProxy handles for the odd-item stubs of the view_handicap_item layout. Each
 * proxy lets callers inflate a stub when needed and reach the binding it produces. The static
 * inflate overloads all end in ViewDataBinding.inflateInternal with this layout, the shorter ones
 * supplying the default component.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.norvonor.sport.R;

public abstract class ViewHandicapItemBinding extends ViewDataBinding {

  /**
   * A ViewStub inflates its layout only when asked, so these proxies may have no view or binding
   * yet.
   */
  @NonNull
  public final ViewStubProxy stubOddItem1;

  @NonNull
  public final ViewStubProxy stubOddItem2;

  @NonNull
  public final ViewStubProxy stubOddItem3;

  @NonNull
  public final ViewStubProxy stubOddItem4;

  /**
   * The proxies are built by the subclass around the stubs found in the inflated layout.
   */
  public ViewHandicapItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy stubOddItem1, ViewStubProxy stubOddItem2, ViewStubProxy stubOddItem3,
      ViewStubProxy stubOddItem4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stubOddItem1 = stubOddItem1;
    this.stubOddItem2 = stubOddItem2;
    this.stubOddItem3 = stubOddItem3;
    this.stubOddItem4 = stubOddItem4;
  }

  @NonNull
  public static ViewHandicapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps adapter lookup the same as for bindings made without
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHandicapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHandicapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the subclass binding around the inflated layout, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_handicap_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHandicapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_handicap_item, null, false, component);
  }
}
