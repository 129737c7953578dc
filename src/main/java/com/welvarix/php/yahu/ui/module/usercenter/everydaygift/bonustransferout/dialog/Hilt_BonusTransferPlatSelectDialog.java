/*
 * Base class for the dialog fragment that adds Hilt injection to the attach lifecycle. Either
 * onAttach overload builds a context wrapper once and then injects the dialog through a
 * FragmentComponentManager, which is created lazily. getContext, the default view model factory
 * and the layout inflater all go through Hilt wrappers, so lookups resolve against the fragment's
 * component. Both overloads call inject, and the injected flag ensures injection runs only once.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.base.BaseDialogFragment;
import com.welvarix.php.yahu.ui.base.Presenter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BonusTransferPlatSelectDialog<P extends Presenter<?>,VB extends ViewBinding> extends BaseDialogFragment<P,VB> implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach. After that it is reused for every later getContext call.
   */
  public ContextWrapper baseContext;

  public boolean contextFixEnabled;

  public Hilt_BonusTransferPlatSelectDialog() {
    contextFixEnabled = false;
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = baseContext;
    // On a second attach the stored wrapper must belong to the same activity. Reattaching to a
    // different activity throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    // The wrapper is built only once. contextFixEnabled takes the Hilt flag read from the context
    // that is attached at that moment.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When the fragment has no context, for example after detach, this returns null unless
    // contextFixEnabled is true.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Both onAttach overloads call this method, so the flag keeps the injector from running a
    // second time.
    if (!injected) {
      injected = true;
      BonusTransferPlatSelectDialog_GeneratedInjector injector = (BonusTransferPlatSelectDialog_GeneratedInjector) generatedComponent();
      injector.inject((BonusTransferPlatSelectDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  // Generated Component related logic

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Returns the component managed by this.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null. The volatile
    // field makes a fully built manager visible to other threads.
    if (componentManager == null) {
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

  public boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt context wrapper, so views inflated by this dialog get the
    // fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
