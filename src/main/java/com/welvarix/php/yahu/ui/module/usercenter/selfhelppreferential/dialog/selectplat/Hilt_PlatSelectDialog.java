/*
 * Connects a dialog fragment to Hilt injection. On attach it wraps the base context, then injects
 * the PlatSelectDialog subclass once through this fragment's component. The component manager is
 * created lazily and shared by generatedComponent and inject. The single context wrapper is reused
 * by getContext and the layout inflater, so views and ViewModels reach the same component.
 * Attaching again to a different activity fails a state check.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PlatSelectDialog<VB extends ViewBinding> extends MvvmDialogFragment<VB> implements GeneratedComponentManagerHolder {
	/**
	 * Built once by initContext and then returned by every getContext call. It links the base
	 * context to this fragment's component.
	 */
	public ContextWrapper componentContext;

	public volatile FragmentComponentManager componentManager;

	/**
	 * Set from the library flag check in initContext. When true, getContext still returns the
	 * wrapper even after the base context is gone.
	 */
	public boolean contextFixed = false;

	public final Object componentLock = new Object();

	/**
	 * Stops a second onAttach from injecting the fields a second time.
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
		// The cached wrapper belongs to the first activity, so attaching to another activity would
		// pair this fragment with the wrong component.
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be" + " retained.");
		initContext();
		inject();
	}

	private void initContext() {
		if (componentContext == null) {
			// Only the first call builds the wrapper; later attaches keep it.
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
		// Wraps the default factory so ViewModels created for this fragment can receive
		// Hilt-injected dependencies.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	/** The FragmentComponentManager for this Fragment. */
	public final FragmentComponentManager componentManager() {
		if (componentManager == null) {
			// The volatile field lets later calls skip the lock. The lock plus the second null
			// check stop two threads from each building a manager.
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

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater with a wrapped context so inflated views can reach this fragment's
		// component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public void inject() {
		if (!injected) {
			// The flag is set before the injector call, so any later call returns at once. The
			// cast requires the component to implement PlatSelectDialog_GeneratedInjector.
			injected = true;
			((PlatSelectDialog_GeneratedInjector) generatedComponent()).injectPlatSelectDialog(UnsafeCasts.unsafeCast(this));
		}
	}
}
