/*
 * Base fragment that adds Hilt injection to FollowFansFragment on top of MvvmPagingTitleFragment.
 * Either onAttach overload wraps the host context once in a component-aware ContextWrapper. It
 * then runs a one-shot inject through FollowFansFragment_GeneratedInjector, using the lazily built
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * callers and inflated views can resolve the fragment's component. The default view-model factory
 * is routed through Hilt.
 */
package com.welvarix.php.yahu.ui.module.moment.information.followfans;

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

public abstract class Hilt_FollowFansFragment<VB extends ViewBinding> extends MvvmPagingTitleFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and then reused; getContext returns it in place of the raw host
   * context.
   */
  public ContextWrapper componentContextWrapper;

  /**
   * Stores FragmentGetContextFix.isFragmentGetContextFixDisabled for the attach context; when
   * true, getContext keeps returning the wrapper even after super.getContext() becomes null.
   */
  public boolean contextFixApplied = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag keeps injection to the first call.
   */
  public boolean injected = false;

  public Hilt_FollowFansFragment() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattaching to another activity: a wrapper built while attached to activity A fails
    // this check on attach to B, because it still wraps A's context.
    Preconditions.checkState(
        componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  // Wraps the attached context once so the component can be reached through it.
  private void ensureContextWrapper() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null; with contextFixApplied false this returns
    // null, with it true the cached wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    // Builds the wrapper if getContext runs before either onAttach has created it.
    ensureContextWrapper();
    return componentContextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes default view-model creation through Hilt's fragment factory, passing super's factory
    // in as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking on componentManagerLock; the volatile field lets the unlocked read
      // see a fully constructed manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the FragmentComponentManager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Set before the injector runs, so a nested inject call returns early.
      injected = true;
      ((FollowFansFragment_GeneratedInjector) generatedComponent()).injectFollowFansFragment(UnsafeCasts.<FollowFansFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a context wrapped around it, so views inflated for this fragment
    // can reach its component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
