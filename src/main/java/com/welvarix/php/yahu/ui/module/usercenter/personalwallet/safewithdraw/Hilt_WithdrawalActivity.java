/*
 * Hilt wiring for the withdrawal activity. The constructor registers a context-available listener,
 * so field injection runs once as soon as the activity has a context. onCreate then, if the
 * application holds a Hilt component, fetches the SavedStateHandleHolder and gives it the default
 * creation extras when it is invalid. onDestroy clears that holder. The component manager is
 * created lazily behind a lock, and ViewModels come through a Hilt activity factory.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw;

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

public abstract class Hilt_WithdrawalActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Null unless onCreate ran with an application that holds a Hilt component; onDestroy checks
     * it before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_WithdrawalActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // The listener must be registered in the constructor, before onCreate, so it is in place
        // when the activity's context becomes available.
        this.registerInjector();
    }

    private void injectIfNeeded() {
        // Without a Hilt application the holder is never fetched, and onDestroy then skips
        // clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
          if (savedStateHandleHolder.isInvalid()) {
            // An invalid holder has no extras yet; it receives the activity's default ViewModel
            // creation extras.
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    private void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_WithdrawalActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // Double-checked locking on a volatile field means one manager per activity, even if
            // several threads ask at the same time.
            synchronized (this.componentLock) {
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

    public void inject() {
        if (!this.injected) {
            // Marked before calling the injector, so a repeat context callback never injects
            // twice.
            this.injected = true;
            ((WithdrawalActivity_GeneratedInjector) this.generatedComponent()).injectActivity((WithdrawalActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so ViewModels Hilt knows are created with injection and
        // others fall back to the superclass behaviour.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
          // Clearing the holder at destroy keeps its saved state from outliving this activity
          // instance.
          savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
