/*
 * Base activity that injects dependencies into PreferentialDetailActivity. The constructor
 * registers a listener that calls inject once a context is available, and inject fetches the
 * lazily built component manager's component, casts it to
 * PreferentialDetailActivity_GeneratedInjector and passes this activity. onCreate then ties the
 * component manager's saved-state holder to the activity's default creation extras, and onDestroy
 * clears that holder. The default ViewModel factory is the superclass factory wrapped by the Hilt
 * activity factory.
 */
package com.welvarix.php.yahu.ui.module.preferential.detail;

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

abstract class Hilt_PreferentialDetailActivity<VB extends ViewBinding> extends
    BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Set only by registerComponent when the application is a GeneratedComponentManager, otherwise
   * left null, which onDestroy checks before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector is called, so a nested call to inject during injection returns without
   * injecting again.
   */
  public boolean injected = false;

  public Hilt_PreferentialDetailActivity() {
    super();
    // Registered in the constructor so the listener is in place before ComponentActivity.onCreate
    // dispatches the context-available event.
    _initHiltInternal();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    // Called at most once per instance, from inside the lock in componentManager.
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check stops two threads
    // that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Runs the generated injector only once.
  public void inject() {
    if (!injected) {
      injected = true;
      ((PreferentialDetailActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.<PreferentialDetailActivity>unsafeCast(this));
    }
  }

  // Injection happens as soon as a context is available.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed over as the delegate instead of being dropped.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Runs after super.onCreate, by which point the context listener has already triggered
    // injection.
    registerComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when registerComponent found an application that is not a component manager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void registerComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are filled only while the holder reports itself invalid, so a holder that already
      // has them keeps its existing extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
}
