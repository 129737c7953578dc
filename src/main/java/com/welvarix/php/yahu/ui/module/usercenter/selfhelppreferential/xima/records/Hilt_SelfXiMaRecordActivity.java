/*
 * Base class that hooks the record activity into Hilt injection. The constructor registers a
 * listener, so inject() runs once a context exists, which is before onCreate. inject() gets the
 * component from the lazily built manager and passes this activity to the activity's injector
 * interface. onCreate then fetches the saved-state holder and fills in its extras, and onDestroy
 * clears it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records;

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

public abstract class Hilt_SelfXiMaRecordActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = 
      new Object();

  /**
   * Set before the injector runs, so any second call to inject() returns at once.
   */
  public boolean injected = false;


  public Hilt_SelfXiMaRecordActivity() {
    registerContextListener();
  }

  /**
   * Runs only when the application hosts a Hilt component; otherwise the holder stays null and
   * onDestroy skips clearing it.
   */
  private void initComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // A holder that is invalid has no extras yet, so it gets the activity's default view model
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
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field lets later callers skip the lock, and the recheck
   * inside it keeps two racing threads from each creating a manager.
   */
  public final ActivityComponentManager componentManager() {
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
    // Avoid injecting the same activity twice.
    if (injected) {
      return;
    }
    injected = true;
    SelfXiMaRecordActivity_GeneratedInjector injector = 
        (SelfXiMaRecordActivity_GeneratedInjector) generatedComponent();
    injector.injectActivity(UnsafeCasts.<SelfXiMaRecordActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models with injected dependencies can be built for this
    // activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
