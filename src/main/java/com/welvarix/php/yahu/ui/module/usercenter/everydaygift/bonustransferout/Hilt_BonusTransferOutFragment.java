/*
 * Connects a subclass of MvvmTitleFragment to Hilt. When attached, it builds a component-aware
 * ContextWrapper around the host context and injects the concrete BonusTransferOutFragment once
 * from the fragment component. getContext, the layout inflater and the default view-model factory
 * all draw on that wrapper or component. The component manager is created on first use and shared
 * among them. The wrapper is kept once built, so a later attach to a different activity is
 * refused.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout;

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

public abstract class Hilt_BonusTransferOutFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * Volatile so the unlocked check in componentManager() sees a manager another thread has
   * finished building.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Takes the value of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
   * getContext returns the wrapper even after the base context is gone.
   */
  public boolean contextFixApplied = false;

  public final Object componentLock = new Object();

  /**
   * Set before injecting, so further attaches skip injection and an injection that throws is not
   * attempted again.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads repeat these steps; the wrapper null check and the injected flag
    // make the second call a no-op when both run for one attach.
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with the given message if the existing wrapper's activity differs from the one now
    // attaching.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Calls super.getContext() because the overridden getContext() re-enters this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any attach, the flag is false and the base context is null, so this returns null
    // instead of wrapping a null context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's fragment factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * @return the component manager used by this holder, creates it lazily if not already created.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the lock is only taken while the manager is null, and the inner
      // check lets just one thread create it.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the creation of the
   * component manager.
   *
   * @return the created component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // UnsafeCasts casts this instance to BonusTransferOutFragment, so only that subclass may
      // extend this class.
      injected = true;
      ((BonusTransferOutFragment_GeneratedInjector) generatedComponent()).inject((BonusTransferOutFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Binds the cloned inflater to a wrapper for this fragment, so inflated views get the
    // component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
