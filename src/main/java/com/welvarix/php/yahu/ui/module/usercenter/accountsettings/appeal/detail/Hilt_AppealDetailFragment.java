/*
 * Abstract base that adds Hilt injection to a fragment built on MvvmPagingTitleFragment. Each
 * attach callback first wraps the host context, once only, then injects the fragment once through
 * the component of a lazily created FragmentComponentManager. The wrapped context is what
 * getContext returns and what inflated views receive, and view model creation goes through Hilt's
 * fragment factory ahead of the inherited one. Instance fields carry the shared state between the
 * attach callbacks, getContext and injectFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welvarix.php.yahu.ui.mvvm.MvvmPagingTitleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AppealDetailFragment<VB extends androidx.viewbinding.ViewBinding> extends MvvmPagingTitleFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Context wrapper created once and reused; the second attach overload compares its activity with
   * the new one.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so a manager published by the locked block in componentManager is seen fully built by
   * other threads.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * When true, getContext builds and returns the wrapper even though the superclass context is
   * null.
   */
  public boolean contextFixEnabled = false;

  /**
   * Lock object for the one-time creation of componentManager.
   */
  public final Object componentLock = new Object();

  /**
   * Guard flag that makes injection happen at most once per instance.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before injection; on a repeated attach both calls change nothing.
    ensureContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Passes on a first attach, or when the existing wrapper belongs to the same activity; fails
    // if the instance is attached to a second activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  private void ensureContext() {
    if (componentContext == null) {
      // The wrapper and the flag are fixed by the first call; a later host context does not
      // replace them.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach, or whenever the superclass returns null, unless the flag is set.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles injected view models, and the inherited factory is the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // second check stops a duplicate manager.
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
   * Creates the component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectFragment() {
    // The flag is raised before the call, so a nested or repeated attach skips injection; the cast
    // assumes the runtime type is AppealDetailFragment.
    if (!injected) {
      injected = true;
      ((AppealDetailFragment_GeneratedInjector) generatedComponent()).injectAppealDetailFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component context into every view it inflates.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Triggers lazy manager creation on first use.
    return componentManager().generatedComponent();
  }
}
