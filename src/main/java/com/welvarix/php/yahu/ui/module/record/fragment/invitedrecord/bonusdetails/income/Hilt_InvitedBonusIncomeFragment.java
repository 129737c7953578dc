/*
 * Hooks Hilt injection into a lazy view-binding fragment. Attaching wraps the host context once,
 * then injects the concrete InvitedBonusIncomeFragment a single time through a component that
 * componentManager builds lazily. The wrapper, the manager and the injected flag persist for the
 * instance, and getContext, the ViewModel factory and the inflater all expose that same component.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.income;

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

public abstract class Hilt_InvitedBonusIncomeFragment<VB extends ViewBinding> extends MvvmLazyFragment<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked first read in componentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ContextWrapper componentContext;

  public boolean contextFixEnabled = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper from an earlier attach must belong to this same activity, or the check below fails
    // with its message.
    ContextWrapper newContext =  componentContext;
    // Make sure the component's context is a valid context for the right activity
    Preconditions.checkState(newContext == null
        || FragmentComponentManager.findActivity(newContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Runs only on first use, so later attaches keep the first wrapper and flag.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the second null test inside the lock stops two threads from each
    // creating a manager.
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
    if (!injected) {
      // Set before injecting, so a second onAttach from either overload skips injection.
      injected = true;
      InvitedBonusIncomeFragment_GeneratedInjector injector =
          ((InvitedBonusIncomeFragment_GeneratedInjector) generatedComponent());
      InvitedBonusIncomeFragment mInvitedBonusIncomeFragment = UnsafeCasts.unsafeCast(this);
      injector.injectInvitedBonusIncomeFragment(mInvitedBonusIncomeFragment);
    }
  }

  @Override
  public Context getContext() {
    // Returns null once the host context is gone, unless contextFixEnabled (set from
    // isFragmentGetContextFixDisabled) is true, in which case the stored wrapper is returned.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory for this fragment, with the superclass factory passed as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper bound to this fragment, so views inflated through it see that
    // fragment's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
