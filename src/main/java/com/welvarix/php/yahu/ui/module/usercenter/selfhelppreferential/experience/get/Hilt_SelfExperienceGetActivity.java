/*
 * Wires the get activity into Hilt injection. A listener registered in the constructor calls
 * injectIfNecessary when the context is available, and that method injects this instance once
 * through a lazily built ActivityComponentManager. The same manager backs generatedComponent and
 * supplies the SavedStateHandleHolder that onCreate prepares and onDestroy clears, while the
 * wrapped default factory lets the component supply view models.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get;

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

public abstract class Hilt_SelfExperienceGetActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped to true before inject runs, so every later call to injectIfNecessary returns at once.
   */
  public boolean injected = false;

  public Hilt_SelfExperienceGetActivity() {
    super();
    // Registered before any lifecycle call so injection runs as soon as the activity's context
    // becomes available during creation.
    registerContextListener();
  }

  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((SelfExperienceGetActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<SelfExperienceGetActivity>unsafeCast(this));
    }
  }

  private void notifyComponentCreate() {
    // Only a Hilt-backed application yields a holder; otherwise savedStateHandleHolder stays null
    // and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // An invalid holder receives this activity's default view model creation extras.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile read avoids the lock once a manager exists, and the
    // inner check keeps racing threads from creating two.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    notifyComponentCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
