/*
 * Adds Hilt injection to PreferentialFragment on top of MvvmLazyFragment. On attach, initContext
 * wraps the host context once and inject fills the subclass from a component that componentManager
 * creates lazily under a lock. The stored wrapper is what getContext returns and what
 * onGetLayoutInflater clones the inflater with, so the fragment's context carries its component.
 * The view-model factory is wrapped so Hilt can supply view models.
 */
package com.welvarix.php.yahu.ui.module.preferential;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmLazyFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PreferentialFragment<VB extends ViewBinding>
    extends MvvmLazyFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper baseContext;

  public boolean contextFixDisabled = false;

  /**
   * Volatile so a manager created under componentManagerLock is fully visible to threads that skip
   * the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so a second onAttach does not inject again.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper baseContext = this.baseContext;
    // Rejects reattaching to a different activity, because baseContext was built once from the
    // first host and would otherwise point at the old one.
    Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  private void initContext() {
    // The wrapper and the flag are computed only on first use, then kept for the fragment's
    // lifetime.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((PreferentialFragment_GeneratedInjector) generatedComponent())
          .injectPreferentialFragment((PreferentialFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, the fragment reports null. If the flag is true, it
    // hands back the kept wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps super's factory so Hilt-known view models are built from the component, and others use
    // the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
