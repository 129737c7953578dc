/*
 * Declares the typed view fields of the search-and-filter screen and its static inflate entry
 * points. A concrete subclass supplies the views through the constructor. The two short inflate
 * overloads call the deprecated ones with DataBindingUtil's default component, and those inflate
 * R.layout.activity_search_and_filter through ViewDataBinding.inflateInternal.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvonor.sport.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds view references only. There are no bindable variables, so the subclass has nothing to
 * store in setVariable.
 */
public abstract class ActivitySearchAndFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View searchStatusBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observed fields the base class tracks. The subclass passes
   * 0.
   */
  public ActivitySearchAndFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionBack, ConstraintLayout clHeader, ConstraintLayout clToolbar,
      View searchStatusBar, TabLayout tabs, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.clHeader = clHeader;
    this.clToolbar = clToolbar;
    this.searchStatusBar = searchStatusBar;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySearchAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchAndFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ActivitySearchAndFilterBinding>inflateInternal(inflater, R.layout.activity_search_and_filter, root, attachToRoot, component);
  }

  /**
   * Inflates the layout with the given binding component, without a parent.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchAndFilterBinding>inflateInternal(inflater, R.layout.activity_search_and_filter, null, false, component);
  }
}
