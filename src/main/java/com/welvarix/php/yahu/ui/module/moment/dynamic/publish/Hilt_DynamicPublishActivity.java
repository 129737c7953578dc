/*
 * Base activity that fills DynamicPublishActivity's fields through Hilt, using a lazily built
 * ActivityComponentManager. A context-available listener registered in the constructor triggers
 * inject(). inject() casts the component to DynamicPublishActivity_GeneratedInjector and fills the
 * activity only once. onCreate then fetches the saved-state holder when the application holds a
 * component, and onDestroy clears that holder. View models are created through Hilt's activity
 * factory wrapped around the superclass default.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.publish;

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

public abstract class Hilt_DynamicPublishActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public Hilt_DynamicPublishActivity() {
    super();
    // Registering in the constructor puts the listener in place before the context arrives, so
    // inject() is not skipped.
    registerContextListener();
  }

  private void injectIfNeeded() {
    // When the application is not a component manager, nothing is fetched and the holder stays
    // null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default view model creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Lazily creates the component manager, double-checked under lock.
  public final ActivityComponentManager componentManager() {
    // The volatile field makes the fast path lock-free; the re-check under the lock ensures only
    // one manager is ever assigned.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager for this activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // Because the flag flips before injection, the component fills this activity at most once.
    if (!injected) {
      injected = true;
      ((DynamicPublishActivity_GeneratedInjector) generatedComponent()).injectActivity((DynamicPublishActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is kept and wrapped by Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    injectIfNeeded();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder stays null if injectIfNeeded skipped it, and then there is nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
