/*
 * Base activity layer that connects an activity to Dagger Hilt. Its constructor registers a
 * context listener that injects the subclass once a context is available. It builds one
 * ActivityComponentManager per instance on demand. After onCreate it links that manager's
 * SavedStateHandleHolder to the activity's default view-model creation extras, and it clears the
 * holder in onDestroy. View models from the default factory are resolved by Hilt's activity
 * factory, which sits in front of the base factory.
 */
package com.welvarix.php.yahu.ui.module.moment.report;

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

public abstract class Hilt_MomentReportActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks for null before clearing it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The listener is registered in the constructor, so injection runs when the base activity
     * dispatches context availability inside super.onCreate.
     */
    public Hilt_MomentReportActivity() {
        addContextListener();
    }

    private void setUpComponentManager() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // Extras are supplied only when the holder reports itself invalid; otherwise the holder
          // is left as it is.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    public void inject() {
        // The flag is set before the injector runs, so any later call, even one made while
        // injection is still in progress, does nothing.
        if (!injected) {
            injected = true;
            ((MomentReportActivity_GeneratedInjector) generatedComponent()).injectMomentReportActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets other threads see a manager once it is
        // published. The second null test inside the lock keeps two racing first calls from
        // creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook; componentManager calls it at most once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Supplies the object that inject casts to MomentReportActivity_GeneratedInjector.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the superclass factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already called
        // inject.
        setUpComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when setUpComponentManager skipped the holder because the application is not a
        // GeneratedComponentManager.
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }
}
