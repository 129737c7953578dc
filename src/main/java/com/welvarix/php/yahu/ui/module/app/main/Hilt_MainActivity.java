/*
 * Wires dependency injection into MainActivity's BaseActivity lifecycle. A listener registered in
 * the constructor gets the component from a lazily built ActivityComponentManager and injects the
 * activity one time. onCreate afterwards fetches the manager's SavedStateHandleHolder and supplies
 * creation extras if the holder needs them, and onDestroy clears that holder. ViewModel creation
 * goes through a factory wrapped around the superclass one.
 */
package com.welvarix.php.yahu.ui.module.app.main;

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

/**
 * Base for MainActivity. The cast in injectActivity assumes every instance is a
 * MainActivity.
 */
public abstract class Hilt_MainActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before the injector is called, so a second context-available event leaves members
     * untouched.
     */
    public boolean injected = false;

    public Hilt_MainActivity() {
        this.registerContextListener();
    }

    private void initComponent() {
        // If the application does not implement GeneratedComponentManager, no holder is fetched
        // and the field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    private void registerContextListener() {
        // Added during construction so injection happens when the context arrives, which is before
        // any subclass code that runs after super.onCreate.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.injectActivity();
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
            ((MainActivity_GeneratedInjector)this.generatedComponent()).injectMainActivity((MainActivity)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        // Every call goes through the same manager, which is built once per instance and shared by
        // injection and the SavedStateHandleHolder lookup.
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels requested from this activity can be created
        // from its component.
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
        // Releases the holder obtained in initComponent; this is skipped when initComponent left
        // the field null.
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }
}
