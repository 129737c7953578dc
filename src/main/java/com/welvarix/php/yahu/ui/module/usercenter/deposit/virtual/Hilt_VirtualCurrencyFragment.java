/*
 * Connects a subclass of MvvmLazyFragment to Hilt. When the fragment attaches, it wraps the host
 * context in a component-aware ContextWrapper and injects the concrete VirtualCurrencyFragment
 * once from the fragment component. getContext, the layout inflater and the default view-model
 * factory all go through that wrapper or component. The component manager is built on first use
 * and shared by all of them. The wrapper is never cleared here, so a later attach to a different
 * activity is rejected.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual;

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

public abstract class Hilt_VirtualCurrencyFragment<VB extends ViewBinding> extends MvvmLazyFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in componentManager() only sees a manager that another
   * thread has fully published.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
   * getContext keeps returning the wrapper even after the base fragment's context has become null.
   */
  public boolean contextFixApplied = false;

  public final Object componentLock = new Object();

  /**
   * Set before the injector runs, so later attach calls skip injection and an injection that
   * throws is not retried.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads do these two steps; the null check in ensureComponentContext and the
    // injected flag keep them to one run when both are called for one attach.
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with the given message when a wrapper already exists for a different activity, as when
    // the fragment is kept and attached to a new activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Reads super.getContext() because the overridden getContext() calls back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false and the base context is null, so this
    // returns null instead of wrapping a null context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models can be built from the Hilt component, with the
    // superclass factory as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper bound to this fragment, so inflated views get the
    // fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the generated component used by this holder.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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

  /**
   * @return the component manager used by this holder, creates it lazily if not already created.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the lock is only taken while the manager is null, and the second
      // check stops two threads from both creating one.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // UnsafeCasts casts this instance to VirtualCurrencyFragment, so only that subclass may
      // extend this class.
      injected = true;
      ((VirtualCurrencyFragment_GeneratedInjector) generatedComponent()).inject((VirtualCurrencyFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
