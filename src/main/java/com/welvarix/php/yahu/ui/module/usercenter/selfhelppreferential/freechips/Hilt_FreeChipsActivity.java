/*
 * Connects FreeChipsActivity to Hilt injection and view-model support. The constructor registers a
 * listener. Once a context is available, that listener's inject() call gets the component from a
 * lazily built ActivityComponentManager and passes the activity to
 * FreeChipsActivity_GeneratedInjector. onCreate then takes the manager's SavedStateHandleHolder
 * and seeds it with the default creation extras when it is invalid. onDestroy clears that holder.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips;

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

public abstract class Hilt_FreeChipsActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks for null before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so that a thread passing the unlocked null check in componentManager() sees a fully
   * built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_FreeChipsActivity() {
    registerContextListener();
  }

  private void onCreateComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    // Injection happens once a context becomes available.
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

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked locking: at most one manager is created per activity instance, even under
   * concurrent calls.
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

  public void inject() {
    if (!injected) {
      // Set before injecting so a repeated or re-entrant call does nothing.
      injected = true;
      ((FreeChipsActivity_GeneratedInjector) generatedComponent()).injectFreeChipsActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Gives DefaultViewModelFactories the superclass factory as a delegate and returns the factory
    // it builds for this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    onCreateComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
