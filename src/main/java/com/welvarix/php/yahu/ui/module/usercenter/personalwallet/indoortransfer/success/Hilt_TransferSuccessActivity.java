/*
 * Base activity that injects its subclass's members through a lazily built
 * ActivityComponentManager. Its constructor registers a context listener, so injection happens
 * when the activity first receives a context. onCreate then gives the manager's
 * SavedStateHandleHolder the default view-model creation extras if the holder is invalid, and
 * onDestroy clears the holder. View models are requested through a factory that wraps the
 * superclass factory.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.success;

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

public abstract class Hilt_TransferSuccessActivity <VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Stays null unless the application is a GeneratedComponentManager, which is why onDestroy
     * checks it before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public Hilt_TransferSuccessActivity() {
        super();
        this.registerContextListener();
    }

    private void initComponentManager() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
          // Only an invalid holder receives extras; a valid one is left as it is.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    // Members are injected once a context is attached to the activity.
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TransferSuccessActivity.this.injectMembers();
            }
        });
    }

    /**
     * Double-checked locking: the volatile field makes a manager built by one thread visible to
     * another thread's lock-free first read, and the lock allows only one thread to create it.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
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

    public void injectMembers() {
        if (!injected) {
            // The flag is set before injecting, so any later call, such as a repeated
            // context-available event, does nothing. The component must implement the injector
            // interface or the cast throws ClassCastException.
            injected = true;
            ((TransferSuccessActivity_GeneratedInjector) this.generatedComponent()).injectTransferSuccessActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models the component knows come from it; others fall back to the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
