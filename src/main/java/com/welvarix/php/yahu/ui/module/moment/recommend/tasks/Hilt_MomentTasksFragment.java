/*
 * Base fragment that injects MomentTasksFragment's dependencies on attach and hands out a context
 * tied to its component. Each onAttach overload builds contextWrapper once from the host context,
 * then inject() lazily creates the FragmentComponentManager and passes this fragment to the
 * injector interface at most once. getContext and the layout inflater return that wrapper in place
 * of the raw host context, and the view model factory goes through DefaultViewModelFactories.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.tasks;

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

public abstract class Hilt_MomentTasksFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  /**
   * Created from super.getContext() on the first attach and kept; getContext returns it instead of
   * the host context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext returns
   * contextWrapper even after super.getContext() is null.
   */
  public boolean contextFixed = false;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.contextWrapper;
    // If the fragment is reattached to a different activity, the old wrapper resolves to the first
    // one, so checkState throws IllegalStateException with this message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // This super call dispatches to onAttach(Activity) when the host is an activity, so the setup
    // runs twice per attach; the wrapper null check and the injected flag make the second pass do
    // nothing.
    super.onAttach(context);
    initContext();
    inject();
  }

  private void initContext() {
    // Only the first call builds the wrapper; every later call reuses it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns null once detached, unless contextFixed is set.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapped for it rather than the plain inflater
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is entered only while the manager is null, and the inner
    // check allows just one creation.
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
      // Marking injected first means a repeated call skips the injector.
      injected = true;
      ((MomentTasksFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<MomentTasksFragment>unsafeCast(this));
    }
  }
}
