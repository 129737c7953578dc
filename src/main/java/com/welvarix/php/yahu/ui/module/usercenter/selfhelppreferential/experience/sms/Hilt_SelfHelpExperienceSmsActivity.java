/*
 * Base for the SMS verification activity that connects it to Dagger Hilt. The constructor
 * registers a context listener whose injectActivity call injects fields once, guarded by the
 * injected flag. The component manager is created lazily and serves injection, generatedComponent
 * and the saved-state setup that follows super.onCreate. That setup fills an invalid saved-state
 * holder with the default creation extras, and onDestroy clears the holder. The default ViewModel
 * factory is wrapped for Hilt view models.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms;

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
 * Package-private, so only classes in this package, such as SelfHelpExperienceSmsActivity, can
 * extend it.
 */
abstract class Hilt_SelfHelpExperienceSmsActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Stays null unless the application is a component manager, which onDestroy checks before
   * clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile, so a manager created inside the lock is fully visible to unlocked reads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps injectActivity from injecting more than once per instance.
   */
  public boolean injected = false;

  public Hilt_SelfHelpExperienceSmsActivity() {
    addContextListener();
  }

  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only on an invalid holder; a holder that already has them is kept as is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Second null test inside the lock stops two threads from both creating a manager.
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

  public void injectActivity() {
    if (!injected) {
      // Flag set first, so a repeated or nested call returns without a second injection.
      injected = true;
      ((SelfHelpExperienceSmsActivity_GeneratedInjector) generatedComponent()).injectSelfHelpExperienceSmsActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Super's factory is passed in as the fallback for view models that Hilt does not supply.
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
    // Null when no holder was fetched in onCreate.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
