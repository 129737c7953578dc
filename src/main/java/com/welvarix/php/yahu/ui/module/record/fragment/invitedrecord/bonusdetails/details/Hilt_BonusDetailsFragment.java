/*
 * Abstract base for BonusDetailsFragment that adds dependency injection to the MvvmTitleFragment
 * lifecycle. Each onAttach overload calls super, builds a component-aware wrapper around the host
 * context, and then injects members once. Injection goes through a
 * BonusDetailsFragment_GeneratedInjector obtained from a lazily created FragmentComponentManager.
 * getContext and onGetLayoutInflater expose the wrapper, so inflated views and lookups resolve
 * through that component. The default ViewModel factory is delegated to Hilt's fragment factory.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.details;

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

public abstract class Hilt_BonusDetailsFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Wrapped host context. It is null until initComponentContext first runs with a host, then
     * kept for the fragment's lifetime.
     */
    public ContextWrapper componentContext;

    /**
     * volatile, so the double-checked creation in componentManager() publishes a fully built
     * manager across threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Read from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * returning the wrapper after super.getContext() becomes null.
     */
    public boolean hasContextFix = false;

    public final Object componentLock = new Object();

    /**
     * Prevents double injection when both onAttach overloads fire or the fragment attaches again.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, its activity must match the one passed in. A retained
        // fragment moved to a new activity fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    private void initComponentContext() {
        // Only the first call creates the wrapper and reads the flag, so a later attach keeps the
        // original wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host and the flag false, this returns null rather than the wrapper, matching the
        // plain fragment behaviour.
        if (super.getContext() == null && !hasContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;}

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            // Hilt's fragment factory creates this fragment's ViewModels, using the superclass
            // factory as its delegate.
            return DefaultViewModelFactories.getFragmentFactory( this, super.getDefaultViewModelProviderFactory());
        }

        /**
         * Returns the generated {@link FragmentComponentManager}.
         */
        public final FragmentComponentManager componentManager() {
            // Double-checked locking: the second null check under the lock stops two threads from
            // each creating a manager.
            if (componentManager == null) {
                synchronized (componentLock) {
                    if (componentManager == null) {
                        componentManager = createComponentManager();
                    }
                }
            }
            return componentManager;
        }

        /**
         * Creates a new component manager {@link FragmentComponentManager}.
         */
        public FragmentComponentManager createComponentManager() {
            return new FragmentComponentManager(this);
        }

        @Override
        public final Object generatedComponent() {
            return componentManager().generatedComponent();
        }

        public void inject() {
            if (!injected) {
                // Marked before injecting, so a re-entrant call does not inject a second time.
                injected = true;
                BonusDetailsFragment_GeneratedInjector injector = ((BonusDetailsFragment_GeneratedInjector) generatedComponent());
                // The assignment requires this object to be a BonusDetailsFragment at runtime;
                // otherwise it throws ClassCastException.
                BonusDetailsFragment injectedFragment = UnsafeCasts.unsafeCast(this);
                injector.injectBonusDetailsFragment(injectedFragment);
            }
        }

        @Override
        public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            // Views inflated through this clone see the component wrapper instead of the bare host
            // context.
            return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }

}
