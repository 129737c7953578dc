/*
 * Injects dependencies into a fragment built on MvvmTitleFragment, through
 * CommonDescriptionFragment_GeneratedInjector. Both onAttach overloads create the wrapped
 * component context once and then call injectFragment, which the injected flag limits to one
 * injection. getContext() returns that wrapper, and onGetLayoutInflater clones the inflater with a
 * fresh wrapper. componentManager() builds its FragmentComponentManager lazily under
 * componentLock.
 */
package com.welvarix.php.yahu.ui.module.common;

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

public abstract class Hilt_CommonDescriptionFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * Set from isFragmentGetContextFixDisabled at the same moment componentContext is first built,
   * and read only by getContext().
   */
  public boolean contextFixEnabled;

  /**
   * Volatile so threads that skip the lock in componentManager() still see a complete manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Should the other onAttach overload also run, the injected flag makes its injectFragment call
    // do nothing.
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // True when no context is stored yet, or when findActivity() of the stored one returns this activity.
    // Otherwise the precondition fails with the message below.
    boolean componentContextAlreadySet = componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(componentContextAlreadySet,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The context check above has passed at this point, so an existing wrapper is kept and only a
    // missing one is created.
    initComponentContext();
    injectFragment();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Only the first call with componentContext still null gets here; nothing in this class
      // clears the field.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context this returns null unless contextFixEnabled is true. Otherwise
    // initComponentContext runs, creating a wrapper only if none is stored, and that wrapper is
    // returned.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Re-checked under the lock so that two threads arriving together do not both create a
        // manager.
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

  /**
   * The cast needs generatedComponent() to implement CommonDescriptionFragment_GeneratedInjector, otherwise
   * ClassCastException.
   */
  public void injectFragment() {
    if (!injected) {
      injected = true;
      ((CommonDescriptionFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the context from createContextWrapper(), so inflated views use it instead of the original.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Going through componentManager() means the first call here creates the manager if it does
    // not exist yet.
    return componentManager().generatedComponent();
  }
}
