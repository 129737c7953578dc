/*
 * Base class that injects VerifyLastPhoneOrEmailFragment through Hilt when it attaches. Both
 * onAttach overloads first build componentContext, a wrapper around the host context tied to this
 * fragment. They then call injectFragment, which gets the component from the lazily built
 * FragmentComponentManager and casts it to VerifyLastPhoneOrEmailFragment_GeneratedInjector.
 * getContext and the layout inflater hand out wrapped contexts, and the view model factory goes
 * through Hilt. The manager, wrapper and injected flag are each set once and reused afterwards.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.verify;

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

public abstract class Hilt_VerifyLastPhoneOrEmailFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked read in componentManager() sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Whether getContext() may still return the wrapped context after the fragment is detached.
  public boolean contextFixed = false;

  public ContextWrapper componentContext;

  /**
   * Set before the injector runs, so a second onAttach or a re-entrant call never injects twice.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when an existing wrapper belongs to a different activity than this one. It passes when
    // no wrapper exists yet or when the activity is the same.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Assigned together with the wrapper, so a true contextFixed means componentContext is
      // already non-null.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectFragment() {
    if (!injected) {
      injected = true;
      ((VerifyLastPhoneOrEmailFragment_GeneratedInjector) generatedComponent()).injectVerifyLastPhoneOrEmailFragment((VerifyLastPhoneOrEmailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment gets null here unless contextFixed is true. In that case ensureContext
    // finds the existing wrapper and creates nothing.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned clone see a context that wraps this fragment rather than
    // the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt builds this fragment's view models, with the default factory passed along as the
    // delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    // Not final, so a subclass can supply a different manager. componentManager() calls this at
    // most once.
    return new FragmentComponentManager(this);
  }

  // Lazily creates the component manager with double-checked locking.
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
}
