/*
 * Connects BetRecordsActivity to Dagger Hilt. A listener registered in the constructor injects the
 * activity once a context is available, using a lazily created activity component. After
 * super.onCreate, initComponent prepares the SavedStateHandleHolder when the application is a
 * component holder, and onDestroy clears it. The default view-model factory is wrapped so Hilt
 * view models can be created.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet;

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

public abstract class Hilt_BetRecordsActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  /**
   * Registering in the constructor, before any lifecycle callback, means inject runs as soon as
   * the activity reports its context.
   */
  public Hilt_BetRecordsActivity() {
    super();
    registerContextListener();
  }

  /**
   * Skipped when the application is not a GeneratedComponentManager, which leaves the holder null
   * so onDestroy does nothing. An invalid holder receives the default view-model creation extras.
   */
  private void initComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The volatile field plus a second check inside the lock yield a single manager, even when two
   * threads make their first call at the same time.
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

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }


  /**
   * Setting the flag first stops a repeated listener call or a reentrant call from injecting
   * twice. The cast needs the activity component to implement
   * BetRecordsActivity_GeneratedInjector.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((BetRecordsActivity_GeneratedInjector) generatedComponent()).injectBetRecordsActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers applications without a component holder, where initComponent never set
    // the field.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
