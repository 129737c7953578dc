/*
 * Supplies dependency injection for a BaseActivity subclass through Hilt's
 * ActivityComponentManager. The constructor registers a context-available listener, so injection
 * through GoogleVerifyBindActivity_GeneratedInjector runs once the activity's context first
 * becomes available, which ComponentActivity signals during onCreate. After that, onCreate
 * prepares the SavedStateHandleHolder from the same lazily built component manager, and onDestroy
 * clears it. The ViewModel factory is routed through Hilt's default activity factories.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify;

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

public abstract class Hilt_GoogleVerifyBindActivity<VB extends ViewBinding> extends BaseActivity<VB> implements
    GeneratedComponentManagerHolder {
  /**
   * Stays null when the Application is not a GeneratedComponentManager, which is why onDestroy
   * checks it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile, so a manager published by one thread is seen fully built by the others.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Created lazily with double-checked locking.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Injects only once, when the context first becomes available.
  public void injectMembers() {
    if (!injected) {
      injected = true;
      ((GoogleVerifyBindActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  public boolean injected = false;

  public Hilt_GoogleVerifyBindActivity() {
    super();
    // Registered in the constructor so the listener exists before onCreate dispatches the
    // context-available event.
    registerContextListener();
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Runs after super.onCreate, by which point the context listener has already injected the
    // members.
    initializeComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void initializeComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when isInvalid reports true; otherwise the holder is used as it
      // stands.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
