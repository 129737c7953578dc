/*
 * Adds Hilt injection and view-model wiring to the login activity base class. A listener
 * registered in the constructor calls inject once a context is available. inject lazily creates
 * the activity component manager and has its component inject the LoginActivity subclass. After
 * onCreate, the saved-state holder from that manager gets the default creation extras, and
 * onDestroy clears it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login;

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

public abstract class Hilt_LoginActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Built on first use by componentManager(); volatile so the double-checked lock there hands
     * other threads a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Keeps the component's injection to at most one run per instance.
     */
    public boolean injected = false;

    public Hilt_LoginActivity() {
        super();
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so injection happens when the context first becomes
        // available, ahead of onCreate.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void onComponentManagerCreate() {
        // Without an application component the holder stays null, and onDestroy then skips
        // clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // An invalid holder is given the activity's default creation extras before any view
          // model reads saved state.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked: the unlocked read skips locking once the manager exists, and the locked
        // re-check stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Set before the injector call, so a re-entrant inject returns at once.
            injected = true;
            ((LoginActivity_GeneratedInjector) generatedComponent()).injectLoginActivity(
                    (LoginActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework factory so the component can build Hilt view models, with the
        // default factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity is created before the holder is read.
        onComponentManagerCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application held no component.
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }
}
