/*
 * Wires BillsListFragment into a Dagger Hilt fragment component. Either onAttach overload creates
 * the component context wrapper and performs member injection once; the component manager itself
 * is built lazily on first request. Context lookups, inflated views and default ViewModel creation
 * all go through that wrapper or Hilt's factory instead of the plain host.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmPagingTitleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BillsListFragment<VB extends ViewBinding> extends MvvmPagingTitleFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public boolean contextFixApplied = false;

  public final Object componentLock = new Object();

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The volatile read skips locking once the field is set; a null read locks componentLock and
   * checks again, so only one manager is ever stored.
   */
  public final FragmentComponentManager componentManager() {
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
   * Creates the wrapper at most once: componentContext stays fixed afterwards, and
   * contextFixApplied is taken from the same super.getContext() value.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if the ContextWrapper contains the activity.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater getLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater gives views inflated by this fragment a context wrapped by
    // FragmentComponentManager.
    return getLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(getLayoutInflater, this));
  }

  @Override
  public Context getContext() {
    // A detached fragment with contextFixApplied false gets null; otherwise the wrapper is created
    // if needed and returned, even after detach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public boolean injected = false;

  public void inject() {
    if (!injected) {
      // Flipped before inject runs, so later onAttach calls skip injection, including after an
      // injection that threw.
      injected = true;
      ((BillsListFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate for Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
