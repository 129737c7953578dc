/*
 * Adds Hilt dependency injection to a BaseActivity subclass. The constructor registers a
 * context-available listener that injects the activity once, through an ActivityComponentManager
 * that is built lazily and shared across threads. After super.onCreate, and only if the
 * application is a GeneratedComponentManager, it fetches the saved-state holder from that manager
 * and clears it again in onDestroy. ViewModels come from Hilt's activity factory, which wraps the
 * superclass factory.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic;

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

public abstract class Hilt_RecommendTopicActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Assigned only in initComponent when the application is a GeneratedComponentManager, so it
     * stays null otherwise; onDestroy relies on that null check.
     */
    private SavedStateHandleHolder savedStateHandleHolder;


    /**
     * Volatile so the unsynchronized first read in componentManager sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object lock = new Object();
    /**
     * Makes injectActivity run the injector at most once per instance, even if the context
     * listener fires more than once.
     */
    public boolean injected = false;

    public Hilt_RecommendTopicActivity() {
        // Registered in the constructor because ComponentActivity notifies these listeners during
        // its own onCreate, so fields are injected before subclass code that follows
        // super.onCreate.
        registerContextListener();
    }

    private void initComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // Extras are supplied only when the holder reports itself invalid; a holder that is
          // already valid is left unchanged.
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
     * Double-checked locking: the first caller creates the manager under lock and every later call
     * returns that same instance without locking.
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
     * Not final, so a subclass can supply a different manager; componentManager calls it at most
     * once per instance.
     */
    public ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            // The flag is set before the injector call, so a re-entrant call during injection
            // returns without injecting again.
            injected = true;
            ((RecommendTopicActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.<RecommendTopicActivity>unsafeCast(this));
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
        // Runs after super.onCreate, by which point the context listener has already triggered
        // injection.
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
