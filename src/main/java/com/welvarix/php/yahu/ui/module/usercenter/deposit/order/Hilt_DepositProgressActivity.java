/*
 * Base for DepositProgressActivity that injects it through Hilt as soon as a context is available,
 * via a listener registered in the constructor. The component comes from a lazily created
 * ActivityComponentManager. onCreate then fetches that manager's SavedStateHandleHolder, filling
 * in default creation extras when it is invalid, and onDestroy clears it. The default ViewModel
 * factory is wrapped by Hilt's activity factory.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order;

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

abstract class Hilt_DepositProgressActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_DepositProgressActivity() {
    // Registering in the constructor ensures the listener is in place before androidx dispatches
    // context availability during onCreate.
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
  return componentManager().generatedComponent();
}

  /**
   * Same double-checked locking as the fragment: the volatile read skips the lock once set, and
   * the inner check prevents a second manager.
   */
  public final ActivityComponentManager componentManager() {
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

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  public void injectOnce() {
  if (!injected) {
    // The flag is set before injecting, so a repeated context callback does not inject again.
    injected = true;
    ((DepositProgressActivity_GeneratedInjector) generatedComponent()).injectDepositProgressActivity((DepositProgressActivity) UnsafeCasts.unsafeCast(this));
  }
}

  @Override
  public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  initComponent();
}

  private void initComponent() {
  // Only an application that is a GeneratedComponentManager has a Hilt component to query;
  // otherwise savedStateHandleHolder stays null.
  if (getApplication() instanceof GeneratedComponentManager) {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // An invalid holder is given the activity's default ViewModel creation extras.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }
}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
}

  @Override
  public void onDestroy() {
  super.onDestroy();
  // Null when initComponent skipped the lookup, so there is nothing to clear.
  if (savedStateHandleHolder != null) {
    savedStateHandleHolder.clear();
  }
}
}
