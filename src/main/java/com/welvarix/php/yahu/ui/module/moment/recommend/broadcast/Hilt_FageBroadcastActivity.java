package com.welvarix.php.yahu.ui.module.moment.recommend.broadcast;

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
 * Base for FageBroadcastActivity. injectMembers casts this to that class, so it must be the only
 * subclass.
 */
public abstract class Hilt_FageBroadcastActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so that threads skipping the lock still see a fully built manager once it has been
   * published.
   */
  public volatile ActivityComponentManager componentManager;

  // Guards the lazy creation of componentManager.
  public final Object lock = new Object();

  /**
   * Set before injecting, so repeated calls to injectMembers inject at most once.
   */
  public boolean injected = false;

  public Hilt_FageBroadcastActivity() {
    // Registered in the constructor so injection runs as soon as a context becomes available,
    // before onCreate has finished.
    registerContextListener();
  }

  private void injectOnCreate() {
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
        injectMembers();
      }
    });
  }

  /** Returns the component manager, creating it on first use. */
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
   * Creates a new component manager ({@link ActivityComponentManager}). This method can be
   * overridden if a custom manager is needed.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Inject the Hilt generated members into {@link FageBroadcastActivity}. This can be
   *     overridden to inject custom base classes.
   */
  public void injectMembers() {
    if (!injected) {
      injected = true;
      ((FageBroadcastActivity_GeneratedInjector) generatedComponent()).injectActivity((FageBroadcastActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models resolve through this factory. Other view models fall back to the default
    // factory passed in.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy, so teardown in the superclasses can still reach the component.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /** Returns the generated component used by the injected members in this class.*/
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
