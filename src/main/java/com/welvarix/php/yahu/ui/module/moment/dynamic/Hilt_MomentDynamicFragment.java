/*
 * Adds Hilt injection on top of MvvmPagingLazyFragment. On attach, initContext wraps the host
 * context once and inject asks the component for the fragment's dependencies. The component comes
 * from a single FragmentComponentManager that componentManager builds lazily. The wrapped context
 * is then returned by getContext and used for layout inflation, and the default view model factory
 * is routed through Hilt.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmPagingLazyFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MomentDynamicFragment<VB extends ViewBinding> extends MvvmPagingLazyFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Hilt wrapper around the host context. It is set once by initContext and returned by
   * getContext.
   */
  public ContextWrapper componentContext;

  /**
   * Marked volatile so that a thread reading it outside the lock in componentManager sees a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Holds the result of isFragmentGetContextFixDisabled. While it is false, getContext returns
   * null once the fragment has no host context.
   */
  public boolean contextFixApplied = false;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so inject does its work at most once per instance, even if both
   * onAttach overloads call it.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // initContext and inject each guard against repeats, so if the superclass call already ran
    // them through the Activity overload, these calls do nothing.
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    boolean componentContextEmpty = wrappedContext == null;
    // Proceed on the first attach, or on a repeat attach to the same activity the wrapper was
    // built for.
    if (componentContextEmpty || FragmentComponentManager.findActivity(wrappedContext) == activity) {
      initContext();
      inject();
    } else {
      // Reached only with a non-null wrapper from another activity, so this check always fails
      // with the message.
      Preconditions.checkState(componentContextEmpty, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
  }

  // Wraps the inflater's context with Hilt's ContextWrapper.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here receive the Hilt wrapper as their context instead of the plain host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initContext() {
    // The wrapper is built only on the first call and then kept, even after the fragment detaches.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach with the flag false, this returns null. With the flag true, the
    // wrapper built on attach is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is consulted for view models, with the inherited factory passed in
    // as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager componentManager() {
    // The fast path skips the lock once the manager exists. The second check inside the lock stops
    // two threads from both creating one.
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
   * Not final, so a subclass may supply a different manager. It runs at most once, under the lock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The cast relies on the component implementing MomentDynamicFragment_GeneratedInjector and
      // on this instance being a MomentDynamicFragment.
      injected = true;
      ((MomentDynamicFragment_GeneratedInjector) generatedComponent()).injectMomentDynamicFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
