/*
 * Base class that connects HeadImageActivity to Hilt dependency injection. The constructor
 * registers a listener that calls inject() once a context is available. inject() gets the
 * component through componentManager(), which creates the ActivityComponentManager lazily and only
 * once. onCreate fetches a SavedStateHandleHolder from that manager, and onDestroy clears it. The
 * default ViewModel factory is routed through Hilt's activity factory.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar;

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

public abstract class Hilt_HeadImageActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the unlocked null check in componentManager() sees a manager that another thread
   * has fully published.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps inject() to one run per instance. It is set before injecting, so an injection that
   * throws is not retried.
   */
  public boolean injected = false;

  /**
   * Runs during construction, so the listener is in place before any context is delivered.
   */
  public Hilt_HeadImageActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked locking. The outer null check skips the lock once the manager exists, and the
   * inner check stops two racing threads from each creating one.
   */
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

  /**
   * Factory hook for the manager. componentManager() calls it at most once per instance, and every
   * later caller shares the result.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void onCreateComponent() {
    // The holder is fetched only when the application holds a Hilt component. Otherwise
    // savedStateHandleHolder stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the default ViewModel creation extras so that saved-state
      // handles can be built for this activity.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public void inject() {
    if (!injected) {
      // The casts assume this object is a HeadImageActivity and that the component implements the
      // injector interface. If either is false, a ClassCastException is thrown after injected is
      // already true.
      injected = true;
      ((HeadImageActivity_GeneratedInjector) generatedComponent()).injectHeadImageActivity((HeadImageActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate. It reuses the same manager inject() used, because
    // componentManager() never replaces a manager once one is set.
    onCreateComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when onCreateComponent skipped the holder, so only a fetched holder is cleared.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's activity factory, which uses it as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
