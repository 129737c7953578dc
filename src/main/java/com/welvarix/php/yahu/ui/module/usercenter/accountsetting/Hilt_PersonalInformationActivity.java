/*
 * Adds Hilt injection to an activity. A listener registered in the constructor injects the
 * activity once, through a lazily built component manager, when a context becomes available.
 * onCreate then fetches the saved-state holder used for ViewModels and fills in creation extras
 * when it is invalid. onDestroy clears that holder.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting;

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

abstract class Hilt_PersonalInformationActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_PersonalInformationActivity() {
    super();
    // Registered before any lifecycle callback, so injection has already run by the time
    // super.onCreate returns.
    registerContextAvailableListener();
  }

  private void inject() {
    // Skipped when the Application is not a Hilt component holder, which leaves
    // savedStateHandleHolder null; onDestroy checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectPersonalInformationActivity();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on componentLock; the volatile field makes the built manager visible
    // to other threads.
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

  public void injectPersonalInformationActivity() {
    // The flag keeps a repeated context-available event from injecting a second time.
    if (!injected) {
      injected = true;
      ((PersonalInformationActivity_GeneratedInjector) generatedComponent()).injectPersonalInformationActivity(UnsafeCasts.<PersonalInformationActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inject();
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
    return componentManager().generatedComponent();
  }
}
