/*
 * Base activity that performs Hilt field injection for InstantDynamicActivity and supplies
 * Hilt-aware ViewModel factories. The constructor registers a context-available listener that
 * calls injectOnce. That call lazily builds an ActivityComponentManager through componentManager()
 * and passes this activity to the InstantDynamicActivity_GeneratedInjector taken from it. In
 * onCreate, inject() fetches the SavedStateHandleHolder from the same manager, and onDestroy
 * clears it. The injected flag and the lazily created manager are the state these calls share.
 */
package com.welvarix.php.yahu.ui.module.home.instantdynamic;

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

public abstract class Hilt_InstantDynamicActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set only by inject() when the application is a GeneratedComponentManager; otherwise it stays
     * null, which onDestroy checks for.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile so that a manager built under lock is seen fully constructed by threads that read
     * it without the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Guards injectOnce so repeated context-available callbacks inject fields only once.
     */
    public boolean injected = false;

    private void inject() {
        // With any other Application type the holder lookup is skipped.
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    public Hilt_InstantDynamicActivity() {
        super();
        // The listener fires while ComponentActivity.onCreate runs, so fields are injected before
        // subclass code in onCreate uses them.
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    /**
     * Double-checked locking: the unsynchronized check avoids locking after creation, and the
     * second check inside the lock stops two threads from each creating a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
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

    public void injectOnce() {
        // The flag is set before the injector runs, so a re-entrant call during injection does not
        // inject again.
        if (!this.injected) {
            this.injected = true;
            ((InstantDynamicActivity_GeneratedInjector)this.generatedComponent()).injectActivity((InstantDynamicActivity)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory so ViewModels can be created with Hilt bindings.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point injectOnce has already built the component
        // manager.
        this.inject();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
