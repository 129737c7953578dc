/*
 * Supplies the Hilt wiring that RetrieveWithdrawalPasswordActivity inherits. The constructor
 * registers a listener, so inject() runs as soon as a context is available, before onCreate.
 * inject() asks the lazily built ActivityComponentManager for its component and casts it to the
 * activity's injector interface. onCreate then fetches a SavedStateHandleHolder, which onDestroy
 * clears. The default ViewModel factory is wrapped so Hilt view models can be created.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword;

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

abstract class Hilt_RetrieveWithdrawalPasswordActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set only in injectIfNecessary, and only when the application holds a component manager;
     * otherwise it stays null, which is why onDestroy checks it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile so that the unlocked null check in componentManager() sees a fully published
     * instance.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_RetrieveWithdrawalPasswordActivity() {
        super();
        registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        // The flag is never reset, so later calls do nothing and members are injected only on the
        // first call.
        if (!injected) {
            injected = true;
                ((RetrieveWithdrawalPasswordActivity_GeneratedInjector) generatedComponent()).injectRetrieveWithdrawalPasswordActivity((RetrieveWithdrawalPasswordActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNecessary();
    }

    private void injectIfNecessary() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // An invalid holder is given the default ViewModel creation extras, so it has what it
          // needs before view models ask it for saved state.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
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
        return componentManager().generatedComponent();
    }
}
