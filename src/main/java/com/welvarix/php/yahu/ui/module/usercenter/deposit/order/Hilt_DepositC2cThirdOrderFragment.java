/*
 * Base for DepositC2cThirdOrderFragment that hooks Hilt injection into the fragment lifecycle.
 * Both onAttach overloads wrap the host context in a component-aware ContextWrapper and then
 * inject once, through the component obtained from a lazily created FragmentComponentManager.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory return Hilt-wrapped
 * versions of the superclass values, so views and ViewModels are created against that wrapper and
 * Hilt's factory.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DepositC2cThirdOrderFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean contextFixed = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
   * null check inside the lock stops two threads from each creating a manager.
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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void ensureComponentContext() {
    // The wrapper is built only once and then cached, so later attaches reuse the first one.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records whether the getContext fix flag is disabled for this context; getContext uses it
      // to decide whether to return null once detached.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the generated component from the component manager.
   * <p>
   * See {@link #getComponentManager} for creating and caching the component manager.
   */
  @Override
  public final Object generatedComponent() {
  return componentManager().generatedComponent();
}

  @Override
  public Context getContext() {
  // After detach super.getContext() is null; unless contextFixed is set, null is returned rather
  // than the cached wrapper.
  if (super.getContext() == null && !contextFixed) {
    return null;
  }
  ensureComponentContext();
  return componentContext;
}

  @Override
  public void onAttach(Context context) {
  super.onAttach(context);
  ensureComponentContext();
  injectOnce();
}

  @Override
  public void onAttach(Activity activity) {
  super.onAttach(activity);
  // Rejects a second attach to a different activity, because the cached componentContext would
  // still point at the first one.
  Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  ensureComponentContext();
  injectOnce();
}

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
  LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
  // Clones the inflater onto a component-aware wrapper so views inflated by this fragment receive
  // that context.
  return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
}

  public void injectOnce() {
  // Setting injected before the call means repeated onAttach calls never inject twice.
  if (!injected) {
    injected = true;
    ((DepositC2cThirdOrderFragment_GeneratedInjector) generatedComponent()).injectDepositC2cThirdOrderFragment((DepositC2cThirdOrderFragment) UnsafeCasts.unsafeCast(this));
  }
}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
}
}
