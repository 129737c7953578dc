/*
 * Base activity that gets its dependencies through an ActivityComponentManager created on first
 * use. A context-available listener registered in the constructor injects the activity once, as
 * soon as its context is available. After super.onCreate, the SavedStateHandleHolder is fetched
 * and, if invalid, given the default creation extras; onDestroy clears it. View models are created
 * through Hilt's activity factory, with the superclass factory as the fallback.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.detail;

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

public abstract class Hilt_RedListPlanDetailActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Stays null unless the application is a GeneratedComponentManager, so onDestroy checks it
   * before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_RedListPlanDetailActivity() {
    super();
    // Registering in the constructor ensures the listener exists before the context-available
    // callback can fire.
    registerContextListener();
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    initComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application was not a GeneratedComponentManager, because initComponent then
    // left the field unset.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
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
    // Double-checked locking on componentLock: the volatile field publishes the manager, and the
    // inner check stops a second one from being built.
    if (componentManager == null) {
      synchronized (componentLock) {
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
    // The flag is set before injecting, so a repeated context callback leaves the activity
    // injected only once.
    if (!injected) {
      injected = true;
      ((RedListPlanDetailActivity_GeneratedInjector) generatedComponent()).inject((RedListPlanDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initComponent() {
    // The holder is fetched only when the application is a GeneratedComponentManager; any other
    // application skips the whole step.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is filled with this activity's default creation extras; a holder that is
      // already valid is left unchanged.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
