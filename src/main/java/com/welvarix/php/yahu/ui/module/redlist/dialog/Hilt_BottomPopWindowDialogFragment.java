/*
 * Adds Hilt field injection to a dialog fragment base class. On attach it wraps the host context
 * in a fragment-bound ContextWrapper, lazily builds one FragmentComponentManager, and has that
 * manager's component inject the BottomPopWindowDialogFragment subclass once. getContext and
 * onGetLayoutInflater hand out the wrapper instead of the raw context. Default ViewModels are
 * created through Hilt's fragment factory.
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

public abstract class Hilt_BottomPopWindowDialogFragment<VB extends ViewBinding> extends MvvmDialogFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * volatile so that the unlocked read in componentManager() sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Holds isFragmentGetContextFixDisabled for the first attached context; getContext reads it only
   * when the base context is null.
   */
  public boolean contextFixEnabled = false;

  public final Object componentManagerLock = new Object();

  /**
   * Set before inject runs, so a second attach through either onAttach overload skips injection.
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
    // A repeat attach is allowed only for the activity the existing wrapper came from; any other
    // activity throws IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: with no base context and the flag false this returns null; with the flag true it
    // returns the wrapper kept from the earlier attach.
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
    // The outer check avoids the lock once the field is set; the inner check stops two racing
    // threads from each creating a manager.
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
    // Clones the inflater onto a fragment wrapper so that inflated views reach the same component
    // as the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((BottomPopWindowDialogFragment_GeneratedInjector) generatedComponent()).inject((BottomPopWindowDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
