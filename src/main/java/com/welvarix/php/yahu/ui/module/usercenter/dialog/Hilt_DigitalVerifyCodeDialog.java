/*
 * Connects a subclass of MvvmDialogFragment to Hilt. On attach it wraps the host context in a
 * component-aware ContextWrapper, then injects the concrete DigitalVerifyCodeDialog once from the
 * fragment component. getContext, the layout inflater and the default view-model factory all use
 * that wrapper or component. A lazily built component manager is shared by every one of these.
 * Because the wrapper is kept once made, attaching again to another activity is refused.
 */
package com.welvarix.php.yahu.ui.module.usercenter.dialog;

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

public abstract class Hilt_DigitalVerifyCodeDialog<VB extends ViewBinding> extends MvvmDialogFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * Volatile so the unlocked read in componentManager() never sees a half-built manager written by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext still
   * returns the wrapper after the base context has gone null.
   */
  public boolean contextFixApplied = false;

  public final Object componentLock = new Object();

  /**
   * Flipped before the injector call, so repeat attaches do not inject again, and a failed
   * injection is not retried.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The same steps run in both onAttach overloads; the wrapper null check and the injected flag
    // make a second call for the same attach do nothing.
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with the given message when an existing wrapper belongs to an activity other than the
    // one now attaching.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext() since the overridden getContext() would call back into this
      // method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Until the first attach, the flag is false and the base context is null, so callers get null
    // rather than a wrapper around nothing.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate, so view models can come from the Hilt
    // component first.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * @return the component manager used by this holder, creates it lazily if not already created.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the lock is taken only while no manager exists, and the inner
      // check keeps creation to one.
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Rebinds the inflater to a wrapper for this dialog, so inflated views see the component
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // The unchecked cast requires this instance to be a DigitalVerifyCodeDialog.
      injected = true;
      ((DigitalVerifyCodeDialog_GeneratedInjector) generatedComponent()).inject((DigitalVerifyCodeDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
