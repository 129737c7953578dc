/*
 * Base fragment that injects dependencies into PreferentialDetailFragment when it attaches and
 * hands out a context wrapped around the fragment component. Both onAttach overloads build the
 * wrapper once through ensureContextWrapper and then call inject. inject casts the lazily created
 * component to PreferentialDetailFragment_GeneratedInjector and runs at most once per instance.
 * getContext and onGetLayoutInflater return wrapped contexts, and the default ViewModel factory is
 * the superclass factory wrapped by the Hilt fragment factory.
 */
package com.welvarix.php.yahu.ui.module.preferential.detail;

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

public abstract class Hilt_PreferentialDetailFragment<VB extends ViewBinding> extends
    MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once from the first base context and kept after detach; the Activity overload of
   * onAttach compares its activity with a new host.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds what isFragmentGetContextFixDisabled returned for the base context; when true,
   * getContext keeps returning the wrapper even after the base context becomes null.
   */
  public boolean contextFixEnabled = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on the first attach, or when the stored wrapper resolves to the same activity;
    // attaching to a different activity makes checkState throw.
    boolean hasContextBefore = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(hasContextBefore, "onAttach called multiple times with different Context! "
      + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check stops two threads
    // that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Cloning the inflater with a wrapped context means views inflated by this fragment resolve
    // through the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext because the overridden getContext calls this method, so calling it
      // here would recurse.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the flag false, this returns null as an unwrapped fragment would;
    // otherwise it returns the stored wrapper.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  // Runs the generated injector only once.
  public void inject() {
    if (!injected) {
      injected = true;
      ((PreferentialDetailFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.<PreferentialDetailFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed over as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
