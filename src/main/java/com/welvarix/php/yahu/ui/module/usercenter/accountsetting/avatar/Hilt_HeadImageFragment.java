/*
 * Base class that connects HeadImageFragment to Hilt injection at attach time. Both onAttach
 * overloads build a context wrapper tied to this fragment and then call inject(). inject() gets
 * the component through componentManager(), which creates the FragmentComponentManager lazily
 * under a lock. getContext() and onGetLayoutInflater() hand out wrapped contexts instead of the
 * raw host context. The default ViewModel factory is routed through Hilt's fragment factory.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar;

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

public abstract class Hilt_HeadImageFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once in initContextWrapper and reused afterwards. getContext() returns this wrapper, not
   * super.getContext().
   */
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  /**
   * Set in the same step as contextWrapper. When true, getContext() returns the wrapper even after
   * the host context has become null.
   */
  public boolean contextFixEnabled = false;

  public final Object componentManagerLock = new Object();

  /**
   * Makes inject() run only once, although both onAttach overloads can call it during one attach.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before inject(), so injection and later getContext() calls see the same
    // wrapped context.
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes on a first attach, when there is no wrapper yet. It throws if the fragment is
    // attached again to a different activity than the one its existing wrapper belongs to.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, this returns null, as for a detached fragment.
    // Otherwise it returns the cached wrapper, building it first if needed.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    // Only the first call builds the wrapper and reads the flag. Later calls keep both, even if
    // the host context changes.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's fragment factory, which uses it as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking on the volatile field, so at most one FragmentComponentManager is
   * created per fragment.
   */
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

  public void inject() {
    if (!injected) {
      // The casts assume this object is a HeadImageFragment and that the component implements the
      // injector interface. If either is false, a ClassCastException is thrown after injected is
      // already set.
      injected = true;
      ((HeadImageFragment_GeneratedInjector) generatedComponent()).injectHeadImageFragment(((HeadImageFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fragment-scoped wrapped context, so views inflated for this
    // fragment see that context instead of the bare activity.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
