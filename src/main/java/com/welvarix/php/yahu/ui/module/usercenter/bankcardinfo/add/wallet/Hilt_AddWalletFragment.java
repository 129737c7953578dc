/*
 * Base class that attaches a title fragment to Hilt's dependency injection. On attach it builds a
 * context wrapper tied to this fragment, then injects once through a component that
 * componentManager() creates lazily. getContext and onGetLayoutInflater hand out wrapped contexts,
 * so lookups and inflated views go through this fragment's component. The view model factory is
 * also swapped for Hilt's. Because the injected flag and componentContext persist, injection runs
 * at most once per instance.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddWalletFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach or getContext call, then reused; the Activity overload of onAttach
   * compares later attaches against it.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  /**
   * Read once when the wrapper is built; when true, getContext keeps returning the wrapper even
   * after the host context becomes null.
   */
  public boolean contextFixed = false;

  public final Object componentManagerLock = new Object();

  /**
   * Lets both onAttach overloads call inject without filling fields twice.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Once a wrapper exists, its activity must be the one now passed in; otherwise the check fails
    // with the message below.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Both calls read super.getContext(), not the override in this class, which would call back
      // into this method and recurse.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, the host context is null, so this returns null rather than wrapping a null
    // context.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the inherited factory to Hilt, whose fragment factory becomes this fragment's default
    // for view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager, guarded by double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check under the lock, so two threads racing past the first check still create
        // only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Only componentManager() calls this, and only once; it is public and non-final so a subclass
   * can supply another manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so any later call skips injection even if this
      // one throws.
      injected = true;
      ((AddWalletFragment_GeneratedInjector) this.generatedComponent()).injectAddWalletFragment(
          UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a clone of the inflater whose context is wrapped for
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // inject() casts this result to AddWalletFragment_GeneratedInjector, so the component must
    // implement that interface.
    return componentManager().generatedComponent();
  }
}
