/*
 * Base for the interaction container activity that ties Hilt injection into the activity
 * lifecycle. The constructor registers a context-available listener, so members are injected once,
 * through the component from the lazily built component manager, when the context first becomes
 * available. onCreate then fetches the saved-state holder and seeds it with creation extras when
 * it is invalid, and onDestroy clears it; view models come from Hilt's activity factory over the
 * superclass default.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction;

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

public abstract class Hilt_InteractionContainerActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Set only when the application implements GeneratedComponentManager; otherwise it stays null,
   * which onDestroy checks.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_InteractionContainerActivity() {
    // Registered in the constructor so the listener exists before the activity's context becomes
    // available and injection cannot be missed.
    registerContextListener();
  }

  private void inject() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no extras yet, so it takes the activity's default view model
      // creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking on the volatile field: at most one manager is built even if two
      // threads arrive at once.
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

  public void injectMembers() {
    if (!injected) {
      // Set before injecting, so a second context-available callback does not inject again.
      injected = true;
      InteractionContainerActivity_GeneratedInjector generatedInjector = ((InteractionContainerActivity_GeneratedInjector) generatedComponent());
      InteractionContainerActivity activity = UnsafeCasts.unsafeCast(this);
      generatedInjector.injectInteractionContainerActivity(activity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inject();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application did not implement GeneratedComponentManager, so there is nothing
    // to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
