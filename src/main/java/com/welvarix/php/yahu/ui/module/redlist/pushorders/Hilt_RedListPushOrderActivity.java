/*
 * Injection base for RedListPushOrderActivity, built on BaseActivity. The constructor registers a
 * context-available listener, so inject runs before onCreate reaches initDependencies. inject
 * pulls the component from a lazily created ActivityComponentManager and casts it to
 * RedListPushOrderActivity_GeneratedInjector. onCreate then takes the manager's
 * SavedStateHandleHolder, and onDestroy clears that holder. View models are created through Hilt's
 * activity factory. componentManager, componentLock and injected ensure the manager is created
 * once and injection runs once per instance.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders;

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

public abstract class Hilt_RedListPushOrderActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
   /**
    * Set in onCreate from the component manager and cleared in onDestroy.
    */
   private SavedStateHandleHolder savedStateHandleHolder;

   public volatile ActivityComponentManager componentManager;
   public final Object componentLock;
   public boolean injected;

   public Hilt_RedListPushOrderActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Registering in the constructor puts the listener in place before any lifecycle callback.
      this.registerContextListener();
   }

   private void initDependencies() {
      // By this point inject has already created the manager, so componentManager() returns that
      // same instance.
      if (getApplication() instanceof GeneratedComponentManager) {
        savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        // An invalid holder is given the activity's default view model creation extras. A valid
        // holder is left unchanged.
        if (savedStateHandleHolder.isInvalid()) {
          savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
   }

   // Injects as soon as the activity has a context.
   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_RedListPushOrderActivity.this.inject();
         }
      });
   }

   public final ActivityComponentManager componentManager() {
      // Double-checked locking so the component manager is created only once.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public void inject() {
      if (!this.injected) {
         // Flagged before the injector call, so a repeated call returns without injecting.
         this.injected = true;
         ((RedListPushOrderActivity_GeneratedInjector)this.generatedComponent()).inject((RedListPushOrderActivity)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initDependencies();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Stays null when the application is not a GeneratedComponentManager, because
      // initDependencies then skips it.
      if (savedStateHandleHolder != null) {
        savedStateHandleHolder.clear();
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
