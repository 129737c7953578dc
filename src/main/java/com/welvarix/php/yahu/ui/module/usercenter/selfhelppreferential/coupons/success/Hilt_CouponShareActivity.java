/*
 * Gives the coupon share activity Hilt injection and saved-state support. The constructor
 * registers a context-available listener, so injection runs once a context exists. After
 * super.onCreate, startComponent gets the saved-state holder from the lazily built component
 * manager and fills it with default creation extras when it is invalid. onDestroy clears the
 * holder again.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success;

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

abstract class Hilt_CouponShareActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;

    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public Hilt_CouponShareActivity() {
        // Registering in the constructor means the listener is in place before onCreate sends the
        // context-available event.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Goes through the injected flag, so a repeated context event does not inject a
                // second time.
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field, so the manager is built only once even
        // when several threads ask for it first.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden in order to provide a
     * custom component manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((CouponShareActivity_GeneratedInjector) generatedComponent()).injectCouponShareActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, where androidx sends the context-available event, so the
        // activity is already injected by this point.
        startComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application has no component, so this check avoids
        // clearing something that was never set.
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }

    private void startComponent() {
        // Only an application that itself hosts a component gets a saved-state holder. Otherwise
        // the field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // An invalid holder is given this activity's default view model creation extras before
          // any view model is requested.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Layers Hilt's activity factory over the inherited default factory, which is passed in
        // for view models Hilt does not create.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
