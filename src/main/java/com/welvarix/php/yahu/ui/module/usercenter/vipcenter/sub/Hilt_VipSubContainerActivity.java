/*
 * Adds dependency injection and Hilt-aware ViewModel creation to a BaseActivity subclass. The
 * constructor registers a context-available listener, so inject() runs once a context exists.
 * inject() takes the component from componentManager(), casts it to
 * VipSubContainerActivity_GeneratedInjector and passes this activity in. The single
 * ActivityComponentManager is shared with onCreate, which fetches a SavedStateHandleHolder from
 * it, and with onDestroy, which clears that holder.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub;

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

/**
 * A class extending {@link BaseActivity} but with injection support from Hilt.
 */
public abstract class Hilt_VipSubContainerActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Set only in onCreate and only when the application is a GeneratedComponentManager; otherwise
   * it stays null, which is why onDestroy checks it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the unlocked null check in componentManager() sees an instance fully published by
   * another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Makes inject() act only on its first call, even if the context listener fires again.
   */
  public boolean injected = false;

  public Hilt_VipSubContainerActivity() {
    registerContextListener();
  }

  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // The activity's default creation extras are handed to the holder only when it reports
      // itself invalid; a valid holder keeps what it has.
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

  /**
   * Lazily creates the component manager, guarded by {@code lock}.
   */
  public final ActivityComponentManager componentManager() {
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
   * Creates the component manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Set before the injection call, so a re-entrant inject() during injection returns at once
      // instead of injecting twice.
      injected = true;
      ((VipSubContainerActivity_GeneratedInjector) generatedComponent()).inject((VipSubContainerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so ViewModels known to the Hilt graph are built through it and
    // all others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only a holder fetched in onCreate is cleared; with a non-Hilt application nothing happens
    // here.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
