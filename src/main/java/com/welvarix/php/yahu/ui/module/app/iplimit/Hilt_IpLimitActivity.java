/*
 * Prepares dependency injection for IpLimitActivity on top of BaseActivity. The constructor
 * registers a listener that injects the activity once, through an ActivityComponentManager that is
 * created lazily on first use. onCreate then links a SavedStateHandleHolder from that manager, and
 * onDestroy clears it. The default ViewModel factory is wrapped so ViewModels can come from the
 * same component.
 */
package com.welvarix.php.yahu.ui.module.app.iplimit;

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

public abstract class Hilt_IpLimitActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Stays null unless the application implements GeneratedComponentManager, which is why
     * onDestroy checks it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so a repeated context-available callback injects only once.
     */
    public boolean injected = false;

    public Hilt_IpLimitActivity() {
        registerContextListener();
    }

    private void initComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
          // Creation extras are supplied only while the holder reports itself invalid, so a holder
          // that already has extras keeps them.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    private void registerContextListener() {
        // Registered in the constructor so the listener is in place before onCreate signals that
        // the context is available; injection therefore runs inside super.onCreate, before
        // initComponent.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_IpLimitActivity.this.injectActivity();
            }
        });
    }

    // Lazily created with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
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

    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((IpLimitActivity_GeneratedInjector)this.generatedComponent()).injectIpLimitActivity((IpLimitActivity)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so the returned one can build Hilt ViewModels from this
        // activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }
}
