/*
 * Gives ExclusiveCustomServiceActivity Hilt injection and saved-state support. The constructor
 * registers a listener, and once the activity's context is available that listener calls inject.
 * inject then injects the subclass a single time from the component that componentManager builds
 * lazily. After super.onCreate, initComponent passes view-model creation extras to the saved-state
 * holder, and onDestroy clears that holder.
 */
package com.welvarix.php.yahu.ui.module.navigator.customerservice;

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

public abstract class Hilt_ExclusiveCustomServiceActivity<VB extends ViewBinding>
    extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  public volatile ActivityComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  /**
   * Guards inject so the subclass is injected at most once, even if the listener fires again.
   */
  public boolean injected = false;
  
  public Hilt_ExclusiveCustomServiceActivity() {
    super();
    registerContextListener();
  }
  
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
  
  private void initComponent() {
    // Only an application implementing GeneratedComponentManager yields a holder; otherwise
    // savedStateHandleHolder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the activity's default view-model creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  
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
      injected = true;
      ((ExclusiveCustomServiceActivity_GeneratedInjector) generatedComponent())
          .injectExclusiveCustomServiceActivity((ExclusiveCustomServiceActivity) UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps super's factory so view models known to Hilt come from the component, and all others
    // fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponent();
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null whenever initComponent skipped it, so the clear call is guarded.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
