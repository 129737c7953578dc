/*
 * Base that adds dependency injection to a paging lazy fragment. Each onAttach overload first
 * makes sure the host context is wrapped, then injects the fragment once, using a component from a
 * FragmentComponentManager that is created on first use. The wrapper is returned from getContext
 * and used to clone the layout inflater, so views and lookups resolve through this fragment's
 * component. The default ViewModel factory goes through Hilt's fragment factory, with the
 * superclass factory passed in as the fallback.
 */
package com.welvarix.php.yahu.ui.module.redlist.more.sub;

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

public abstract class Hilt_RedListMoreMasterSubFragment<VB extends ViewBinding> extends MvvmPagingLazyFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once, from the superclass context, on the first attach or getContext call that finds it
   * null.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  /**
   * Set to the result of isFragmentGetContextFixDisabled; a true value makes getContext return the
   * wrapper even when the fragment has no host context.
   */
  public boolean usesContextFix = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes on the first attach, when there is no wrapper yet, or when the wrapper's
    // activity is the one being attached.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: once detached, the superclass context is null, so this returns null unless
    // usesContextFix is true, in which case the stored wrapper is returned.
    if (super.getContext() == null && !usesContextFix) {
      return null;
    } else {
      ensureComponentContext();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // The volatile field plus a second check under componentLock makes sure only one manager is
    // created, even with concurrent first calls.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  public void injectFragment() {
    // Setting the flag first makes injection run once per instance, even though both onAttach
    // overloads call this.
    if (!injected) {
      injected = true;
      ((RedListMoreMasterSubFragment_GeneratedInjector) generatedComponent()).inject((RedListMoreMasterSubFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone wraps the inflater around this fragment, so views it inflates resolve through the
    // fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
