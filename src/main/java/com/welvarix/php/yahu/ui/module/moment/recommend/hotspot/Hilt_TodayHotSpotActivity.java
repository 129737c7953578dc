/*
 * Sets up Dagger Hilt field injection for TodayHotSpotActivity. A context listener added in the
 * constructor triggers inject(). inject() asks a lazily created ActivityComponentManager for the
 * activity component and injects the subclass only on its first call. After creation the
 * component's SavedStateHandleHolder is attached, and it is cleared on destroy. The default
 * view-model factory is routed through Hilt's activity factory.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot;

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

public abstract class Hilt_TodayHotSpotActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile, so a manager published under the lock is seen whole by the lock-free read in
   * componentManager().
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes inject() a no-op after its first call.
   */
  public boolean injected = false;

  public Hilt_TodayHotSpotActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Added during construction so it runs when the activity's context becomes available, ahead of
    // the onCreate body.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // The outer check avoids locking once the manager exists, and the inner one stops a second
    // manager being built by a racing thread.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // Marked before injecting, so an exception from the injector still leaves later calls doing
      // nothing.
      injected = true;
      ((TodayHotSpotActivity_GeneratedInjector) generatedComponent()).inject((TodayHotSpotActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory rather than replacing it, keeping it as the base factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void _initHiltInternalOnCreate() {
    // Without a Hilt component holder as the application, no holder is stored and onDestroy has
    // nothing to clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder gets the activity's default view-model creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate comes first, so injection has already run when the SavedStateHandleHolder is set up.
    super.onCreate(savedInstanceState);
    _initHiltInternalOnCreate();
  }

  @Override
  public void onDestroy() {
    // The SavedStateHandleHolder is cleared only after super.onDestroy has finished.
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
