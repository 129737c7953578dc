/*
 * Base for GuideActivity that injects its members through a Hilt component and supplies Hilt's
 * view model factory. The constructor registers a context-available listener, so injectMembers
 * runs once the activity has its context, while super.onCreate runs. After that, inject in
 * onCreate prepares the saved state holder. One activity component manager is created lazily and
 * shared by generatedComponent and inject. The holder it supplies is cleared in onDestroy.
 */
package com.welvarix.php.yahu.ui.module.app.guide;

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

abstract class Hilt_GuideActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_GuideActivity() {
        super();
        addContextListener();
    }

    /**
     * Skipped when the application holds no generated component. An invalid holder is given this
     * activity's default view model creation extras.
     */
    private void inject() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_GuideActivity.this.injectMembers();
            }
        });
    }

    /**
     * Double-checked locking. The volatile field lets later calls skip the lock, and the second
     * null check inside it stops two threads from each creating a manager.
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

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectMembers() {
        // The flag limits injection to one run, even if the listener fires again.
        if (!injected) {
            injected = true;
            ((GuideActivity_GeneratedInjector) generatedComponent()).injectActivity((GuideActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt view models are built by Hilt and all others fall
        // back to that factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when inject skipped the holder, in which case nothing is cleared.
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
