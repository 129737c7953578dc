/*
 * Adds dependency injection to the e-wallet fragment. Each attach wraps the host context once and
 * injects the fragment at most once through a component manager that is created lazily under a
 * lock. getContext hands out the wrapper, and the layout inflater is cloned around the fragment so
 * inflated views can reach its component. The view-model factory is wrapped so view models can
 * receive injected dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.ebpay;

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

public abstract class Hilt_AddEBPayFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB>
    implements GeneratedComponentManagerHolder {
  public ContextWrapper baseContext;

  public boolean contextFixApplied = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_AddEBPayFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) may call the Activity overload, so a single attach can reach
    // initContext and inject twice. Both are no-ops after the first run.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = baseContext;
    // The wrapper from the first attach is kept for the fragment's lifetime, so attaching it to
    // another activity throws.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContext();
    inject();
  }

  // This is called in each of onAttach(Context), but won't do anything after the first call.
  private void initContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, together with creating the wrapper, and then governs what
      // getContext returns after detach.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once detached, this returns null unless contextFixApplied is true; in that case the stale
    // wrapper from the earlier attach is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContext();
    return baseContext;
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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated onAttach leaves the fields as first
      // injected.
      injected = true;
      ((AddEBPayFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.<AddEBPayFragment>unsafeCast(this));
    }

  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The wrapper passed to cloneInContext carries this fragment, so views inflated through the
    // clone can use the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public boolean injected = false;
}
