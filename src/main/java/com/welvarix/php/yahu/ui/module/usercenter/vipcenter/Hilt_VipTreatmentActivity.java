/*
 * Connects VipTreatmentActivity to Hilt on top of BaseActivity. The constructor registers a
 * context-available listener, and that listener runs field injection once through the activity
 * component. onCreate then readies the saved-state holder, and onDestroy clears it. The component
 * manager is created lazily under a lock and shared by injection, prepareComponent and
 * generatedComponent. The ViewModel factory is wrapped so Hilt can supply activity-scoped view
 * models.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter;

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

public abstract class Hilt_VipTreatmentActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Stays null unless the application is a GeneratedComponentManager; onDestroy checks for that.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile for the double-checked locking in componentManager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes injectActivity a no-op after the first call.
   */
  public boolean injected = false;

  public Hilt_VipTreatmentActivity() {
    super();
    // Registered in the constructor, before any lifecycle callback, so injection happens as soon
    // as a context is available.
    registerContextListener();
  }

  private void prepareComponent() {
    // Only a Hilt application provides the holder. Otherwise this step is skipped and the field
    // stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder gets the default creation extras so SavedStateHandle can be supplied to
      // view models.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Can fire more than once over the activity's life, so the injected flag keeps injection
        // to one pass.
        injectActivity();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Lock taken only while the manager is null, and the inner check stops a second creation.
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
      // Set first, so even a re-entrant call skips the injector.
      injected = true;
      ((VipTreatmentActivity_GeneratedInjector) generatedComponent()).injectVipTreatmentActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which time the context listener has normally injected fields.
    prepareComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when prepareComponent skipped setup, so nothing is cleared in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
