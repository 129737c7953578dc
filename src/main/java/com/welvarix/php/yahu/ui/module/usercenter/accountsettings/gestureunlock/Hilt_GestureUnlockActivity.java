/*
 * Hilt base for the gesture unlock activity. It injects the activity once a context is available,
 * builds a single ActivityComponentManager lazily under a lock, and routes view model creation
 * through Hilt's factory. During onCreate it takes the component manager's SavedStateHandleHolder
 * and fills in creation extras when the holder is invalid. onDestroy clears that holder again. The
 * context listener is registered in the constructor, so it is in place before the context becomes
 * available.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock;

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

abstract class Hilt_GestureUnlockActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile, so the unlocked null check in componentManager() sees a fully published manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a repeat call from onContextAvailable or elsewhere does
   * nothing.
   */
  public boolean injected = false;

  public Hilt_GestureUnlockActivity() {
    super();
    registerContextListener();
  }


  /**
   * Skipped when the application is not a generated component manager. savedStateHandleHolder then
   * stays null, which is why onDestroy checks it.
   */
  private void configureComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    // Injection runs as soon as a context is available
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Uses double-checked locking. The first caller creates the manager inside the lock, and later
   * callers return the cached instance without taking it.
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
   * Creates the ActivityComponentManager. This can be overridden to return a different
   * ActivityComponentManager if necessary.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((GestureUnlockActivity_GeneratedInjector) generatedComponent()).injectActivity((GestureUnlockActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
      this,
      super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is configured once the base activity's creation
    // steps have finished.
    configureComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
