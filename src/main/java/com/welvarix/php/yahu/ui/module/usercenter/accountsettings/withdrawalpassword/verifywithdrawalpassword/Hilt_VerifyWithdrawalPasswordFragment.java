/*
 * Adds Hilt dependency injection to the verify-withdrawal-password fragment on top of the titled
 * MVVM fragment base. Either onAttach overload first builds a component-aware wrapper around the
 * host context, then injects the fragment once through a fragment component manager that is
 * created lazily under a lock. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * views and lookups see the component. The default ViewModel factory is routed through Hilt. The
 * wrapper must exist before inject runs, since later lookups go through it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VerifyWithdrawalPasswordFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
   public ContextWrapper componentContext;
   /**
    * Set together with componentContext. When true, getContext keeps returning the wrapper even
    * after detach leaves the superclass context null.
    */
   public boolean contextFixNeeded;
   /**
    * Volatile so the unlocked null check in componentManager sees a fully built manager published
    * by another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   /**
    * Keeps injection to one pass, although both onAttach overloads and any later reattach call
    * inject.
    */
   public boolean injected;

   public Hilt_VerifyWithdrawalPasswordFragment() {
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
      // Fails only when a wrapper already exists and it belongs to another activity. A first
      // attach (null wrapper) or a reattach to the same activity passes.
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
         // Built once only, so the first host stays bound to it; this is why attaching to a second
         // activity is rejected above.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
public Context getContext() {
      // Returns null while detached, unless the fix flag says the wrapper should still be handed
      // out.
      if(super.getContext() == null && !this.contextFixNeeded) {
         return null;
      } else {
         this.ensureComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the base factory so ViewModels requested by this fragment can be built by Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final FragmentComponentManager componentManager() {
      // Double-checked locking: a lock-free read first, then a recheck under componentLock, so
      // racing threads build only one manager.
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
         // The flag is set before the injector call, so a re-entrant inject during injection does
         // not run twice.
         this.injected = true;
         ((VerifyWithdrawalPasswordFragment_GeneratedInjector)this.generatedComponent()).injectFragment(UnsafeCasts.<VerifyWithdrawalPasswordFragment>unsafeCast(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater over a component-aware wrapper, so views inflated here get a context
      // tied to this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
