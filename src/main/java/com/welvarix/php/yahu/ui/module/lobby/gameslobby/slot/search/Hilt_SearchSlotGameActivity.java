/*
 * Base activity that connects the slot game search screen to Hilt injection. A listener registered
 * in the constructor calls injectActivity when the activity gets its context. injectActivity runs
 * only once and casts the lazily built component to SearchSlotGameActivity_GeneratedInjector to
 * inject the concrete subclass. After super.onCreate, the saved-state holder is taken from the
 * same component manager; onDestroy clears it. Default ViewModel creation goes through Hilt's
 * activity factory.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search;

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

public abstract class Hilt_SearchSlotGameActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Assigned only in injectOnCreate, and only when the application is a Hilt component holder.
     * In every other case it stays null, so onDestroy guards against null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;


    /**
     * Created lazily, at most once, by componentManager(). It is volatile so the unlocked check
     * sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Ensures the injector runs only on the first injectActivity call, even if the context
     * listener fires again.
     */
    public boolean injected = false;

    public Hilt_SearchSlotGameActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Register the hilt injector when this activity is instantiated
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // androidx dispatches this at the start of ComponentActivity.onCreate, so injected
                // fields are ready before subclass onCreate code uses them.
                injectActivity();
            }
        });
    }

    private void injectOnCreate() {
        // Applications that are not Hilt component holders skip this step, leaving
        // savedStateHandleHolder null.
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // Extras are supplied only while the holder is invalid, so a holder that already has
          // extras keeps them.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable factory method. componentManager() calls it only while the field is null.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // After taking the lock, the field is checked again so two threads that both saw null
            // create only one manager.
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            // 此告诉 Hilt，此 activity 需要注入所有字段, UnsafeCasts 是个小工具库，其实就是个强转类型
            SearchSlotGameActivity_GeneratedInjector injector =
                    (SearchSlotGameActivity_GeneratedInjector) generatedComponent();
            injector
                    .injectActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's activity factory as its fallback delegate.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when injectOnCreate skipped it, so there is nothing to clear.
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }
}
