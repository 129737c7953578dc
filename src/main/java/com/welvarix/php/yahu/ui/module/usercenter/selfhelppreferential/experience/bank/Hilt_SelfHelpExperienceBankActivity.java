/*
 * Connects SelfHelpExperienceBankActivity to Hilt injection. The constructor registers a listener
 * that injects fields once, when the activity's context becomes available. A lazily built
 * component manager is shared by inject, generatedComponent and onCreate. onCreate takes the
 * saved-state holder from that manager and onDestroy clears it, so the holder lives only as long
 * as this activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SelfHelpExperienceBankActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
	/**
	 * Set in onCreate only when the application holds a Hilt component. Otherwise it stays null,
	 * and onDestroy checks for that.
	 */
	private SavedStateHandleHolder savedStateHandleHolder;

	public volatile ActivityComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public Hilt_SelfHelpExperienceBankActivity() {
		super();
		// Because the listener is registered in the constructor, it is in place before any context
		// arrives, and subclasses never need to call inject themselves.
		registerContextListener();
	}

	private void registerContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	/** The ActivityComponentManager for this Activity. */
	public final ActivityComponentManager componentManager() {
		if (componentManager == null) {
			// The volatile field lets later calls skip the lock. The second null check inside the
			// lock stops two threads from each creating a manager.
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
	 * passed to the ActivityComponentManager constructor.
	 */
	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	public void inject() {
		if (!injected) {
			// The flag is set first, so later context callbacks do not inject again. The cast
			// requires the component to implement the activity injector interface.
			injected = true;
			((SelfHelpExperienceBankActivity_GeneratedInjector) generatedComponent()).injectSelfHelpExperienceBankActivity(UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onCreateComponent();
	}

	private void onCreateComponent() {
		// Only an application that holds a Hilt component can supply one. Without it, no
		// saved-state holder is set up.
		if (getApplication() instanceof GeneratedComponentManager) {
		  savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
		  // An invalid holder receives this activity's default ViewModel creation extras. A valid
		  // holder is left as it is.
		  if (savedStateHandleHolder.isInvalid()) {
		    savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
		  }
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the holder when the activity is destroyed. The null check covers the case where
		// onCreateComponent set nothing.
		if (savedStateHandleHolder != null) {
		  savedStateHandleHolder.clear();
		}
	}
}
