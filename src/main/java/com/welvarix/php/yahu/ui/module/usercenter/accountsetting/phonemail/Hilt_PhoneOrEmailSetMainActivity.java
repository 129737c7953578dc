/*
 * Base for PhoneOrEmailSetMainActivity that wires Hilt injection into the activity. The
 * constructor registers a context-available listener, so injectMembers runs once, when the context
 * becomes available during super.onCreate. The ActivityComponentManager is built lazily and shared
 * through componentManager. After the base onCreate, the saved-state holder is fetched and given
 * creation extras when invalid, and onDestroy clears it. ViewModels come from Hilt's activity
 * factory.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail;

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

abstract class Hilt_PhoneOrEmailSetMainActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set only when the application is a component manager; otherwise it stays null, which is why
     * onDestroy checks it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_PhoneOrEmailSetMainActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor rather than in onCreate, so the listener is in place
        // before the context-available callbacks fire and injected fields are set before subclass
        // code in onCreate runs.
        registerContextListener();
    }

    private void setupComponentManager() {
        // When the application is not a component manager, holder setup is skipped entirely.
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
          // An invalid holder is given the default ViewModel creation extras; a valid one keeps
          // what it has.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two racing threads from each creating a
            // manager.
            synchronized (this.componentManagerLock) {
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
            // Set before the injector call, so repeated or nested calls inject only once.
            injected = true;
            ((PhoneOrEmailSetMainActivity_GeneratedInjector)this.generatedComponent()).injectActivity((PhoneOrEmailSetMainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when setup was skipped, so clearing happens only for a holder that was fetched.
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }
}
