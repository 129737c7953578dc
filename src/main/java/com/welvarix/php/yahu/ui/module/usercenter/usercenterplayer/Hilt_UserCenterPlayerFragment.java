/*
 * Base for UserCenterPlayerFragment that wraps its context, injects it when attached and sends
 * ViewModel creation through a FragmentComponentManager. Each onAttach overload first runs
 * initContext to build the wrapper, then inject(), which casts generatedComponent() to
 * UserCenterPlayerFragment_GeneratedInjector and injects only the first time. One lazily created
 * manager, guarded by a lock, serves injection, the wrapped context and the cloned layout
 * inflater.
 */
package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer;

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

public abstract class Hilt_UserCenterPlayerFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first initContext call and reused afterwards; getContext returns it instead of
   * the raw context.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixed = false;

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public void inject() {
    if (!injected) {
      injected = true;
      ((UserCenterPlayerFragment_GeneratedInjector) this.generatedComponent()).injectUserCenterPlayerFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null; with contextFixed false the result is
    // null, with it true the old wrapper is still returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @Deprecated
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching is accepted only when no wrapper exists yet or the existing one resolves to this
    // very activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // Second null check inside the lock keeps racing threads from each building a manager.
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context wrapping the inflater and the fragment.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
