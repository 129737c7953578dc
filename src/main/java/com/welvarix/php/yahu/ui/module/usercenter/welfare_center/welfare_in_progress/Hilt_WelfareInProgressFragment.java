/*
 * Wraps the host context in a component-aware wrapper when the fragment attaches, then injects the
 * fragment once through a lazily built component. The same component serves getContext, the layout
 * inflater and the default ViewModel factory, so views and ViewModels created here see injected
 * dependencies. Both onAttach overloads run attachContext before injectIfNeeded, because injection
 * reads generatedComponent, which builds the manager on first use. The component manager is
 * created at most once, under componentManagerLock.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareChildListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WelfareInProgressFragment<VB extends ViewBinding> extends WelfareChildListFragment<VB> implements GeneratedComponentManagerHolder {
	  public ContextWrapper componentContext;
	  /**
	   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. getContext
	   * returns null while detached only when this is false.
	   */
	  public boolean contextFixApplied = false;

	  /**
	   * Volatile so the unlocked first null check in componentManager() sees a fully published
	   * manager from another thread.
	   */
	  public volatile FragmentComponentManager componentManager;

	  public final Object componentManagerLock = new Object();

	  /**
	   * Both onAttach overloads call injectIfNeeded, so this flag keeps inject from running twice.
	   */
	  public boolean injected = false;

	  @Override
	  public void onAttach(Context context) {
	    super.onAttach(context);
	    attachContext();
	    injectIfNeeded();
	  }

	  @Override
	  public void onAttach(Activity activity) {
	    super.onAttach(activity);
	    ContextWrapper contextWrapper = componentContext;
	    // If a wrapper already exists, the new activity must be the one it came from. Re-attaching
	    // to a different activity fails the check instead of reusing a stale wrapper.
	    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
	    attachContext();
	    injectIfNeeded();
	  }

	  private void attachContext() {
	    if (componentContext == null) {
	      // Only the first attach builds the wrapper. Later attaches keep it and the flag read
	      // below it.
	      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
	      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
	    }
	  }

	  /**
	   * Lazily creates the {@link dagger.hilt.android.internal.managers.FragmentComponentManager},
	   * guarded by {@link #componentManagerLock}.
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

	  /**
	   * Creates the {@link dagger.hilt.internal.GeneratedComponentManager} used by
	   * {@link #componentManager()}.
	   */
	  public FragmentComponentManager createComponentManager() {
	    return new FragmentComponentManager(this);
	  }

	  /**
	   * Inject the Fragment if it has not already been injected. Call in {@code onAttach} to allow
	   * references to dependencies in {@code onCreate}.
	   */
	  public void injectIfNeeded() {
	    if (!injected) {
	      // The flag is set before the inject call, so if inject throws, a later attach does not
	      // retry.
	      injected = true;
	      ((WelfareInProgressFragment_GeneratedInjector) generatedComponent()).inject((WelfareInProgressFragment) UnsafeCasts.unsafeCast(this));
	    }
	  }

	  @Override
	  public Context getContext() {
	    // While detached, super.getContext() is null. Null is returned unless contextFixApplied is
	    // true; otherwise the wrapper is made sure to exist and returned.
	    if (super.getContext() == null && !contextFixApplied) {
	      return null;
	    }
	    attachContext();
	    return componentContext;
	  }

	  @Override
	  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
	    // Wraps the superclass factory so ViewModels requested through the default provider are
	    // created by the component.
	    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	  }

	  @Override
	  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
	    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
	    // Clones the inflater onto a component wrapper, so views inflated by this fragment can
	    // reach the component through their context.
	    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	  }

	  @Override
	  public final Object generatedComponent() {
	    return componentManager().generatedComponent();
	  }
}
