/*
 * Gives PlatformBalanceActivity field injection through Hilt. The constructor registers a listener
 * that calls inject() once a context is available. inject then asks the activity component, which
 * componentManager() builds lazily, to inject the activity through
 * PlatformBalanceActivity_GeneratedInjector. After onCreate, initComponentManagerState fetches the
 * component manager's SavedStateHandleHolder, and onDestroy clears it.
 * getDefaultViewModelProviderFactory wraps the default factory so that view models are created
 * through Hilt's activity factory.
 */
package com.welvarix.php.yahu.ui.module.usercenter.platformbalance;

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

abstract class Hilt_PlatformBalanceActivity<VB extends ViewBinding>
        extends BaseActivity<VB>
        implements GeneratedComponentManagerHolder {
    /**
     * This is set only in onCreate and only when the application is a GeneratedComponentManager,
     * so it can still be null in onDestroy.
     */
    private SavedStateHandleHolder savedStateHandleHolder;


    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * This flag makes inject run the injection at most once, even if the context-available
     * callback fires again.
     */
    public boolean injected = false;

    public Hilt_PlatformBalanceActivity() {
        super();
        _initHiltInternal();
    }

    // Component manager hook run after onCreate.
    private void initComponentManagerState() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // The default view-model creation extras are supplied only when the holder reports
          // itself invalid.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the common path skip the lock, and the
        // second check inside the lock stops two threads from both creating a manager.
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
     * Creates a new component manager {@link ActivityComponentManager}.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((PlatformBalanceActivity_GeneratedInjector) generatedComponent()).injectActivity(
                    UnsafeCasts.<PlatformBalanceActivity>unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so the activity is set up before the holder is read.
        super.onCreate(savedInstanceState);
        initComponentManagerState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }
}
