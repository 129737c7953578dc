/*
 * Base for the experience info activity that connects it to Dagger Hilt. A listener added in the
 * constructor calls injectActivity once a context is available, and the injected flag keeps field
 * injection to a single run. The component manager is built lazily on first use and is shared by
 * injection, generatedComponent and onCreate. After super.onCreate, the saved-state holder is
 * taken from that manager and given the default creation extras if it is invalid, and onDestroy
 * clears it. The default ViewModel factory is wrapped so Hilt view models can be created for this
 * activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info;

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

public abstract class Hilt_ExperienceMainActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Assigned only when the application is a component manager; otherwise it stays null and
   * onDestroy skips the clear.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile, so a manager written inside the lock is seen fully by threads that read it outside
   * the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards injectActivity so field injection happens at most once per instance.
   */
  public boolean injected = false;

  public Hilt_ExperienceMainActivity() {
    addContextListener();
  }

  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives extras, so a holder that already has them is left
      // untouched.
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
    // Double-checked: the unlocked test avoids locking on later calls, and the second test stops
    // two threads from each building a manager.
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
      // Set before the injector runs, so a repeated or nested call returns without injecting
      // twice.
      injected = true;
      ((ExperienceMainActivity_GeneratedInjector) generatedComponent()).injectExperienceMainActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The platform factory from super is passed in as the fallback for view models that Hilt does
    // not supply.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate, and reads the holder through the same lazily built manager that
    // injection uses.
    injectOnCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application was not a component manager at onCreate, so there is nothing to
    // clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
