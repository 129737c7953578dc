/*
 * Hilt wiring for the withdrawal title fragment. On attach it builds a component-aware
 * ContextWrapper once and then injects fields once. getContext serves that wrapper, and the layout
 * inflater is re-cloned onto a wrapper as well, so views can reach the fragment's component. The
 * component manager is created on first use behind a lock and backs both inject and
 * generatedComponent. ViewModels use a Hilt fragment factory around the superclass default.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw;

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

public abstract class Hilt_WithdrawalFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set on first attach and kept afterwards; onAttach(Activity) compares its activity with the
     * new one.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * True only if FragmentGetContextFix is disabled; then getContext keeps returning the wrapper
     * after the host context is gone.
     */
    public boolean contextReady;
    public final Object componentLock;
    public boolean injected;

    public Hilt_WithdrawalFragment() {
        this.contextReady = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject() so the component is created while the fragment is
        // attached.
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails when a wrapper already exists for another activity, as happens when a retained
        // fragment is re-attached elsewhere.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the first wrapper creation; later attaches keep the first
            // value.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null; with contextReady false this returns
        // null, and with it true it returns the old wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // The volatile read outside the lock lets later calls skip locking, and the second
            // check inside stops a duplicate manager.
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
            // Setting the flag first keeps both onAttach overloads, which can both run, from
            // injecting twice.
            this.injected = true;
            ((WithdrawalFragment_GeneratedInjector) this.generatedComponent()).injectFragment((WithdrawalFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper bound to this fragment, so they can resolve the fragment's
        // component from their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
