/*
 * Adds Hilt injection to an activity built on BaseActivity. The constructor registers a listener
 * that calls inject() once a context is available. inject() casts the component from the lazily
 * built ActivityComponentManager to UpdatePwdActivity_GeneratedInjector and injects this instance
 * a single time. onCreate then fetches a SavedStateHandleHolder when the application is a
 * GeneratedComponentManager, and onDestroy clears it. The default ViewModel factory is wrapped so
 * Hilt can build the activity's ViewModels.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd;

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

abstract class Hilt_UpdatePwdActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder  {
  /**
   * Stays null unless initComponent saw an application implementing GeneratedComponentManager,
   * which is why onDestroy checks it for null before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so a thread passing the unlocked null check in componentManager() sees a fully built
   * manager, not a half-published reference.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Guards only the first creation of componentManager; no other state is locked.
   */
  public final Object lock = new Object();

  /**
   * Flipped before the injector call, so a second context-available callback does not inject
   * twice.
   */
  public boolean injected = false;

  public Hilt_UpdatePwdActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener fires when the activity gets its context, which precedes initComponent in
    // onCreate, so fields are injected before the holder is set up.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder gets the default creation extras, so ViewModels needing a
      // SavedStateHandle can still be built.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  // Lazily creates the component manager once, guarded by double-checked locking.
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
   * Public and non-final, so a subclass can supply a different manager; componentManager() calls
   * it at most once per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate for ViewModels that Hilt does not provide
    // itself.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((UpdatePwdActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<UpdatePwdActivity>unsafeCast(this));
    }
  }
}
