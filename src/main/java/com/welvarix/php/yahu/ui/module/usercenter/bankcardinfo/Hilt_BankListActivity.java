/*
 * Adds Hilt injection to the bank list activity on top of BaseActivity. The constructor registers
 * a context-available listener that injects the activity once. The component comes from a manager
 * that is created lazily under a lock. After super.onCreate, the SavedStateHandleHolder is taken
 * from that manager and given the default creation extras if it is invalid. onDestroy clears the
 * holder again. The default ViewModel factory is routed through Hilt.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo;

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

public abstract class Hilt_BankListActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
   private SavedStateHandleHolder savedStateHandleHolder;

   public volatile ActivityComponentManager componentManager;
   public final Object componentLock;
   /**
    * Guards inject so members are injected at most once, however often the context listener fires.
    */
   public boolean injected;

   public Hilt_BankListActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Injection is driven by this listener rather than by onCreate.
      this.registerContextListener();
   }

   private void ensureComponentCreated() {
      // Skips holder setup when the application has no component manager. savedStateHandleHolder
      // then stays null and onDestroy has nothing to clear.
      if (getApplication() instanceof GeneratedComponentManager) {
        savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        // Extras are set only on an invalid holder; a valid one keeps its existing state.
        if (savedStateHandleHolder.isInvalid()) {
          savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_BankListActivity.this.inject();
         }
      });
   }

   public final ActivityComponentManager componentManager() {
      // Double-checked locking on the volatile field means only one manager is built, even when
      // threads race.
      if(this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if(this.componentManager == null) {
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
      if(!this.injected) {
         // Marked before the injector call, so a nested inject during injection returns at once.
         this.injected = true;
         ((BankListActivity_GeneratedInjector)this.generatedComponent()).injectActivity(UnsafeCasts.<BankListActivity>unsafeCast(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the base factory so ViewModels requested from this activity can be created by Hilt.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.ensureComponentCreated();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Null when ensureComponentCreated skipped setup, so this check prevents a
      // NullPointerException on destroy.
      if (savedStateHandleHolder != null) {
        savedStateHandleHolder.clear();
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
