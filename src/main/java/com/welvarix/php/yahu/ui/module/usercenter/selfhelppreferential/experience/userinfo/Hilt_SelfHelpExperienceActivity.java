/*
 * Hooks dependency injection into the user-info experience activity's lifecycle. A
 * context-available listener registered in the constructor calls inject(). inject() casts the
 * component from the lazily built ActivityComponentManager to the activity injector interface and
 * fills the activity's members. The manager's SavedStateHandleHolder is primed in onCreate and
 * cleared in onDestroy. The default ViewModel factory is wrapped so this activity's view models
 * are created through the injection framework.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo;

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

public abstract class Hilt_SelfHelpExperienceActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Assigned at most once under componentManagerLock; volatile publishes the finished manager to
     * threads that skip the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Once true, inject() returns without doing anything.
     */
    public boolean injected = false;

    public Hilt_SelfHelpExperienceActivity() {
        // The listener must exist before the context is available, so injection precedes subclass
        // setup.
        registerContextListener();
    }

    /**
     * Without an application component the holder stays null, and onDestroy then skips clearing
     * it.
     */
    private void injectOnCreate() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // An invalid holder receives the activity's default view model creation extras before
          // use.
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
     * The unlocked null check avoids synchronising after the manager has been created.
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
     * Public and non-final so a subclass can supply a different manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag is set before injecting, so repeated calls inject once and a failed injection
        // is not retried.
        if (!injected) {
            injected = true;
            ((SelfHelpExperienceActivity_GeneratedInjector) generatedComponent()).injectActivity((SelfHelpExperienceActivity) UnsafeCasts.unsafeCast(this));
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
        // Null if the application had no component or onCreate never ran.
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed over as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
