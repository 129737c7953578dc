/*
 * Base activity that injects MomentTasksActivity's dependencies and routes its view models through
 * the dependency component. The constructor registers a context-available listener whose inject()
 * lazily creates the ActivityComponentManager and passes this activity to the injector interface
 * at most once. onCreate attaches the SavedStateHandleHolder, onDestroy clears it, and the view
 * model factory is wrapped by DefaultViewModelFactories.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.tasks;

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

public abstract class Hilt_MomentTasksActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Assigned only by initComponent when the Application implements GeneratedComponentManager;
   * stays null otherwise, so onDestroy then does nothing with it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the null check made without the lock sees a fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Prevents inject() from injecting a second time if the context callback repeats.
   */
  public boolean injected = false;

  public Hilt_MomentTasksActivity() {
    addContextListener();
  }

  private void addContextListener() {
    // ComponentActivity.onCreate dispatches these listeners, so injection completes before code
    // after super.onCreate in subclasses.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports invalid; a valid holder keeps its existing
      // extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is null, and the inner
    // check keeps creation to one instance.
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
      // The flag is set before the injector call, so a re-entrant inject() returns immediately.
      injected = true;
      ((MomentTasksActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<MomentTasksActivity>unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After super.onCreate, componentManager() returns the manager already built during injection.
    initComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory remains the fallback for view models the component does not provide.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
