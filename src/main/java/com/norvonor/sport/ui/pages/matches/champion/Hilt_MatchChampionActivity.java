/*
 * Gives MatchChampionActivity Hilt field injection and Hilt-aware ViewModel creation. The
 * constructor registers a context-available listener. That listener injects the activity once,
 * through the activity component that componentManager() creates lazily under a lock. After
 * super.onCreate, the activity fills the component's SavedStateHandleHolder with its default
 * creation extras, and onDestroy clears that holder.
 */
package com.norvonor.sport.ui.pages.matches.champion;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norvonor.runtime.base.activity.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MatchChampionActivity extends AppBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Set only in injectOnCreate. It stays null when the Application is not a
     * GeneratedComponentManager, which is why onDestroy checks it first.
     */
    private SavedStateHandleHolder savedStateHandleHolder;


    /** The manager of the activity component that holds injected fields. */
    public volatile ActivityComponentManager componentManager;

    /** A lock used to guard creation of componentManager. */
    public final Object componentLock = new Object();

    /** A boolean used to know whether the activity is injected. */
    public boolean injected = false;

    /**
     * The listener is registered before any lifecycle call, so injection runs when androidx
     * reports the context available during super.onCreate.
     */
    public Hilt_MatchChampionActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectOnContextAvailable();
                    }
                });
    }

    private void injectOnCreate() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // Extras are supplied only while the holder reports itself invalid, so a holder that
          // already carries them is left as it is.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory so ViewModelProvider can also build ViewModels bound
        // through Hilt.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field lets later calls skip the lock once the
        // manager is set, and the second check inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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

    public void injectOnContextAvailable() {
        // Setting the flag first makes any later context-available callback skip injection, so
        // fields are injected at most once per instance.
        if (!injected) {
            injected = true;
        ((MatchChampionActivity_GeneratedInjector) generatedComponent()).injectActivity((MatchChampionActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
