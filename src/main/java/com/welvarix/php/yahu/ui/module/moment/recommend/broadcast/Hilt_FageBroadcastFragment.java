/*
 * Wraps the MvvmPagingTitleFragment base with Hilt injection. Either attach overload builds a
 * context wrapper once and runs member injection once, and the component manager behind injection
 * is created lazily under a lock. The wrapper is returned by getContext and used to clone the
 * layout inflater, while view models come from the Hilt fragment factory wrapping the default
 * factory.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.broadcast;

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

public abstract class Hilt_FageBroadcastFragment<VB extends ViewBinding> extends MvvmPagingTitleFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Null until first built, then shared by getContext and the attach check.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled = false;

  public volatile FragmentComponentManager componentManager;

  // Guards the lazy creation of componentManager.
  public final Object lock = new Object();

  /**
   * Set to true before the injector call, so only the first attach injects.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectMembers();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;

    // With no wrapper yet this passes; if the wrapper's activity differs from the one now
    // attaching, IllegalStateException is thrown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();

    injectMembers();
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same base context as the wrapper, once only.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When detached, the base context is null; with the flag false the caller gets null rather
    // than the stale wrapper.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone gives inflated views a context carrying this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the generated component used by the injected members in this class.*/
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Returns the component manager, creating it on first use.*/
  public final FragmentComponentManager componentManager() {
    // The lock is taken only while the manager is null, and the inner check keeps creation to a
    // single call.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager ({@link FragmentComponentManager}). This method can be
   * overridden if a custom manager is needed.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Inject the Hilt generated members into {@link FageBroadcastFragment}. This can be
   *     overridden to inject custom base classes.
   */
  public void injectMembers() {
    if (!injected) {
      // The cast assumes this is a FageBroadcastFragment; the flag stays true even if injection
      // throws.
      injected = true;
      ((FageBroadcastFragment_GeneratedInjector) generatedComponent()).injectFragment((FageBroadcastFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
