/*
 * Connects CompleteUserInfoDialog to Hilt by way of MvvmDialogFragment. On attach it wraps the
 * host context once and then injects fields once through the fragment component. A lazily built
 * component manager, guarded by a lock, backs both generatedComponent and injectDialog. The cached
 * context wrapper is what getContext and cloned layout inflaters hand out, and the ViewModel
 * factory is wrapped so Hilt can create view models. Until onAttach has run, getContext returns
 * null, because ensureContext depends on super.getContext().
 */
package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete;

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

public abstract class Hilt_CompleteUserInfoDialog<VB extends ViewBinding> extends MvvmDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once in ensureContext from the host context and then returned by every later getContext
   * call.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix in ensureContext. When true, getContext keeps returning the
   * wrapper after super.getContext() has become null.
   */
  public boolean contextFixed;

  /**
   * Volatile so that the unlocked first check in componentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Lets both onAttach overloads, and any repeated attach, call injectDialog while injection
   * happens only once.
   */
  public boolean injected = false;

  public Hilt_CompleteUserInfoDialog() {
    this.contextFixed = false;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectDialog();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Once a wrapper exists, its activity must be the one now attaching. A fragment re-attached to
    // another activity would otherwise keep serving a wrapper around the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectDialog();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach, or after detach while the flag is false, this returns null rather
    // than the cached wrapper.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the default factory to Hilt's fragment factory, which uses it for view models that
    // Hilt does not supply.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the lock is taken only while the manager is still null, so
      // createComponentManager runs at most once.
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper tied to this fragment, so views inflated here can
    // reach its component through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectDialog() {
    if (!injected) {
      // Set before the call, so any later call skips injection even if this one has not finished
      // or has thrown.
      injected = true;
      ((CompleteUserInfoDialog_GeneratedInjector) generatedComponent()).injectCompleteUserInfoDialog(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
