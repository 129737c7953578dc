/*
 * Abstract base that adds Hilt injection to a fragment built on MvvmFragment. On attach it wraps
 * the host context once, then injects the fragment once through the component held by a lazily
 * created FragmentComponentManager. getContext and onGetLayoutInflater hand out that wrapped
 * context, and the default view model factory is wrapped by Hilt's fragment factory. The attach
 * callbacks, getContext and injectFragment share their state through instance fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.contact;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welvarix.php.yahu.ui.mvvm.MvvmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AppealContactFragment<VB extends androidx.viewbinding.ViewBinding> extends MvvmFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context, built on the first attach or getContext call and reused after
   * that; the second attach overload checks it against the new activity.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so the double-checked creation in componentManager hands other threads a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Read by getContext when the superclass has no context: when true, a wrapper is still built and
   * returned instead of null.
   */
  public boolean contextFixEnabled = false;

  /**
   * Monitor that guards the one-time creation of componentManager.
   */
  public final Object componentLock = new Object();

  /**
   * Set before injection runs, so a repeated attach callback does not inject a second time.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection; after the first attach, both calls change nothing.
    ensureContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Fails if a wrapper already exists for a different activity, for example when one fragment
    // instance is attached to two activities; a first attach, with a null wrapper, always passes.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  private void ensureContext() {
    if (componentContext == null) {
      // Only the first call builds the wrapper and samples the flag; later calls keep both, even
      // if the host context has changed.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check keeps later calls lock-free, and the inner check
    // stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectFragment() {
    // Casts the generated component to the injector interface for this fragment and passes this
    // object in; the unchecked cast assumes the runtime object is an AppealContactFragment.
    if (!injected) {
      injected = true;
      ((AppealContactFragment_GeneratedInjector) generatedComponent()).injectAppealContactFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or whenever the superclass returns null, this yields null unless the flag is
    // set.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is consulted so injected view models can be built, with the superclass
    // factory passed as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapper gives views inflated through this inflater the fragment's component
    // context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The component is created on first use through componentManager.
    return componentManager().generatedComponent();
  }
}
