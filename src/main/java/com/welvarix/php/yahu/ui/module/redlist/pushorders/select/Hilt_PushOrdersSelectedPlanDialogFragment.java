/*
 * Adds dependency injection to a dialog fragment. On attach it builds one context wrapper, then
 * injects the fragment once through the component held by a lazily created
 * FragmentComponentManager. generatedComponent shares that same manager. getContext hands out the
 * wrapper that onAttach creates, and the layout inflater is re-wrapped around this fragment as
 * well.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders.select;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PushOrdersSelectedPlanDialogFragment<VB extends ViewBinding> extends MvvmDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and kept for the fragment's life; getContext returns it instead of
   * the host context.
   */
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the wrapper even after the host context has become null.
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
    // A first attach, or a reattach to the same activity, passes. A different activity fails,
    // because the wrapper and the injected fields belong to the first one.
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

  @Override
  public Context getContext() {
    // A detached fragment reports null unless the fix flag is disabled.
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

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The unlocked check skips locking once the manager is set. The locked check stops
      // concurrent callers from creating two managers.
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get a context that wraps this fragment's inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Injects this fragment's dependencies once. */
  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a second attach does not inject again and an
      // injection that throws is not retried.
      injected = true;
      ((PushOrdersSelectedPlanDialogFragment_GeneratedInjector) generatedComponent()).injectPushOrdersSelectedPlanDialogFragment((PushOrdersSelectedPlanDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  public boolean injected;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
