/*
 * Base activity that injects itself through an ActivityComponentManager built on first use. The
 * constructor registers a context-available listener, so injection happens once, when the
 * activity's context becomes available. onCreate then fetches the SavedStateHandleHolder from the
 * manager and seeds it with default creation extras if it is invalid, and onDestroy clears it. The
 * default ViewModel factory is routed through Hilt's activity factory.
 */
package com.welvarix.php.yahu.ui.module.redlist.more;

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

public abstract class Hilt_RedListMoreMasterActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Assigned only when the application is a GeneratedComponentManager; otherwise it stays null,
   * which onDestroy allows for.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_RedListMoreMasterActivity() {
    super();
    // Registering here, in the constructor, puts the listener in place before the context exists,
    // so injection cannot be missed.
    registerContextListener();
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    initComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when initComponent skipped setup because the application is not a
    // GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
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

  public final ActivityComponentManager componentManager() {
    // Lazy double-checked creation: the volatile field makes a finished manager visible to other
    // threads, and the inner check prevents building it twice.
    if (componentManager == null) {
      synchronized (componentLock) {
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
    // Marks injection as done before it runs, so a repeated callback does not inject twice.
    if (!injected) {
      injected = true;
      ((RedListMoreMasterActivity_GeneratedInjector) generatedComponent()).inject((RedListMoreMasterActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initComponent() {
    // Only an application that is a GeneratedComponentManager can supply the holder; with any
    // other application this step is skipped.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given this activity's default creation extras; a valid holder
      // keeps the extras it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
