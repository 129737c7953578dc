/*
 * Makes its AppealRecordActivity subclass injectable. A listener registered in the constructor
 * runs inject once a context is available, and inject takes the component from a lazily created
 * activity component manager and passes this activity to injectAppealRecordActivity. onCreate
 * pulls the saved-state holder from that manager and fills in creation extras when it is invalid;
 * onDestroy clears it. The default view-model factory is wrapped so that this component can
 * provide view models.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist;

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

public abstract class Hilt_AppealRecordActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_AppealRecordActivity() {
    super();
    // Injection is deferred to the context-available callback instead of happening during
    // construction.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // The volatile check avoids locking once the manager exists; the inner check under the lock
    // makes sure only one thread creates it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // The flag is set before the call, so any repeated callback is ignored.
    if (!injected) {
      injected = true;
      ((AppealRecordActivity_GeneratedInjector) generatedComponent()).injectAppealRecordActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void dispatchCreate() {
    // When the application holds no component manager, nothing is fetched and the holder stays
    // null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // The default creation extras are set only on an invalid holder; a valid one is left
      // unchanged.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dispatchCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null when dispatchCreate did not assign it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
