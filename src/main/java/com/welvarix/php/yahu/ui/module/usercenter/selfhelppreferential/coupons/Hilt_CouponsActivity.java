/*
 * Gives CouponsActivity Hilt field injection and a Hilt view model factory. A context-available
 * listener registered in the constructor calls inject(). inject() builds an
 * ActivityComponentManager lazily, casts its component to CouponsActivity_GeneratedInjector and
 * injects once. onCreate then takes the saved-state holder when the application holds a component,
 * and onDestroy clears it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons;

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

abstract class Hilt_CouponsActivity<VB extends ViewBinding> extends BaseActivity<VB> implements
        GeneratedComponentManagerHolder {
    /**
     * Assigned only in injectOnCreate; null when the application is not a
     * GeneratedComponentManager.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile to make the double-checked creation in componentManager() see a completed object.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped before injecting so repeated calls are no-ops.
     */
    public boolean injected = false;

    public Hilt_CouponsActivity() {
        super();

        // Register the OnContextAvailableListener to handle Hilt injection.
        registerContextListener();
    }

    private void injectOnCreate() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // Creation extras are set only on an invalid holder.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    private void registerContextListener() {
        // Fires during the activity's onCreate, so injection completes before injectOnCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Only the first caller, under componentLock, creates the manager; everyone else gets the
     * cached one.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager ({@link dagger.hilt.android.internal.managers.ActivityComponentManager}.
     */
    public ActivityComponentManager createComponentManager()

    {

        // componentManager() calls this only while the field is still null.
        return new ActivityComponentManager(this);
    }

    @Override

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            CouponsActivity_GeneratedInjector injector = (CouponsActivity_GeneratedInjector) generatedComponent();
            // The component must implement the injector interface for this cast to succeed; the
            // injector then fills the concrete activity's fields.
            injector.inject((CouponsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models Hilt does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        // Base setup must finish before injectOnCreate reads the default creation extras.
        super.onCreate(savedInstanceState);

        injectOnCreate();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }
}
