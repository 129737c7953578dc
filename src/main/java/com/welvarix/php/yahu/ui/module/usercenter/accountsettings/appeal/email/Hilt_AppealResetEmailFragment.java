/*
 * Abstract base that adds Hilt injection to a fragment built on MvvmFragment. Attaching wraps the
 * host context once and then injects the fragment once, using the component of a
 * FragmentComponentManager that is created on first demand. That wrapper is returned by getContext
 * and given to cloned layout inflaters, and Hilt's fragment factory is placed in front of the
 * inherited view model factory. The attach callbacks, getContext and injectFragment coordinate
 * through shared instance fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welvarix.php.yahu.ui.mvvm.MvvmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AppealResetEmailFragment<VB extends androidx.viewbinding.ViewBinding> extends MvvmFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Wrapped host context, set once and reused; a later attach to another activity is rejected
   * against it.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so the manager created under the lock is fully visible to threads that skip the lock.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Decides whether getContext still returns a wrapper when the superclass context is null.
   */
  public boolean contextFixEnabled = false;

  /**
   * Lock used only while the component manager is first created.
   */
  public final Object componentLock = new Object();

  /**
   * Flag that keeps injection to a single run for this instance.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context wrapper is made before injecting; both steps change nothing after the first
    // attach.
    ensureContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Rejects a second activity: the check passes when no wrapper exists yet or when the wrapper's
    // activity is the one now attaching.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  private void ensureContext() {
    if (componentContext == null) {
      // Only the first call builds the wrapper and reads the flag, so later host contexts leave
      // them unchanged.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking once the manager exists; the inner check keeps two racing
    // threads from each creating one.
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
    // The flag is set before the call, so a repeated attach cannot inject twice; the unchecked
    // cast assumes the runtime type is AppealResetEmailFragment.
    if (!injected) {
      injected = true;
      ((AppealResetEmailFragment_GeneratedInjector) generatedComponent()).injectAppealResetEmailFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Yields null before attach, or while the superclass has no context, unless the flag is set.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models are built through Hilt's factory first, with the inherited factory as the
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the cloned inflater receive the fragment's component context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The first call here creates the manager and its component.
    return componentManager().generatedComponent();
  }
}
