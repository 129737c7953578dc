/*
 * Wires Hilt dependency injection into SupportBanksActivity, which extends this class. The
 * constructor registers a listener, so injectActivity runs once the activity's context becomes
 * available. Injection casts the lazily built activity component to
 * SupportBanksActivity_GeneratedInjector and passes this activity to it. onCreate then takes a
 * saved-state holder from the same component manager, and onDestroy clears it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks;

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

public abstract class Hilt_SupportBanksActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Set only in onCreateComponent, and only when the application is a Hilt component holder. It
   * stays null otherwise, which is why onDestroy checks it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;


  /**
   * Volatile, so a thread that reads it as non-null outside the lock also sees the fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SupportBanksActivity() {
    _init();
  }

  private void _init() {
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

  // Lazily creates the component manager with double-checked locking.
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

  /**
   * Overridable hook. componentManager calls it at most once per activity instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    // The flag is set before the injector call, so a repeated context callback does nothing. A
    // failed injection is not retried.
    if (!injected) {
      injected = true;
      ((SupportBanksActivity_GeneratedInjector) generatedComponent()).injectSupportBanksActivity((SupportBanksActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so ViewModels registered with Hilt are built from the component.
      // Any other ViewModel falls back to the superclass factory.
      return DefaultViewModelFactories.getActivityFactory(/* activity = */ this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    onCreateComponent();
  }

  private void onCreateComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid. It then gets the
      // activity's default ViewModel creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
