/*
 * Base activity for SlotPlatformActivity that creates its Hilt activity component on demand and
 * injects the activity once its context is available. Construction only registers the listener.
 * Injection runs from that listener, and onCreate afterwards links the saved-state holder to the
 * component when the application implements GeneratedComponentManager. The manager is built lazily
 * under a lock, and the holder is cleared in onDestroy.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot;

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
 * A base class for Hilt Activities that provides an Activity-level Hilt component.
 */
// Suppress warnings for things we cannot fix in generated code.
@SuppressWarnings({"deprecation", "CheckReturnValue", "NullAway.Init"})
public abstract class Hilt_SlotPlatformActivity<VB extends ViewBinding> extends BaseActivity<VB> implements
    GeneratedComponentManagerHolder {
  // Remains null when the application is not a GeneratedComponentManager, so onDestroy has nothing
  // to clear in that case.
  private SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  // Register the OnContextAvailableListener.
  private void initializeListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  private void initializeComponentContext() {
    // Without this check, componentManager would be asked for a holder even when the application
    // provides no Hilt components.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder gets the activity's default view model creation extras, and a valid one
      // is left untouched.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public Hilt_SlotPlatformActivity() {
    initializeListener();
  }

  public final ActivityComponentManager componentManager() {
    // The first null check skips locking once the manager exists, and the second check inside the
    // lock stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager. This method can be overridden to change how dependencies
   * are injected.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Inject this Activity, if not already injected. This method is safe to call multiple times.
   */
  public void injectIfNeeded() {
    // The flag is set before the call, so a repeated context callback does not inject twice, and a
    // thrown injection is not retried.
    if (!injected) {
      injected = true;
      ((SlotPlatformActivity_GeneratedInjector) generatedComponent()).injectSlotPlatformActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initializeComponentContext();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder exists only if onCreate found a Hilt application, hence the null check.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
