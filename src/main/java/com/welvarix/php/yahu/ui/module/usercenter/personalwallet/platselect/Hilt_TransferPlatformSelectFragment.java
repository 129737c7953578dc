/*
 * Hilt wiring for the transfer-platform dialog fragment: each attach wraps the host context in a
 * component-aware ContextWrapper and then injects fields once. The wrapper is built lazily by
 * ensureComponentContext and shared by getContext. The same fragment is the base for layout
 * inflation, which is re-cloned onto a wrapper of the inflater, so inflated views can reach the
 * fragment's component. The component manager is created on first use behind a lock and feeds both
 * injection and generatedComponent. ViewModels come through a Hilt factory that wraps the
 * superclass default.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TransferPlatformSelectFragment<VB extends ViewBinding> extends MvvmDialogFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach; after that it is reused by getContext and checked by
     * onAttach(Activity).
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Stays false unless FragmentGetContextFix reports the fix as disabled; it decides whether
     * getContext may still return the wrapper once the fragment has no host context.
     */
    public boolean contextReady;
    public final Object componentLock;
    public boolean injected;

    public Hilt_TransferPlatformSelectFragment() {
        this.contextReady = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject() so the component is built against a context that
        // is already attached.
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A retained fragment re-attached to a different activity would keep a wrapper around the
        // old one; this check fails fast instead of injecting against a stale context.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            // Built only once: later attaches to the same activity reuse the existing wrapper.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the host context is gone and the fix flag is false; if
        // contextReady is true, the old wrapper keeps being returned even after detach.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so ViewModels it knows are created with
        // injection and others fall back to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: the volatile field makes the unlocked first read see a fully
            // built manager, and the lock stops two threads from each creating one.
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

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a component-aware wrapper lets views inflated by this fragment
        // find the fragment's component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so the second onAttach overload (both may
            // run on one attach) does not inject a second time.
            this.injected = true;
            ((TransferPlatformSelectFragment_GeneratedInjector) this.generatedComponent()).injectTransferFragment((TransferPlatformSelectFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
