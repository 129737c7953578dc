/*
 * Links a subclass fragment to Hilt: on attach it wraps the superclass context once and injects
 * the fragment through RedPacketFragment_GeneratedInjector, guarded by the injected flag. That
 * wrapper is returned by getContext, and each inflater from onGetLayoutInflater is cloned around a
 * new wrapper. The component manager is built lazily under the lock, and ViewModels come from
 * Hilt's fragment factory. The stored wrapper lets onAttach(Activity) refuse attachment to a
 * different activity.
 */
package com.welvarix.php.yahu.ui.module.redpacket;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RedPacketFragment<VB extends ViewBinding> extends MvvmFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Set by initializeComponentContext only while null and kept for the rest of this instance's
   * life.
   */
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  /**
   * Result of isFragmentGetContextFixDisabled; while false, getContext gives null whenever the
   * superclass has no context.
   */
  public boolean contextFixApplied = false;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // Second null check under the lock so that only one manager is ever stored.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: once detached, with the flag false getContext yields null; with it true the earlier
    // wrapper comes back.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws when a wrapper from an earlier attach belongs to a different activity than this one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNeeded();
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Flagged before the injector call, so repeat attaches or the other onAttach path skip
      // injection.
      injected = true;
      ((RedPacketFragment_GeneratedInjector) this.generatedComponent()).injectRedPacketFragment((RedPacketFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned around a new wrapper of its own context, tying inflated views to
    // this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
