/*
 * Hilt base for the retrieve-password fragment on MvvmLazyFragment: each onAttach overload builds
 * the fragment's context wrapper once, then injects the fragment once through the component from
 * componentManager(). getContext() and onGetLayoutInflater hand out that wrapper instead of the
 * host context. The view model factory goes through Hilt, with the inherited factory as the
 * fallback.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword;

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

/**
 * 找回密码fragment
 *
 */
public abstract class Hilt_RetrievePasswordFragment<VB extends ViewBinding> extends MvvmLazyFragment<VB>
        implements GeneratedComponentManagerHolder {

  /**
   * Null until the first ensureContext call, then fixed; it wraps the host context of that first
   * attach.
   */
  public ContextWrapper componentContext;

  /**
   * Set in the same step as componentContext, so whenever this is true the wrapper is already
   * non-null.
   */
  public boolean contextFixApplied = false;

  /**
   * volatile so the double-checked lock in componentManager() publishes a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both overloads call the same pair, and the null check and injected flag make any repeat run
    // do nothing.
    ensureContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null
              || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
              + " be retained.");
    ensureContext();
    injectFragment();
  }

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createFragmentComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to
   * return a different component manager if necessary.
   */
  public FragmentComponentManager createFragmentComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectFragment() {
    if (!injected) {
      // The casts assume the component implements RetrievePasswordFragment_GeneratedInjector and
      // this object is a RetrievePasswordFragment; otherwise a ClassCastException is thrown at
      // runtime.
      injected = true;
      ((RetrievePasswordFragment_GeneratedInjector) generatedComponent()).injectRetrievePasswordFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: before attach, super.getContext() is null and the flag is false, so null comes
    // back; after detach with the flag true, the cached wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
