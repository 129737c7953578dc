/*
 * Adds dependency injection to a fragment built on MvvmTitleFragment. Either onAttach overload
 * wraps the host context once through initComponentContext and then calls injectFragment.
 * injectFragment injects this instance through generatedComponent() only the first time.
 * getContext() and onGetLayoutInflater() both hand out wrapped contexts. The
 * FragmentComponentManager is created lazily under componentLock.
 */
package com.welvarix.php.yahu.ui.module.app.webview;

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

public abstract class Hilt_WebViewFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * Holds the result of isFragmentGetContextFixDisabled for the first attached context;
   * getContext() reads it when the fragment has no host context.
   */
  public boolean contextFixEnabled;

  /**
   * Volatile so the double-checked read in componentManager() never returns a partly built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // If both onAttach overloads run for one attach, the injected flag turns the second
    // injectFragment call into a no-op.
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no component context exists yet, or when findActivity() of it returns this same activity. A
    // different activity would mean a second attach with another context.
    boolean componentContextAlreadySet = componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(componentContextAlreadySet,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // A wrapper kept from an earlier attach to the same activity is reused, because
    // initComponentContext only builds one while componentContext is null.
    initComponentContext();
    injectFragment();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Nothing in this class clears componentContext, so this wrapper and the flag below are
      // computed once per fragment instance.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context, null is returned unless contextFixEnabled is true. In that case
    // initComponentContext runs, building a wrapper only if none is stored, and the stored wrapper
    // is returned.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check inside the lock stops two racing threads from each creating a
        // manager.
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

  /**
   * generatedComponent() must return an object implementing WebViewFragment_GeneratedInjector, or this cast throws
   * ClassCastException.
   */
  public void injectFragment() {
    if (!injected) {
      injected = true;
      ((WebViewFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the context from createContextWrapper(), not the inflater's own context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The first call to generatedComponent(), usually from injectFragment, is what creates the
    // component manager.
    return componentManager().generatedComponent();
  }
}
