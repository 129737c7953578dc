/*
 * Adds Hilt injection to SelfHelpBailoutActivity on top of BaseActivity. The constructor registers
 * a context listener, so inject() runs once the activity's context becomes available. inject()
 * gets the component from the lazily built ActivityComponentManager, casts it to
 * SelfHelpBailoutActivity_GeneratedInjector and fills the activity's fields. onCreate then fetches
 * the manager's SavedStateHandleHolder, and onDestroy clears it. The default ViewModel factory is
 * wrapped so that Hilt view models can be created for this activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelfHelpBailoutActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile, so a thread that sees a non-null manager outside the lock also sees it fully built.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject() so fields are filled at most once, even if the context callback fires again.
   */
  public boolean injected = false;

  public Hilt_SelfHelpBailoutActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  /**
   * Returns the component manager, creating it lazily with double-checked locking.
   */
  @NonNull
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

  @NonNull
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a second call made during injection does
      // nothing.
      injected = true;
      ((SelfHelpBailoutActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<SelfHelpBailoutActivity>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  @CallSuper
  public void onDestroy() {
    super.onDestroy();
    // Stays null when injectIfNeeded skipped the holder because the application holds no component
    // manager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void injectIfNeeded() {
    // The holder is only fetched when the application itself is a GeneratedComponentManager.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Default creation extras are supplied only while the holder reports itself invalid, so they
      // are not replaced once set.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
}
