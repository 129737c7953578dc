/*
 * Base class that wires Hilt dependency injection into the shipping-address add-or-modify
 * activity. A context-available listener registered in the constructor calls injectMembers. That
 * method casts the lazily built activity component to the injector interface and injects the
 * concrete activity once. onCreate then fetches the saved-state holder from the component manager
 * and fills its extras if it is invalid, and onDestroy clears it. The default ViewModel factory is
 * wrapped so that Hilt-provided ViewModels can be created for this activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify;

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

abstract class Hilt_ShippingAddressAddOrModifyActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;

    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_ShippingAddressAddOrModifyActivity() {
        super();
        // The listener fires once the activity has a context, early in onCreate, so injected
        // fields are ready before subclass code runs after super.onCreate.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager. The second check under the lock stops two threads from each creating one.
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void injectMembers() {
        // The flag limits injection to a single run even if the context-available listener fires
        // again.
        if (!injected) {
            injected = true;
            ((ShippingAddressAddOrModifyActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.<ShippingAddressAddOrModifyActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    private void injectOnCreate() {
        // The holder is used only when the application hosts the component. Otherwise
        // savedStateHandleHolder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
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
}
