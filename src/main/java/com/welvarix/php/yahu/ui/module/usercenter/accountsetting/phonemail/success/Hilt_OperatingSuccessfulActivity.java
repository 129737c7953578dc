/*
 * Connects the operation-success activity to Hilt injection. A context-available listener added in
 * the constructor calls inject() once during super.onCreate. inject() gets the component from a
 * lazily created ActivityComponentManager and hands the activity to
 * OperatingSuccessfulActivity_GeneratedInjector. Once super.onCreate returns, the manager's
 * saved-state holder is fetched and, if invalid, given the default creation extras. That holder is
 * cleared in onDestroy.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.success;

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

abstract class Hilt_OperatingSuccessfulActivity<VB extends ViewBinding> extends BaseActivity<VB> implements
        GeneratedComponentManagerHolder {
  /**
   * Stays null unless the application is a GeneratedComponentManager, which is why onDestroy tests
   * it before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Flips to true on the first inject() call, so later context callbacks skip injection.
   */
  public boolean injected = false;

  /**
   * Registers the listener here because the context-available callback fires before onCreate's own
   * body would run.
   */
  public Hilt_OperatingSuccessfulActivity() {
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
    // Volatile first read avoids locking after creation. The re-check under lock prevents two
    // threads from each creating a manager.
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
      // The cast succeeds only if the manager's component implements this injector interface.
      OperatingSuccessfulActivity_GeneratedInjector injector = (OperatingSuccessfulActivity_GeneratedInjector) generatedComponent();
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
