/*
 * Adds Hilt injection to a title fragment. On attach it wraps the host context, asks a lazily
 * built component manager for the generated component, and injects the fragment once. getContext
 * returns that wrapper, the layout inflater is rebound to it, and ViewModels come from a factory
 * layered over the default one.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.strategy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ObjectGiftStrategyFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public boolean contextFixEnabled = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(@NonNull Context context) {
    // AndroidX's onAttach(Context) calls onAttach(Activity) when a host activity exists, so both
    // overloads can run. The null check on componentContext and the injected flag make the second
    // pass do nothing.
    super.onAttach(context);
    initializeComponentContext();
    injectObjectGiftStrategyFragment();
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment was already wrapped around a different activity, which happens when
    // the same fragment instance is attached to a new host.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectObjectGiftStrategyFragment();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context, before attach or after detach, this returns null unless the flag read
    // at first wrapping is set. In that case the cached wrapper is still returned.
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

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock once the manager
    // exists.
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

  public void injectObjectGiftStrategyFragment() {
    if (!injected) {
      injected = true;
      ((ObjectGiftStrategyFragment_GeneratedInjector) generatedComponent()).injectObjectGiftStrategyFragment(UnsafeCasts.<ObjectGiftStrategyFragment>unsafeCast(this));
    }
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get its component context instead of the plain activity
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
