/*
 * Base activity class that adds Hilt injection to a BaseActivity for DepositTypeActivity. The
 * constructor registers a context listener, and that listener injects the activity once through
 * the component of a lazily built ActivityComponentManager. In onCreate the activity fetches the
 * manager's SavedStateHandleHolder, but only when the Application is a Hilt component holder, and
 * onDestroy clears it. The default ViewModel factory is wrapped so view models can be created from
 * Hilt bindings.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype;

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

abstract class Hilt_DepositTypeActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder{
    /**
     * Stays null when the Application is not a GeneratedComponentManager, which is why onDestroy
     * checks it before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_DepositTypeActivity() {
        componentManagerLock = new Object();
        injected = false;
        // Registered in the constructor, so the listener is already in place when the activity
        // first reports its context.
        registerContextListener();
    }
    private void initComponentManager(){
        // Only an Application that implements GeneratedComponentManager supplies a component; any
        // other Application leaves the holder unset.
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // An invalid holder is given this activity's default ViewModel creation extras before
          // any use.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }
    private void registerContextListener() {
        // Inject as soon as the activity has a context
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_DepositTypeActivity.this.injectIfNeeded();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on a volatile field: once set, no lock is taken, and the locked
        // re-check keeps racing threads to one manager.
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // Set first, so a second context callback does nothing; the cast relies on the
            // instance being a DepositTypeActivity, which extends this class.
            this.injected = true;
            ((DepositTypeActivity_GeneratedInjector)this.generatedComponent()).injectDepositTypeActivity((DepositTypeActivity)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt ViewModels resolve through the activity component, and
        // others use the given default.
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
          // Releases the holder at destruction; the null check covers apps whose Application is
          // not a component holder.
          savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the manager is created on first demand.
        return this.componentManager().generatedComponent();
    }
}
