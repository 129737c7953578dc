/*
 * Makes a BaseActivity subclass injectable through Hilt. The constructor registers a
 * context-available listener that injects the activity once through the component that
 * componentManager() creates lazily. onCreate then takes the component's saved-state holder, and
 * onDestroy clears it. The default view-model factory is wrapped so Hilt view models can be
 * supplied.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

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

public abstract class Hilt_BillDetailActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set only in onCreate, and only when the application object implements
     * GeneratedComponentManager; otherwise it stays null, which is why onDestroy checks it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile, so a manager created under componentLock is seen fully built by any thread reading
     * it in componentManager().
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_BillDetailActivity() {
        // Registering in the constructor makes injection run as soon as the activity's context is
        // available, before this class does any work in onCreate.
        registerContextListener();
    }

    private void ensureComponentCreated() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // An invalid holder receives the default view-model creation extras, so saved-state
          // handles have extras to read from.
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

    /**
     * Returns the {@link ActivityComponentManager} for this activity or creates one if necessary.
     *
     * @return the {@link ActivityComponentManager} for this activity.
     */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once a manager exists, and the
        // locked re-read stops two threads from each creating one.
        if ((componentManager == null)) {
            synchronized (componentLock) {
                if ((componentManager == null)) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the behavior of the
     * {@link #componentManager()} method.
     *
     * @return the new component manager for this activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if ((!injected)) {
            // The flag is set before injecting, so a repeated listener call returns early instead
            // of injecting the activity twice.
            injected = true;
            ((BillDetailActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt view models can be created; others fall through to
        // the wrapped default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the saved-state holder is fetched from a component that
        // has already been used for injection.
        ensureComponentCreated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing releases the holder's state when the activity ends; the null check covers
        // applications that are not a GeneratedComponentManager.
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
