/*
 * Connects BonusTransferOutActivity, a BaseActivity subclass, to Hilt. The constructor registers a
 * context-available listener that injects the activity once from the activity component. onCreate
 * then fetches the SavedStateHandleHolder from the component manager if the application is a
 * GeneratedComponentManager. It gives the holder default creation extras when the holder is
 * invalid. onDestroy clears the holder. The lazily built component manager is shared by injection
 * and the holder lookup.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout;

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

abstract class Hilt_BonusTransferOutActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Stays null when the application is not a GeneratedComponentManager or onCreate has not run,
   * which is why onDestroy checks it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the unlocked null check in componentManager() only sees a fully published manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the injector call, so repeated context callbacks inject at most once and a failed
   * injection is not retried.
   */
  public boolean injected = false;

  private void initComponentManager() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid; a valid holder keeps what
      // it has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Injects the activity as soon as a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * @return the component manager used by this holder, creates it lazily if not already created.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the lock is entered only while the manager is null, and the second
      // check keeps creation to one.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the creation of the component manager.
   * @return the created component manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((BonusTransferOutActivity_GeneratedInjector)generatedComponent()).inject((BonusTransferOutActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate for Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_BonusTransferOutActivity() {
    super();
    // Registered in the constructor so the listener is in place before the context becomes
    // available and the callback cannot be missed.
    registerContextListener();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      initComponentManager();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Only runs when initComponentManager stored a holder.
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Returns the generated component used by this holder.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
