/*
 * Connects BetPlatListFragment to a Dagger Hilt fragment component. Attaching builds a wrapped
 * context and injects the fragment once. The component itself is created lazily by
 * componentManager() and reached through generatedComponent(). getContext() and the layout
 * inflater hand out the wrapped context rather than the raw host, and ViewModel creation goes
 * through Hilt's fragment factory.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmPagingTitleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BetPlatListFragment<VB extends ViewBinding> extends MvvmPagingTitleFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public boolean contextFixApplied = false;

  public final Object componentLock = new Object();

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking on the volatile field: only a null read takes componentLock and checks
   * again, so racing callers still create one manager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The wrapper is built once and kept even if the host context later changes; contextFixApplied
   * records isFragmentGetContextFixDisabled for that same context.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if the ContextWrapper contains the activity.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    // If both onAttach overloads run, the null check here and the injected flag make the second
    // pass a no-op.
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater getLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return getLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(getLayoutInflater, this));
  }

  @Override
  public Context getContext() {
    // Null only while detached with contextFixApplied false; when it is true, a wrapper built
    // earlier keeps being returned after detach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public boolean injected = false;

  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated or re-entrant call does nothing and a failed injection
      // is never retried.
      injected = true;
      ((BetPlatListFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
