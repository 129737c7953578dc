/*
 * Base class that connects EnterWithdrawalPasswordDialog, a dialog fragment, to Hilt. On attach it
 * wraps the host context in a component context and then injects fields once through the
 * fragment's Hilt component. The component manager is built lazily and reused, and both getContext
 * and the layout inflater return the wrapped context, so lookups from the dialog's views go
 * through the fragment component. ViewModels are created through Hilt's fragment factory, which
 * wraps the superclass default.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.enterwithdrawalpassword;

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

public abstract class Hilt_EnterWithdrawalPasswordDialog<VB extends ViewBinding> extends MvvmDialogFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public boolean contextFixApplied = false;

  public final Object componentManagerLock = new Object();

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
    // This check fails only when a component context already exists and belongs to a different
    // activity than the one now attaching. On a first attach it passes because componentContext is
    // still null.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    // The wrapper is created once. Later calls keep the first wrapper and the flag that was read
    // with it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While the superclass has no context, this returns null unless the flag set in
    // ensureComponentContext is true. In that case the existing wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the generated {@link FragmentComponentManager}.
   */
  public final FragmentComponentManager componentManager() {
    // The volatile field lets most calls skip the lock. The second null check inside the lock
    // stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    // Both onAttach overloads call inject, so this flag limits injection to a single pass.
    if (!injected) {
      injected = true;
      ((EnterWithdrawalPasswordDialog_GeneratedInjector) generatedComponent()).injectDialog((EnterWithdrawalPasswordDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  // Generated component holder support.
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
