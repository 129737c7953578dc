/*
 * Wires Hilt injection into the bank list fragment, built on the paging title fragment base. On
 * attach, the host context is wrapped in a component-aware ContextWrapper, and then the fragment
 * is injected one time. The FragmentComponentManager behind generatedComponent is created on first
 * use under componentLock and then reused. getContext, onGetLayoutInflater and the ViewModel
 * factory all go through that component, and each onAttach overload builds the wrapper before it
 * injects.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmPagingTitleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BankListFragment<VB extends ViewBinding> extends MvvmPagingTitleFragment<VB> implements GeneratedComponentManagerHolder {
   public ContextWrapper componentContext;
   /**
    * Read from the fix flag when the wrapper is built. If true, getContext returns the wrapper
    * even while the superclass reports no context.
    */
   public boolean contextFixNeeded;
   /**
    * Volatile so a manager assigned inside the lock is visible to the lock-free first check.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   /**
    * Ensures one injection even if the fragment is attached again.
    */
   public boolean injected;

   public Hilt_BankListFragment() {
      this.contextFixNeeded = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // A null wrapper means this is the first attach and passes. An existing wrapper must resolve
      // to this same activity, or checkState throws.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.inject();
   }

   private void ensureComponentContext() {
      if (this.componentContext == null) {
         // Only the first call builds the wrapper; later attaches reuse it.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
public Context getContext() {
      // Detached with the fix flag off returns null instead of a stale wrapper.
      if(super.getContext() == null && !this.contextFixNeeded) {
         return null;
      } else {
         this.ensureComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Delegates to Hilt's fragment factory, which wraps the superclass factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final FragmentComponentManager componentManager() {
      // Checks once without the lock and again inside it, so concurrent callers share one manager.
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

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void inject() {
      if(!this.injected) {
         // Set before injecting, so a re-entrant call returns without injecting twice.
         this.injected = true;
         ((BankListFragment_GeneratedInjector)this.generatedComponent()).injectFragment(UnsafeCasts.<BankListFragment>unsafeCast(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Re-clones the inflater with a wrapper that carries this fragment's component, so inflated
      // views can reach it.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
