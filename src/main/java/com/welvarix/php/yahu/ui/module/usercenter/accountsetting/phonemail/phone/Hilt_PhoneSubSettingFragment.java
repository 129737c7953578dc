/*
 * Connects the phone settings fragment to Hilt injection. Both onAttach overloads wrap the host
 * context once in componentContext and then inject the fragment through
 * PhoneSubSettingFragment_GeneratedInjector, guarded by the injected flag. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views can reach the
 * fragment's component. The default ViewModel factory is routed through DefaultViewModelFactories,
 * and the component manager is built lazily under a lock on first use.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone;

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

public abstract class Hilt_PhoneSubSettingFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements
        GeneratedComponentManagerHolder {
  /**
   * Built from the first attached context and then reused, because initComponentContext only fills
   * it while it is null.
   */
  public ContextWrapper componentContext;

  /**
   * Records whether FragmentGetContextFix reports the fix as disabled for the host. getContext
   * reads this flag after the fragment is detached.
   */
  public boolean contextFixed = false;

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Rejects a second attach to a different activity. The kept wrapper would still point at the
    // first activity and its component.
    Preconditions.checkState(
            wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. If contextFixed is false this returns
    // null; if it is true, the method falls through and returns the wrapper kept from the first
    // attach.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Same lazy creation as the activity: an unlocked volatile read first, then a second check
    // under lock before building the manager.
    if (componentManager == null) {
      synchronized (lock) {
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

  public void inject() {
    if (!injected) {
      injected = true;
      PhoneSubSettingFragment_GeneratedInjector injector = (PhoneSubSettingFragment_GeneratedInjector) generatedComponent();
      injector.injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component wrapper, so views inflated by this fragment get a
    // context that can reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
