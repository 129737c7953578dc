/*
 * Supplies dependency injection for a MvvmTitleFragment subclass through Hilt's
 * FragmentComponentManager, injecting it once through GoogleVerifyBindFragment_GeneratedInjector.
 * Each onAttach overload builds a context wrapper around the host context before injecting. Both
 * getContext and onGetLayoutInflater hand that wrapper out, so callers of the fragment's context
 * receive it. The component manager is built on first use and serves both generatedComponent and
 * injection.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify;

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

public abstract class Hilt_GoogleVerifyBindFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Volatile, so the double-checked read in componentManager sees a fully built manager from any
   * thread.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean contextFixed = false;

  public final Object componentLock = new Object();

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once together with the wrapper; getContext uses it to decide whether a detached
      // fragment still returns the cached wrapper.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    boolean isWrapped = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    // Fails when a wrapper from an earlier attach points at another activity, as when one fragment
    // instance is reused across hosts.
    Preconditions.checkState(isWrapped,
        "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."
    );
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper of itself, so the views it inflates get a context
    // tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    // Not final, so a subclass can return another manager; componentManager calls it at most once
    // per instance.
    return new FragmentComponentManager(this);
  }

  // Created lazily with double-checked locking.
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

  // Injects only once, even if attached again.
  public void injectMembers() {
    if (!injected) {
      injected = true;
      ((GoogleVerifyBindFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  public boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
