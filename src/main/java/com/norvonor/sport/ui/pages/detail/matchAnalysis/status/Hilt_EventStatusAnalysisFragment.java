/*
 * Attaches a data-binding fragment to Hilt: it builds a component context and injects the
 * fragment's members once. Both onAttach overloads call initComponentContext and then inject, and
 * the null check and the injected flag make the second call do nothing. The component comes from
 * generatedComponent, backed by a FragmentComponentManager that is created only once under
 * componentLock. getContext, the inflater and the view-model factory are wrapped so that they
 * point at this fragment's component rather than the plain host.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.status;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.norvonor.runtime.components.bindables.BindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for EventStatusAnalysisFragment. On the first attach it builds the component context,
 * then injects the fragment's members once.
 */
public abstract class Hilt_EventStatusAnalysisFragment<T extends ViewDataBinding> extends BindingFragment<T> implements GeneratedComponentManagerHolder {
   public ContextWrapper componentContext;
   /**
    * Volatile so that a reader outside the lock sees a completely constructed manager or null.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Holds isFragmentGetContextFixDisabled for the first host context, and getContext checks it
    * after detach.
    */
   public boolean contextFixEnabled;
   public final Object componentLock;
   public boolean injected;

   public Hilt_EventStatusAnalysisFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.contextFixEnabled = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public void onAttach(Context context) {
      // super.onAttach goes first so that super.getContext() already returns the host context that
      // gets wrapped.
      super.onAttach(context);
      this.initComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // A re-attach must happen on the same activity; retained fragments are not supported.
      boolean sameActivity;
      // On the first attach there is no wrapper yet, so the check passes. Because the wrapper is
      // kept, a later attach to a different activity fails checkState.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }

   private void initComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final FragmentComponentManager componentManager() {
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

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void inject() {
      if (!this.injected) {
         // The flag is raised before the injector is called, so a reentrant inject during
         // injection is ignored.
         this.injected = true;
         ((EventStatusAnalysisFragment_GeneratedInjector)this.generatedComponent()).inject((EventStatusAnalysisFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public Context getContext() {
      // When detached, super.getContext() is null and the method returns null unless the flag is
      // true. A true flag means the wrapper already exists, and that wrapper is returned.
      if (super.getContext() == null && !this.contextFixEnabled) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone uses a context that wraps the inflater and this fragment, so views inflated from
      // it reach the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
