/*
 * Adds Hilt field injection to a paging lazy fragment base class. On attach it creates a
 * fragment-bound ContextWrapper, lazily builds one FragmentComponentManager, and injects the
 * EventSelectionFragment subclass once through that manager's component. The wrapper replaces the
 * raw context in getContext and in the cloned layout inflater. ViewModels created without an
 * explicit factory go through Hilt's fragment factory.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.event;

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

public abstract class Hilt_EventSelectionFragment<VB extends ViewBinding> extends MvvmPagingLazyFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * volatile so that componentManager() can read it without the lock and still see a complete
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Captures isFragmentGetContextFixDisabled for the first attach context; used by getContext only
   * when the base context is null.
   */
  public boolean contextFixEnabled = false;

  public final Object componentManagerLock = new Object();

  /**
   * Set to true before inject, so any later onAttach call through either overload does not inject
   * again.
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
    // Re-attaching is accepted only to the activity behind the existing wrapper; a different
    // activity throws IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  private void initializeComponentContext() {
    // The first call sets both the wrapper and the flag; later calls leave them as they are.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: base context null and flag false returns null; base context null and flag true
    // returns the wrapper stored at attach.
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
    // The first check skips locking once the manager exists; the second check stops two threads
    // from both creating one.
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
    // Cloning with a fragment wrapper lets inflated views reach the same component the fragment
    // was injected from.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((EventSelectionFragment_GeneratedInjector) generatedComponent()).inject((EventSelectionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
