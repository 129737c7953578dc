/*
 * Base class for RedPacketRulesFragment that wraps the fragment's context and injects the fragment
 * through Hilt when it attaches. Both onAttach overloads first build componentContext once in
 * attachContext(), then call inject(). inject() fetches the component of the lazily built
 * FragmentComponentManager and injects the concrete fragment a single time. getContext() and
 * onGetLayoutInflater() return contexts that carry the fragment, and view models are created
 * through Hilt's fragment factory.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules;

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
 * 充值红包规则
 *
 */
public abstract class Hilt_RedPacketRulesFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Wraps the host context and is built on the first attach. getContext() returns it, and
   * onAttach(Activity) compares its activity with the new one to catch a reattach to a different
   * activity.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  /**
   * Holds the result of isFragmentGetContextFixDisabled for the attach context. When it is true,
   * getContext() keeps returning the wrapper even after the base context has become null.
   */
  public boolean hasContextFix = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes on the first attach because the wrapper is still null. It fails if a wrapper from an
    // earlier attach belongs to another activity, for example when a fragment outlives its
    // activity's recreation.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    attachContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Same order as the Activity overload: the context is wrapped before injection so that
    // injection has an attached context to work with.
    attachContext();
    inject();
  }

  private void attachContext() {
    // Only the first call does any work; later attaches keep the first wrapper and flag.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // The base context is null before attach and after detach. Unless the flag is set, null is
    // returned instead of a stale wrapper.
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    // Builds the wrapper if getContext() is called while a base context exists but before
    // attachContext() has run.
    attachContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * The lazy component holder for this Fragment.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking, as in the activity: the lock is taken only until the manager exists.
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
   * Creates the fragment component manager for use in {@link #generatedComponent()}. Override to
   * customize the provided component.
   */
  public FragmentComponentManager createFragmentComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so both onAttach overloads and repeat attaches inject only once.
      injected = true;
      ((RedPacketRulesFragment_GeneratedInjector) generatedComponent()).injectRedPacketRulesFragment((RedPacketRulesFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapper that carries this fragment, so views inflated for it can
    // reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
