/*
 * Connects the phone settings activity to Hilt dependency injection. The constructor registers a
 * context-available listener, so inject() runs during super.onCreate. inject() takes the component
 * from a lazily built ActivityComponentManager and passes the activity to
 * PhoneSubSettingActivity_GeneratedInjector. After super.onCreate, the saved-state holder is taken
 * from the same manager and given the default creation extras if it is invalid. onDestroy clears
 * that holder again.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone;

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

abstract class Hilt_PhoneSubSettingActivity<VB extends ViewBinding> extends BaseActivity<VB> implements
        GeneratedComponentManagerHolder {
  /**
   * Set only when the application is a GeneratedComponentManager, and null otherwise. onDestroy
   * checks for null before clearing it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Makes inject() a one-time step, so a second context-available callback does not inject the
   * activity again.
   */
  public boolean injected = false;

  /**
   * The listener must be added here in the constructor, because the context becomes available
   * before onCreate's body runs.
   */
  public Hilt_PhoneSubSettingActivity() {
    super();
    addInjectListener();
  }

  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void addInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each building a manager.
    if (componentManager == null) {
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
      injected = true;
      // The cast holds only if the component returned by the manager implements this injector
      // interface.
      PhoneSubSettingActivity_GeneratedInjector injector = (PhoneSubSettingActivity_GeneratedInjector) generatedComponent();
      injector.injectActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
      this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
