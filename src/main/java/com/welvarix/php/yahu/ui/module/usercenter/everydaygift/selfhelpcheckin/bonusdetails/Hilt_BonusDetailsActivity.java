/*
 * Base class for BonusDetailsActivity that injects it through Hilt and supplies its component. A
 * listener registered in the constructor calls inject() once the activity's context is available.
 * inject() injects the concrete activity from generatedComponent(), which builds an
 * ActivityComponentManager lazily under componentLock. onCreate gives the manager's
 * SavedStateHandleHolder the default view-model creation extras, and onDestroy clears them.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails;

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

abstract class Hilt_BonusDetailsActivity<VB extends ViewBinding> extends BaseActivity<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Assigned in onCreate only when the application is a component manager; it stays null
   * otherwise, so onDestroy checks for null before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * volatile so that the double-checked lazy creation publishes a fully built manager to other
   * threads.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Lock used only while the manager is first being created.
   */
  public final Object componentLock = new Object();

  /**
   * Prevents a second injection of the same activity instance.
   */
  public boolean injected = false;

  public Hilt_BonusDetailsActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    // Injects as soon as the activity's context becomes available.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /**
   * The lazy component holder for this Activity.
   */
  public final ActivityComponentManager componentManager() {
    // The unlocked check avoids taking the lock once the manager exists. The locked re-check stops
    // two threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createActivityComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for use in {@link #generatedComponent()}. Override to
   * customize the provided component.
   */
  public ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Flag set before injecting, so any repeat call returns at once.
      injected = true;
      ((BonusDetailsActivity_GeneratedInjector) generatedComponent()).injectBonusDetailsActivity((BonusDetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the default factory, so view models built for this activity
    // can receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate so the creation extras are read from the created activity.
    injectOnCreate();
  }

  private void injectOnCreate() {
    // When the application is not a component manager, savedStateHandleHolder remains null and
    // nothing is linked.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only a holder without extras is given the default creation extras, which it passes on when
      // view models are created.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Clears the holder's extras at destruction.
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first call also creates the manager through componentManager().
    return componentManager().generatedComponent();
  }
}
