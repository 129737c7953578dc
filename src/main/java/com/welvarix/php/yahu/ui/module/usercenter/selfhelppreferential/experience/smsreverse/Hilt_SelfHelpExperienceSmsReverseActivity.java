/*
 * Hooks dependency injection into the SMS reverse activity's lifecycle. The constructor registers
 * a context-available listener that calls inject(). inject() casts the component from the lazily
 * built ActivityComponentManager to the activity injector interface and fills the activity's
 * members. onCreate then primes the manager's SavedStateHandleHolder, and onDestroy clears it. The
 * default ViewModel factory is wrapped so view models for this activity are created through the
 * injection framework.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse;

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

abstract class Hilt_SelfHelpExperienceSmsReverseActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Written at most once under componentManagerLock; volatile makes the finished manager visible
     * to threads that skip the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stays true after the first inject() call, so later calls do nothing.
     */
    public boolean injected = false;

    public Hilt_SelfHelpExperienceSmsReverseActivity() {
        // Registering in the constructor puts the listener in place before the activity's context
        // becomes available, so injection precedes the subclass's own setup.
        registerContextListener();
    }

    /**
     * The holder is fetched only when the application exposes a component; otherwise it stays null
     * and onDestroy skips clearing it.
     */
    private void injectOnCreate() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // An invalid holder is given this activity's default view model creation extras so it
          // can be used afterwards.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the unlocked null test avoids taking the lock on every call once the
     * manager exists.
     */
    public final ActivityComponentManager componentManager() {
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
     * Left public and non-final so a subclass can supply a different manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag is set before the injector call, so a repeated or re-entrant call cannot inject
        // twice, and an injection that throws is not retried.
        if (!injected) {
            injected = true;
            ((SelfHelpExperienceSmsReverseActivity_GeneratedInjector) generatedComponent()).injectActivity((SelfHelpExperienceSmsReverseActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application had no component or onCreate never ran.
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback the wrapped factory receives.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
