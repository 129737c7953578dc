/*
 * Base for InviteFriendRulesFragment that supplies a wrapped context, injects the fragment on
 * attach and routes ViewModel creation through its FragmentComponentManager. Either onAttach
 * overload builds the context wrapper, then calls inject(), which casts generatedComponent() to
 * InviteFriendRulesFragment_GeneratedInjector and injects only on its first call. The component
 * manager is created lazily under a lock and backs injection, the wrapped context and the layout
 * inflater.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules;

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

public abstract class Hilt_InviteFriendRulesFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContext; getContext hands back this same wrapper on every later call.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixed = false;

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public void inject() {
    if (!injected) {
      injected = true;
      ((InviteFriendRulesFragment_GeneratedInjector) this.generatedComponent()).injectInviteFriendRulesFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Before attach super.getContext() is null and contextFixed is false, so null is returned;
    // after detach the same happens unless contextFixed was set, in which case the earlier wrapper
    // comes back.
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
    // A wrapper left from an earlier attach must belong to this same activity; otherwise the check
    // fails with this message instead of reusing it.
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
    // The inflater is cloned onto a wrapper of itself so views inflated here get a context tied to
    // this fragment.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
