/*
 * Hilt base for a BaseActivity subclass: it injects the activity's members once and prepares the
 * SavedStateHandleHolder that the activity component uses. Injection is triggered by a
 * context-available listener registered in the constructor. It resolves the component through an
 * ActivityComponentManager created on first use under componentLock. onCreate fetches the holder
 * after super.onCreate and gives it the default creation extras if it is invalid. onDestroy clears
 * the holder when one was set.
 */
package com.welvarix.php.yahu.ui.module.moment.information.status;

import android.content.Context;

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

public abstract class Hilt_MomentDynamicStatusActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  // Set once the activity has been injected.
  public boolean injected = false;

  public Hilt_MomentDynamicStatusActivity() {
    // Injection waits for the context-available callback rather than running in the constructor,
    // where no context exists yet.
    registerContextListener();
  }

  private void ensureComponentCreated() {
    // Only a Hilt application can supply the component; otherwise the holder stays null and
    // onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // An invalid holder is filled from this activity's default creation extras, which
        // SavedStateHandle creation for ViewModels relies on.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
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
    // The unlocked volatile read is the fast path; the recheck under componentLock ensures only
    // one manager is created.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createActivityComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden by derived classes to return
   * custom component managers.
   */
  public ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    if (!injected) {
      // Setting the flag first means a repeated callback returns without injecting again.
      injected = true;
      ((MomentDynamicStatusActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt ViewModels are built from the component, with the
    // superclass factory as the delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ensureComponentCreated();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application was not a GeneratedComponentManager, since ensureComponentCreated
    // then sets nothing.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
