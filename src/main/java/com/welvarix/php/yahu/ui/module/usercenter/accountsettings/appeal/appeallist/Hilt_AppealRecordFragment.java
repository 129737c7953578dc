/*
 * Makes its AppealRecordFragment subclass injectable. Both onAttach overloads create a
 * fragment-component wrapper around the host context and call inject once, which passes this
 * fragment to injectAppealRecordFragment through a lazily created component manager. getContext
 * and the cloned layout inflater expose that wrapper, so fragment code and inflated views resolve
 * against the component. The view-model factory is wrapped as well. Attaching to a different
 * activity after a wrapper exists fails a state check.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist;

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

public abstract class Hilt_AppealRecordFragment<VB extends ViewBinding> extends MvvmPagingTitleFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  /**
   * Set from isFragmentGetContextFixDisabled when the wrapper is created. While it is true,
   * getContext still returns the cached wrapper after the host context has gone.
   */
  public boolean needsContextFix = false;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // With no host context, this returns null unless needsContextFix is true.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    // The wrapper is created once and reused afterwards. That is why onAttach(Activity) verifies
    // the activity is the same one.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper that already exists must point to the same activity, or this check fails.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field ensures only one manager is created across
    // threads.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // Setting the flag first means the second attach callback does not inject again.
    if (!injected) {
      injected = true;
      ((AppealRecordFragment_GeneratedInjector) generatedComponent()).injectAppealRecordFragment((AppealRecordFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater t = super.onGetLayoutInflater(savedInstanceState);
    // The clone gives views inflated by this fragment a context that wraps the inflater's own and
    // is bound to this fragment.
    return t.cloneInContext(FragmentComponentManager.createContextWrapper(t, this));
  }
}
