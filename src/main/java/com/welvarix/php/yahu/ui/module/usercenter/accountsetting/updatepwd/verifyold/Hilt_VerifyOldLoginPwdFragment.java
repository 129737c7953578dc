/*
 * Adds Hilt injection to the old-password check fragment built on MvvmTitleFragment. The first
 * onAttach call of either form builds a fragment-bound context wrapper. It then injects through
 * the FragmentComponentManager's component, cast to VerifyOldLoginPwdFragment_GeneratedInjector.
 * getContext returns that wrapper, and onGetLayoutInflater clones the inflater around a new
 * wrapper, so views inflated here see the fragment's component. Re-attaching to another activity
 * fails a precondition.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold;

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

public abstract class Hilt_VerifyOldLoginPwdFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once on first attach; later calls to getContext and the activity check in
   * onAttach(Activity) all use this same wrapper.
   */
  public ContextWrapper contextWrapper;

  /**
   * Stores what isFragmentGetContextFixDisabled returned; true makes getContext return the wrapper
   * even when the host context is null.
   */
  public boolean hasContextFix = false;

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Set before calling the injector so the paired onAttach overloads inject at most once per
   * instance.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Succeeds when no wrapper exists yet or when the wrapper's activity is this one; attaching a
    // retained instance to a new activity throws.
    Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    // Guarded by the null check so the wrapper and flag are read from the first attach context
    // only.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: detached fragment, super.getContext() null and hasContextFix false gives null; the
    // same state with hasContextFix true returns the stored wrapper.
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Volatile read skips the lock once the manager exists; the second null check under lock stops
   * two threads from each creating one.
   */
  public final FragmentComponentManager componentManager() {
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
      ((VerifyOldLoginPwdFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<VerifyOldLoginPwdFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the host inflater's settings while swapping in a fragment-bound wrapper as the
    // inflation context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
