/*
 * Base activity for the register screen that runs Hilt field injection and supplies Hilt-aware
 * view model factories. The constructor registers a context listener, so inject() runs once the
 * activity's context is available. inject() gets the component lazily through componentManager()
 * and hands the activity to RegisterActivity_GeneratedInjector. onCreate then links the
 * saved-state holder to the view model creation extras, and onDestroy clears it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register;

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

public abstract class Hilt_RegisterActivity<VB extends ViewBinding> extends BaseActivity<VB>
        implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * volatile so the double-checked creation in componentManager() hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs, so repeat calls to inject() do nothing.
     */
    public boolean injected = false;

    public Hilt_RegisterActivity() {
        super();
        // Registering from the constructor means injection runs when ComponentActivity dispatches
        // context availability during onCreate.
        this.registerContextListener();
    }

    private void ensureActivityCreated() {
        // The holder is only taken when the application implements GeneratedComponentManager;
        // otherwise savedStateHandleHolder stays null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // An invalid holder is given this activity's default view model creation extras.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * Provides this Activity's {@link ActivityComponentManager}, creating it lazily.
     */
    public final ActivityComponentManager componentManager() {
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
     * Creates an {@link ActivityComponentManager} for this Activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The cast fails unless the component implements RegisterActivity_GeneratedInjector, and
        // unsafeCast needs this object to be a RegisterActivity.
        if (!injected) {
            injected = true;
            ((RegisterActivity_GeneratedInjector) generatedComponent()).injectRegisterActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so view models known to Hilt get their dependencies, with
        // others left to the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which time the context listener has already injected the
        // fields.
        ensureActivityCreated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, hence the check.
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
