/*
 * Connects the operation-success fragment to Hilt injection. Whichever onAttach overload runs
 * first wraps the host context in componentContext and injects through
 * OperatingSuccessfulFragment_GeneratedInjector, and the injected flag prevents a second
 * injection. getContext returns that wrapper, and onGetLayoutInflater clones the inflater over
 * one, so views and lookups reach the fragment's component. ViewModels come from the factory given
 * by DefaultViewModelFactories, and the component manager is created lazily under a lock.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.success;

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

public abstract class Hilt_OperatingSuccessfulFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements
        GeneratedComponentManagerHolder {
  /**
   * Null until first attach, then kept for the fragment's life, since initComponentContext builds
   * it only once.
   */
  public ContextWrapper componentContext;

  /**
   * Holds FragmentGetContextFix's answer for the host context, and decides what getContext returns
   * after detach.
   */
  public boolean contextFixed = false;

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Throws if the fragment is attached again to another activity, since the stored wrapper still
    // belongs to the first one.
    Preconditions.checkState(
            wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null. With contextFixed false the result is
    // null; with it true, the stored wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked creation: an unlocked volatile read, then a re-check inside the lock before
    // building the manager.
    if (componentManager == null) {
      synchronized (lock) {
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

  public void inject() {
    if (!injected) {
      injected = true;
      OperatingSuccessfulFragment_GeneratedInjector injector = (OperatingSuccessfulFragment_GeneratedInjector) generatedComponent();
      injector.injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone is built over a component wrapper, so views inflated here get a context that can
    // reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
