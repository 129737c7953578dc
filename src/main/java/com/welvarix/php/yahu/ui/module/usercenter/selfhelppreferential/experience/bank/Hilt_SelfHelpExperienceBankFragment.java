/*
 * Connects a title fragment to Hilt injection. The first onAttach wraps the base context and
 * injects the SelfHelpExperienceBankFragment subclass through a component manager that is created
 * lazily and shared with generatedComponent. getContext and onGetLayoutInflater both use this
 * fragment's component, so views and ViewModels resolve dependencies from the same place. A later
 * attach to a different activity fails a state check.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank;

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

public abstract class Hilt_SelfHelpExperienceBankFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
	/**
	 * Created once by initContext and then returned by getContext. It ties the base context to
	 * this fragment's component.
	 */
	public ContextWrapper componentContext;

	public volatile FragmentComponentManager componentManager;

	/**
	 * Set from the library flag check. When true, getContext keeps returning the wrapper even if
	 * the base context is null.
	 */
	public boolean contextFixed = false;

	public final Object componentLock = new Object();

	/**
	 * Makes inject a one-time step across repeated attach calls.
	 */
	public boolean injected = false;

	@Override
	public void onAttach( Context context) {
		super.onAttach(context);
		initContext();
		inject();
	}

	@Override
	public void onAttach( Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = componentContext;
		// The wrapper was built for the first activity. Reattaching to another one would leave the
		// fragment holding a stale component, so this throws instead.
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be" + " retained.");
		initContext();
		inject();
	}

	private void initContext() {
		if (componentContext == null) {
			// Runs only while no wrapper exists, so repeated attaches reuse the first one.
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// Without a base context there is nothing to wrap, unless the context fix is disabled
		if (super.getContext() == null && !contextFixed) {
			return null;
		}
		initContext();
		return componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so ViewModels for this fragment can receive Hilt-injected
		// dependencies.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	/** The FragmentComponentManager for this Fragment. */
	public final FragmentComponentManager componentManager() {
		if (componentManager == null) {
			// Double-checked creation: the volatile read avoids the lock once the manager is set,
			// and the inner check stops a second manager being created.
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Creates a new component manager. This method can be overridden if other parameters need to be
	 * passed to the FragmentComponentManager constructor.
	 */
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	public void inject() {
		if (!injected) {
			// Set before injecting, so any later call returns at once. The cast requires the
			// component to implement the fragment injector interface.
			injected = true;
			((SelfHelpExperienceBankFragment_GeneratedInjector) generatedComponent()).injectSelfHelpExperienceBankFragment(UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The cloned inflater carries a wrapped context, so views inflated here can reach this
		// fragment's component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

}
