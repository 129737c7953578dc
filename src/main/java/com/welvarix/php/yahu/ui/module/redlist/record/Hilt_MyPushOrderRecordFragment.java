/*
 * Adds dependency injection to a paging record-list fragment. Attaching builds a single context
 * wrapper, then injects the fragment once via the component of a FragmentComponentManager. That
 * manager is created on first use and shared with generatedComponent. getContext serves the
 * wrapper made in onAttach, and layout inflation is re-wrapped around this fragment.
 */
package com.welvarix.php.yahu.ui.module.redlist.record;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmPagingLazyFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyPushOrderRecordFragment<VB extends ViewBinding> extends MvvmPagingLazyFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Made on the first attach and kept afterwards; getContext hands it out instead of the host
   * context.
   */
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext returns the wrapper even after the host context has gone null.
   */
  public boolean contextFixDisabled = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach, or a reattach to the same activity, is accepted. Attaching to another
    // activity fails, because the wrapper and the injected fields belong to the first.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Checking once outside the lock and again inside it creates exactly one manager without
      // locking on later calls.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to return a different component manager if necessary.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment's dependencies once. */
  public void inject() {
    if (!injected) {
      // Set ahead of the injection call, so reattaching does not inject twice and a throwing
      // injection is not retried.
      injected = true;
      ((MyPushOrderRecordFragment_GeneratedInjector) generatedComponent()).injectMyPushOrderRecordFragment((MyPushOrderRecordFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  public boolean injected;

  @Override
  public Context getContext() {
    // A detached fragment yields null unless the fix flag is disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone gives inflated views a context that wraps this fragment's inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
