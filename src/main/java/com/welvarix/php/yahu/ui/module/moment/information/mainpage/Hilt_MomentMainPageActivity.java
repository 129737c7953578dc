/*
 * Base activity that adds Hilt injection to the MomentMainPageActivity subclass on top of
 * BaseActivity. A context-available listener registered at construction triggers a one-shot inject
 * through MomentMainPageActivity_GeneratedInjector. That inject uses the component of a lazily
 * created ActivityComponentManager. onCreate attaches default view-model creation extras to the
 * manager's SavedStateHandleHolder when the holder is invalid. onDestroy clears that holder, tying
 * view-model saved state to the activity's lifetime.
 */
package com.welvarix.php.yahu.ui.module.moment.information.mainpage;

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

public abstract class Hilt_MomentMainPageActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Assigned only when the application is a Hilt component manager; null otherwise, in which case
   * onDestroy has nothing to clear.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Lazily created by componentManager(); volatile so readers outside the lock see a fully
   * constructed instance.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject so that repeat calls do not inject twice.
   */
  public boolean injected = false;

  // Injection is performed as soon as a context becomes available.
  public Hilt_MomentMainPageActivity() {
    super();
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

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: after the first build the lock is skipped, and the inner check
      // keeps racing threads from creating two managers.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Flipped before injecting so any re-entrant inject call returns at once.
      injected = true;
      ((MomentMainPageActivity_GeneratedInjector) generatedComponent()).injectMomentMainPageActivity(UnsafeCasts.<MomentMainPageActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps super's default factory in Hilt's activity factory, so view models are created through
    // the component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is configured on a fully created activity.
    ensureComponentCreated();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void ensureComponentCreated() {
    // Applications that are not GeneratedComponentManager instances skip this, leaving the holder
    // unset.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only to an invalid holder; a valid one is left as it is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
