/*
 * Hooks dependency injection into an activity. A context-available listener added in the
 * constructor calls inject(), which lazily builds a single ActivityComponentManager and passes
 * this activity to the component, cast to SetWithdrawalPasswordActivity_GeneratedInjector. After
 * super.onCreate, and only if the application is a GeneratedComponentManager, the manager's
 * SavedStateHandleHolder is kept and given view-model creation extras when invalid. onDestroy
 * clears it. The default view-model factory is wrapped so view models come from the component.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword;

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

public abstract class Hilt_SetWithdrawalPasswordActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Null unless injectIfNeeded found a component-holding application. onDestroy depends on that
   * null check.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile and guarded by componentManagerLock, so double-checked creation in componentManager()
   * yields one shared manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SetWithdrawalPasswordActivity() {
    super();
    // Registering here means injection runs as soon as a context exists, before onCreate reaches
    // injectIfNeeded.
    setupContextAvailableListener();
  }

  private void  injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder gets extras, so one that is already set keeps its existing extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void setupContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener () {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // The outer test avoids locking once the manager exists, and the inner test stops a second
    // thread from replacing the first thread's manager.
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

  public void inject() {
    if (!injected) {
      // Setting the flag before the call means a repeated context callback cannot inject twice.
      injected = true;
      ((SetWithdrawalPasswordActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Skipped when the application was not a GeneratedComponentManager, since the holder was then
    // never fetched.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
