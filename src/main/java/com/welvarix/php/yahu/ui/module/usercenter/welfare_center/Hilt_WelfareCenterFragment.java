/*
 * Gives a MvvmFragment subclass dependency injection plus component-aware context, inflater and
 * ViewModel factory. On either onAttach overload, initContext() wraps the host context once and
 * inject() injects this fragment through the component cast to
 * WelfareCenterFragment_GeneratedInjector, at most once. componentManager() builds one
 * FragmentComponentManager shared by every generatedComponent() call. getContext() returns the
 * stored wrapper, and onGetLayoutInflater() clones the inflater around a fresh wrapper, so lookups
 * go through this fragment's component.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A class extending {@link MvvmFragment} but with injection support from Hilt.
 */
public abstract class Hilt_WelfareCenterFragment<VB extends ViewBinding> extends MvvmFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Created from the first non-null host context and never replaced; the Activity overload of
   * onAttach compares a later attach against it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Fixed when the wrapper is built, from FragmentGetContextFix.isFragmentGetContextFixDisabled;
   * when true, getContext() returns the wrapper even after super.getContext() becomes null.
   */
  public boolean contextFixed = false;

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both calls act only the first time, so a repeated attach with the same activity changes
    // nothing.
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initContext() runs. A null value means first attach and passes; otherwise
    // the activity behind the old wrapper must equal the new one, or checkState throws.
    ContextWrapper contextWrapper = this.contextWrapper;
    // These should match
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Lazily creates the component manager, guarded by {@code lock}.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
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

  public void inject() {
    if (!injected) {
      // Set before the injection call, so recursion through inject() cannot inject twice.
      injected = true;
      ((WelfareCenterFragment_GeneratedInjector) generatedComponent()).inject((WelfareCenterFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /** Returns the wrapped context, or null when not attached and the context fix is off. */
  @Override
  public Context getContext() {
    // Example: while detached, super.getContext() is null; if contextFixed is false the method
    // returns null instead of wrapping a null context.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    // Builds the wrapper when the host context already exists but onAttach has not yet called
    // initContext().
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory, so Hilt-known ViewModels are built from the component
    // and the rest by the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater's context is a wrapper tied to this fragment, so inflated views resolve
    // through its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

}
