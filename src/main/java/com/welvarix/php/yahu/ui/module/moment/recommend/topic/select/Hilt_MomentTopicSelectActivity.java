/*
 * Adds Hilt dependency injection to a BaseActivity subclass. Its constructor registers a
 * context-available listener that injects the activity once, through an ActivityComponentManager
 * that is created lazily under a lock. After super.onCreate, and only if the application is a
 * GeneratedComponentManager, it takes the saved-state holder from that manager and clears it in
 * onDestroy. Default ViewModels are produced by Hilt's activity factory, which wraps the
 * superclass factory.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic.select;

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

public abstract class Hilt_MomentTopicSelectActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Null unless the application is a GeneratedComponentManager when onCreate runs, which is why
     * onDestroy guards the clear call.
     */
    private SavedStateHandleHolder savedStateHandleHolder;


    /**
     * Volatile so threads that skip the lock in componentManager still see a completely
     * constructed manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object lock = new Object();
    /**
     * Ensures the injector runs no more than once per activity instance.
     */
    public boolean injected = false;

    public Hilt_MomentTopicSelectActivity() {
        // ComponentActivity calls context-available listeners inside its onCreate, so injection
        // completes before subclass code placed after super.onCreate.
        registerContextListener();
    }

    private void initComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // Default creation extras are attached only to an invalid holder; a valid one keeps its
          // existing state.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The first caller creates the manager inside the lock; the second null check stops a racing
     * thread from creating another one.
     */
    public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Overridable factory hook, called at most once per instance by componentManager.
     */
    public ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            // The flag flips before the injector call, so a nested call made during injection does
            // nothing.
            injected = true;
            ((MomentTopicSelectActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.<MomentTopicSelectActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // By this point the context listener has already run, so injected fields exist when the
        // holder is set up.
        initComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }
}
