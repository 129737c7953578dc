/*
 * Hooks UnBindWalletActivity into its Hilt activity component. The constructor registers a
 * context-available listener that performs injection. onCreate captures the component's
 * saved-state holder and onDestroy clears it. One lazily created component manager serves
 * injection, generatedComponent and the view-model factory.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet;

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

/** Generated class from Hilt. DO NOT MODIFY. */
public abstract class Hilt_UnBindWalletActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Stays null unless prepareComponent ran under an application that is a
     * GeneratedComponentManager, which is why onDestroy checks it first.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile, so a thread that sees a non-null manager also sees it fully built.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so injection happens at most once per instance even if the
     * listener fires again.
     */
    public boolean injected = false;

    public Hilt_UnBindWalletActivity() {
        super();
        // Registering here puts the listener in place before the context becomes available, so
        // injection runs in that callback rather than in onCreate.
        registerInjectionListener();
    }

    private void prepareComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = ((ActivityComponentManager)this.componentManager()).getSavedStateHandleHolder();
          // Only an invalid holder is given the activity's default view-model creation extras; a
          // valid one is kept as is.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * The unlocked null test skips locking once the manager exists. The second test under
     * componentManagerLock makes racing first callers build only one manager.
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

    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((UnBindWalletActivity_GeneratedInjector) generatedComponent()).injectUnBindWalletActivity(((UnBindWalletActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        prepareComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }
}
