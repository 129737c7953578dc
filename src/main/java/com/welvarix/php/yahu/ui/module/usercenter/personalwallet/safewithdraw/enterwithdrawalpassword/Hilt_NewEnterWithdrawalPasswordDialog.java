/*
 * Base class that connects NewEnterWithdrawalPasswordDialog, a dialog fragment, to Hilt. Attaching
 * first wraps the host context in a component context and then injects fields once, through
 * injectNewDialog on the fragment's Hilt component. The component manager is created lazily and
 * kept. getContext and the layout inflater both hand out the wrapped context, so view lookups
 * resolve through that component. The default ViewModel factory is passed through Hilt's fragment
 * factory.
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

public abstract class Hilt_NewEnterWithdrawalPasswordDialog<VB extends ViewBinding> extends MvvmDialogFragment<VB> implements GeneratedComponentManagerHolder {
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
    // This check throws only when an existing component context belongs to a different activity
    // than the one now attaching. A first attach passes because componentContext is still null.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    // The wrapper is made once. Later calls reuse it and the flag read with it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While the superclass context is null, this returns null unless the flag from
    // ensureComponentContext is true. If the flag is true, the previously built wrapper is
    // returned.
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
    // The volatile field lets most calls skip the lock. The second check under the lock stops two
    // threads from each building a manager.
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
    // Both onAttach overloads reach this method, and the flag keeps injection to one pass.
    if (!injected) {
      injected = true;
      ((NewEnterWithdrawalPasswordDialog_GeneratedInjector) generatedComponent()).injectNewDialog((NewEnterWithdrawalPasswordDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  // Generated component holder support.
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
