/*
 * Adds Hilt field injection to the dialog fragment base for PushOrdersPermissionDialogFragment.
 * Attaching builds a fragment-bound ContextWrapper and then injects the subclass once through the
 * component of a lazily created FragmentComponentManager. The same wrapper is returned by
 * getContext and used to clone the layout inflater. The default ViewModel factory is routed
 * through Hilt's fragment factory.
 */
package com.welvarix.php.yahu.ui.module.redlist.dialog;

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

public abstract class Hilt_PushOrdersPermissionDialogFragment<VB extends ViewBinding> extends MvvmDialogFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * volatile so that the unlocked first read in componentManager() never sees a half-built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Result of isFragmentGetContextFixDisabled, fixed at first attach; getContext checks it only
   * when the base context is null.
   */
  public boolean contextFixEnabled = false;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before inject is called, so repeated attaches, including both overloads on one attach,
   * inject only once.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes if no wrapper exists yet or the wrapper's activity is this same activity; attaching
    // to a different activity throws IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  private void initializeComponentContext() {
    // The null check makes this idempotent: the first call fixes both the wrapper and the flag,
    // and later calls change neither.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: detached with the flag false gives null; detached with the flag true still returns
    // the wrapper stored at attach.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get the ComponentManager for this class.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the field is still null, and the
    // recheck keeps creation to a single manager.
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
   * Creates the ComponentManager. Subclasses can override to create a different one.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a fragment wrapper, so views inflated from it resolve against
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((PushOrdersPermissionDialogFragment_GeneratedInjector) generatedComponent()).inject((PushOrdersPermissionDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
