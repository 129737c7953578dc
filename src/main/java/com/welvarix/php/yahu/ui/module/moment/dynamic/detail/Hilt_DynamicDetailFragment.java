/*
 * Base fragment that fills DynamicDetailFragment's fields through Hilt and gives it a wrapped
 * context. Either onAttach overload builds the context wrapper once and then calls inject().
 * inject() casts the lazily created component to DynamicDetailFragment_GeneratedInjector and fills
 * the fragment at most once. getContext and onGetLayoutInflater hand out wrappers made by
 * FragmentComponentManager instead of the bare host context. View models come from Hilt's fragment
 * factory layered over the superclass default.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.detail;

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

public abstract class Hilt_DynamicDetailFragment<VB extends ViewBinding> extends MvvmPagingTitleFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * The wrapper is built from the first attached context and kept afterwards; getContext returns
   * it.
   */
  public ContextWrapper contextWrapper;

  /**
   * This flag is read from FragmentGetContextFix when the wrapper is built; it decides whether
   * getContext may return the wrapper while the superclass context is null.
   */
  public boolean contextFixApplied = false;

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both overloads may run for one attach; the null check in ensureContextWrapper and the
    // injected flag make the second pass a no-op.
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes only on first attach or when findActivity(contextWrapper) is this same activity, so a retained
    // fragment attached elsewhere fails.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() is used because this class's getContext override calls
      // ensureContextWrapper and would recurse.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // For example, after detach super.getContext() is null: with the flag false this returns null,
    // and with it true it returns the kept wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is wrapped by Hilt's fragment factory rather than replaced.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager for this Fragment, creating it once under {@code lock}.
   */
  public final FragmentComponentManager componentManager() {
    // Once the manager is set, the volatile read lets callers skip the lock; the inner check keeps
    // two racing threads from building two managers.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the FragmentComponentManager for this Fragment. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    // The flag is set first, so a second onAttach overload in the same attach does not inject
    // again.
    if (!injected) {
      injected = true;
      ((DynamicDetailFragment_GeneratedInjector) generatedComponent()).injectFragment((DynamicDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The inflater is cloned around a Hilt context wrapper for this fragment, so views inflated
    // through it get that context instead of the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
