/*
 * Base fragment for SlotLobbyFragment that gives it a Hilt context wrapper and a lazily created
 * fragment component, then injects its fields once. Attaching creates the wrapper from the host
 * context and runs injection. Later calls to getContext and onGetLayoutInflater return contexts
 * derived from that wrapper. The attach check stops a fragment from being attached to a second
 * activity while it still holds a wrapper for the first. The injected flag, the wrapper and the
 * component manager live on the instance and are filled on first use.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot;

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

/**
 * A base class for Hilt Fragments that provides a Fragment-level Hilt component.
 */
// Suppress warnings for things we cannot fix in generated code.
@SuppressWarnings({"deprecation", "CheckReturnValue", "NullAway.Init"})
public abstract class Hilt_SlotLobbyFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements
    GeneratedComponentManagerHolder {
  // Volatile, and paired with componentManagerLock, so the manager is created at most once even
  // when several threads ask for it.
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public ContextWrapper componentContext;

  public boolean contextFixApplied;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // True when no wrapper exists yet, or when the cached wrapper resolves to the same activity,
    // so reattaching to that activity passes.
    boolean hasAttached = componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(
        hasAttached,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    initializeInjector();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    initializeInjector();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Wraps whatever context the superclass holds at first attach. Later calls keep this wrapper
      // instead of rebuilding it.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void initializeInjector() {
    // Guards against double injection when more than one attach callback runs for the same attach.
    if (!injected) {
      injected = true;
      ((SlotLobbyFragment_GeneratedInjector) generatedComponent()).injectSlotLobbyFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  // Inflate views with the Hilt context wrapper of this fragment.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a new wrapper around the original inflater, so inflated views resolve
    // dependencies through this fragment's component.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public Context getContext() {
    // When the superclass has no context, this returns null unless the fix flag is set, in which
    // case the existing wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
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
   * Creates the FragmentComponentManager. This method can be overridden to change how dependencies
   * are injected.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
