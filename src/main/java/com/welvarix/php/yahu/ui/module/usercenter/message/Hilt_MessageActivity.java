/*
 * Adds dependency injection to MessageActivity. A context-available listener registered by the
 * constructor calls inject once, which casts the component from the lazily built, lock-guarded
 * componentManager to MessageActivity_GeneratedInjector. After the base onCreate, a
 * SavedStateHandleHolder is taken from the manager when the application is a
 * GeneratedComponentManager, and onDestroy clears it. View models come from a factory that wraps
 * the superclass one.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message;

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

abstract class Hilt_MessageActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set only in injectOnCreate, and only when the application is a GeneratedComponentManager;
     * otherwise it stays null, which onDestroy checks before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards inject so the component fills fields at most once, even if inject is called again.
     */
    public boolean injected = false;

    public Hilt_MessageActivity() {
        super();

        // Registered from the constructor, so inject runs when the context first becomes available
        // during creation and subclasses need not call it.
        this.initListeners();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MessageActivity_GeneratedInjector) this.generatedComponent()).inject((MessageActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void injectOnCreate() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
          // Only an invalid holder gets the default view-model creation extras; a valid one is
          // left as it is.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    private void initListeners() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MessageActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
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

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.injectOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }
}
