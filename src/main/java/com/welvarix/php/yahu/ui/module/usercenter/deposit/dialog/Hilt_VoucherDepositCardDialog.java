/*
 * Base dialog class that adds Hilt field injection to a BaseDialogFragment. On attach it wraps the
 * host context in a component-aware ContextWrapper, then injects the dialog once through the
 * component of a lazily created FragmentComponentManager. getContext, the layout inflater and the
 * default ViewModel factory all go through that wrapper or component, so views and view models can
 * reach Hilt bindings. componentContext, injected and componentManager are each set once and then
 * reused, and both onAttach overloads run initContext before injectIfNeeded.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.base.BaseDialogFragment;
import com.welvarix.php.yahu.ui.base.Presenter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VoucherDepositCardDialog<P extends Presenter<?>, VB extends ViewBinding> extends BaseDialogFragment<P, VB> implements GeneratedComponentManagerHolder {
    /**
     * Built once in initContext and returned by getContext; null until the first attach, or a
     * getContext call made while a host is present.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the host context in initContext; when true, getContext hands out the wrapper even
     * after the host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Goes from false to true once and is never reset, so repeated attach calls inject at most
     * once.
     */
    public boolean injected;

    public Hilt_VoucherDepositCardDialog() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with the given message if a wrapper already exists for a different activity; a
        // first attach has no wrapper yet and always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectIfNeeded();
    }

    private void initContext() {
        // The null check makes this run once per instance, so both onAttach overloads and
        // getContext can call it; later attaches keep the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public Context getContext() {
        // Without a host context, only hand out the wrapper when the fix is disabled
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            initContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels requested from this dialog can be created from
        // Hilt bindings, and other ViewModels fall back to the given default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists; the locked re-check stops two
        // racing threads from each creating a manager.
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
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
        LayoutInflater temp = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component wrapper, so views inflated through it get a
        // context tied to this fragment.
        return temp.cloneInContext(FragmentComponentManager.createContextWrapper(temp, this));
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // Set before the call, so a re-entrant call does nothing and a throwing injector is
            // not retried; the cast assumes the runtime instance is a VoucherDepositCardDialog.
            this.injected = true;
            ((VoucherDepositCardDialog_GeneratedInjector)this.generatedComponent()).injectVoucherDepositCardDialog((VoucherDepositCardDialog)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the manager is built on first demand rather than in
        // the constructor.
        return this.componentManager().generatedComponent();
    }
}
