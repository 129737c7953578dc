/*
 * Connects VipBetRecordFragment to Hilt through MvvmDialogFragment. On attach it creates a single
 * context wrapper and then injects fields once using the fragment component. That component comes
 * from a component manager built lazily under a lock, and generatedComponent and injectDialog both
 * use it. getContext and cloned inflaters return the wrapper, and the ViewModel factory is wrapped
 * for Hilt. getContext yields null until attach has run.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.betrecord;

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

public abstract class Hilt_VipBetRecordFragment<VB extends ViewBinding> extends MvvmDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once by ensureContext from the host context and reused afterwards.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix. When true, getContext returns the wrapper even after the real
   * context is gone.
   */
  public boolean contextFixed;

  /**
   * Volatile so that the check outside the lock sees only a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Ensures injectDialog injects once, whichever onAttach overload calls it and however often.
   */
  public boolean injected = false;

  public Hilt_VipBetRecordFragment() {
    this.contextFixed = false;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectDialog();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if an existing wrapper belongs to a different activity than the one now attaching.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectDialog();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null when there is no real context and the flag is false, such as before attach or
    // after detach.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory keeps the default factory for view models it does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Lock entered only while still null, and the inner check keeps creation to once.
      synchronized (componentManagerLock) {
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapper that leads back to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectDialog() {
    if (!injected) {
      // Flag set before the injector runs, so a repeated call during or after it does nothing.
      injected = true;
      ((VipBetRecordFragment_GeneratedInjector) generatedComponent()).injectVipBetRecordFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
