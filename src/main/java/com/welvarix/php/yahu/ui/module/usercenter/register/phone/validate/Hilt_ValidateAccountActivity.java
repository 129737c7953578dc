package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Activity base that injects ValidateAccountActivity once, through a context-available listener.
 */
abstract class Hilt_ValidateAccountActivity<VB extends ViewBinding> extends BaseActivity<VB>
    implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ValidateAccountActivity() {
    // Registered in the constructor so the listener is in place before the context becomes
    // available and is not missed.
    registerContextListener();
  }

  private void createComponent() {
    componentManager().c();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked locking; the volatile field ensures at most one manager is created and seen by
   * all threads.
   */
  public final ActivityComponentManager componentManager() {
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

  public void inject() {
    if (!injected) {
      // Flag set before the call, so a second context callback or re-entry never injects again.
      injected = true;
      ((ValidateAccountActivity_GeneratedInjector) v()).inject(UnsafeCasts.<ValidateAccountActivity>a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object v() {
    return componentManager().v();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs only after super.onCreate has returned.
    createComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    componentManager().a();
  }
}
