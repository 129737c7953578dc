/*
 * Base class that connects a dialog fragment to Hilt's dependency injection. Each attach makes
 * sure a context wrapper exists for this dialog, then calls inject, which fills fields once
 * through the component from componentManager(). That manager is created lazily under a lock.
 * getContext, onGetLayoutInflater and the default view model factory all route through Hilt's
 * wrappers, so anything this dialog resolves goes through its own component.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog;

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

public abstract class Hilt_UnbindVerifyPhoneDialog<VB extends ViewBinding> extends MvvmDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach or getContext call; after that it is never replaced, and later
   * Activity attaches are checked against its activity.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  /**
   * Decides whether getContext still returns the wrapper once the host context has gone null; it
   * is set together with the wrapper.
   */
  public boolean contextFixed = false;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so the injector runs once per instance.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A null wrapper passes, as on the first attach; a wrapper from another activity fails with
    // the message below.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext() for both reads because this class's getContext calls this method
      // and would recurse.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while no host context exists, unless contextFixed lets an already built wrapper
    // stand in.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed to Hilt's fragment factory, which then serves this dialog's
    // view models by default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager, guarded by double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock, so only the first thread to enter creates the manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Reached only through componentManager(); a subclass may override it to return a different
   * manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper built around it, so inflated views see a context tied to
    // this dialog.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // Setting the flag before the call means any later call skips injection even if this one
      // throws.
      injected = true;
      ((UnbindVerifyPhoneDialog_GeneratedInjector) this.generatedComponent()).injectUnbindVerifyPhoneDialog(
          UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Whatever the manager returns must implement UnbindVerifyPhoneDialog_GeneratedInjector,
    // because inject casts to that type.
    return componentManager().generatedComponent();
  }
}
