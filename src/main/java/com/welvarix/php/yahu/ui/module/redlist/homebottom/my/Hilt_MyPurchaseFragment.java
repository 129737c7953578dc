/*
 * Adds Hilt field injection to the paging lazy fragment base for MyPurchaseFragment. The first
 * attach wraps the host context in a fragment-bound ContextWrapper, then injects the subclass once
 * via the component of a lazily created FragmentComponentManager. getContext and the cloned layout
 * inflater expose that wrapper. The default ViewModel factory is wrapped by Hilt's fragment
 * factory.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.my;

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

public abstract class Hilt_MyPurchaseFragment<VB extends ViewBinding> extends MvvmPagingLazyFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * volatile so that the lock-free read in componentManager() sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Result of isFragmentGetContextFixDisabled for the first attach context; getContext reads it
   * only when the base context is null.
   */
  public boolean contextFixEnabled = false;

  public final Object componentManagerLock = new Object();

  /**
   * Marked before inject is called, so that repeat attaches through either overload skip
   * injection.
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
    // Holds only if no wrapper exists yet or it belongs to this activity; otherwise an
    // IllegalStateException is thrown.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  private void initializeComponentContext() {
    // Idempotent: once the wrapper and the flag are set by the first call, later calls change
    // neither.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: when detached with the flag false this yields null; when detached with the flag
    // true it yields the wrapper kept from attach.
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
    // Locks only while the field is null; the recheck inside the lock keeps creation to one
    // manager.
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
    // Views inflated through the clone see the fragment wrapper, and so the same component as the
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((MyPurchaseFragment_GeneratedInjector) generatedComponent()).inject((MyPurchaseFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
