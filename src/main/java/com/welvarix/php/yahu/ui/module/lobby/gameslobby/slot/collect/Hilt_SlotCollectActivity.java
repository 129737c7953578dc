/*
 * Base activity that sets up Hilt field injection and Hilt view model creation for the slot
 * collect screen. The constructor registers a context-available listener, so inject() runs once
 * the activity has a context, during the base onCreate and ahead of setupComponent. inject() gets
 * the component from a lazily built ActivityComponentManager and passes this activity to it.
 * onCreate then fills the SavedStateHandleHolder with the default creation extras, and onDestroy
 * clears that holder.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect;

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

public abstract class Hilt_SlotCollectActivity<VB extends ViewBinding> extends BaseActivity<VB>
        implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Built at most once by componentManager(); volatile so the double-checked lock never sees a
     * half-published value.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set on the first inject() so the activity is injected only once, even if the context
     * listener fires again.
     */
    public boolean injected = false;

    /**
     * Instantiates a new {@code Hilt_SlotCollectActivity}.
     */
    public Hilt_SlotCollectActivity() {
        registerContextListener();
    }

    private void setupComponent() {
        // A holder is taken only when the application is itself a component holder; otherwise
        // savedStateHandleHolder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // An invalid holder has no extras yet, so it is given the activity's default view model
          // creation extras.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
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

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (lock) {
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

    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a re-entrant call returns without
            // injecting twice.
            injected = true;
            ((SlotCollectActivity_GeneratedInjector) generatedComponent())
                    .injectSlotCollectActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The parent factory is wrapped so view models bound in Hilt can be created, with the
        // parent as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }
}
