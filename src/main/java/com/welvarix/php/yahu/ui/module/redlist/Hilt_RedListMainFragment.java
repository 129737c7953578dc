/*
 * Base for RedListMainFragment that wires dependency injection and view model creation into the
 * lifecycle of an MvvmLazyFragment. On attach it builds a wrapped context once, reads the
 * context-fix flag, then injects the fragment once through the component from
 * generatedComponent(). The component manager is created lazily under a lock and shared by
 * generatedComponent() and inject(). getContext, the layout inflater and the default view model
 * factory all go through the same fragment-bound wrapper.
 */
package com.welvarix.php.yahu.ui.module.redlist;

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

public abstract class Hilt_RedListMainFragment<VB extends ViewBinding> extends MvvmLazyFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built on the first initContextWrapper call and reused after that; getContext returns this
   * wrapper rather than the raw host context.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile because componentManager() reads it without the lock first; it is written only inside
   * that method.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean contextFixDisabled = false;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so injection happens at most once per instance, even if it
   * throws or onAttach repeats.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a repeat attach, the activity behind the existing wrapper must be this same activity; a
    // different one fails the check instead of reusing a stale wrapper.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity( componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    // Only the first call does any work, so the wrapper and the flag stay tied to the first
    // attached context.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Gets the component manager that manages components tied to the lifecycle of this Fragment.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked check keeps later calls cheap, and the locked recheck
    // stops two threads from creating two managers.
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
   * Creates the component manager. This can be overridden to create a custom component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The component must implement RedListMainFragment_GeneratedInjector, and the cast assumes
      // this object is a RedListMainFragment.
      injected = true;
      ((RedListMainFragment_GeneratedInjector) generatedComponent()).injectRedListMainFragment(UnsafeCasts.<RedListMainFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the fix is disabled
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    // Reached when attached, or when the flag is set. In the second case componentContext already
    // exists, so a detached fragment gets the wrapper from its earlier attach.
    initContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed in as the delegate for view models the injection
    // factory does not handle.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a fragment-bound wrapper makes views inflated here see this fragment's
    // component context, not just the host's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
