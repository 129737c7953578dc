/*
 * Adds dependency injection to an activity built on BaseActivity. The constructor registers a
 * context listener whose callback runs injectActivity. injectActivity casts generatedComponent()
 * to WebViewActivity_GeneratedInjector and injects this instance once. The component and the
 * saved-state holder both come from one ActivityComponentManager, which is built lazily behind
 * componentLock. After super.onCreate the holder is fetched and given creation extras if it is
 * invalid, and onDestroy clears it.
 */
package com.welvarix.php.yahu.ui.module.app.webview;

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

abstract class Hilt_WebViewActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so that the unlocked read in componentManager() sees a fully built manager that
   * another thread created.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_WebViewActivity() {
    // Runs from the constructor so the listener is in place before the activity's context becomes
    // available.
    registerContextListener();
  }

  private void injectOnCreate() {
    // If the Application does not implement GeneratedComponentManager, the holder stays null, and
    // onDestroy's null check then skips clear().
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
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

  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      // Only the first thread inside the lock creates the manager; later callers find the volatile
      // field set and never take the lock.
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    // The flag is set before injecting, so any later call, such as another listener callback, does
    // nothing.
    if (!injected) {
      injected = true;
      ((WebViewActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first, before the SavedStateHandleHolder setup.
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Because this goes through componentManager(), the first call here is what builds the
    // manager.
    return componentManager().generatedComponent();
  }
}
