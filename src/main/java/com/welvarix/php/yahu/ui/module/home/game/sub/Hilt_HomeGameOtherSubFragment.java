/*
 * Abstract base that adds Hilt injection to a lazy MVVM fragment for HomeGameOtherSubFragment.
 * Attaching wraps the host context and injects the fragment once, using a component from a
 * FragmentComponentManager that is built lazily under a lock. getContext and onGetLayoutInflater
 * return wrapped contexts, so lookups and inflated views go through this fragment's component.
 * View models are created by Hilt's factory, layered over the inherited factory. Per instance, the
 * wrapper, fix flag, manager and injected flag change only from their initial value.
 */
package com.welvarix.php.yahu.ui.module.home.game.sub;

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

public abstract class Hilt_HomeGameOtherSubFragment<VB extends ViewBinding> extends MvvmLazyFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled = false;

  /**
   * Volatile so that a thread reading it without the lock sees a manager that is completely
   * constructed.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Makes injection happen once, even though one attach enters both onAttach overloads
   * (onAttach(Context) calls onAttach(Activity)).
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectInternal();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Stops a reattach to a different activity from reusing a wrapper that still refers to the
    // earlier one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectInternal();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken from the raw host context once. When true, getContext keeps returning the wrapper
      // after detach instead of null.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null test inside the lock keeps racing first calls from building two
        // managers.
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

  public void injectInternal() {
    if (!injected) {
      // Flipped before the inject call, so an inject that throws is never repeated on a later
      // attach.
      injected = true;
      ((HomeGameOtherSubFragment_GeneratedInjector) generatedComponent()).injectHomeGameOtherSubFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  // Once detached, returns null unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Puts Hilt's view model factory in front of the inherited one for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives the inflater a wrapped context, so views inflated here can reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
