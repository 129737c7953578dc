/*
 * Hilt wiring for the withdrawal bank select dialog: it injects the dialog once on attach and
 * takes its context, layout inflater and ViewModel factory from the fragment component. onAttach
 * wraps the host context first, then inject98 gets the lazily built component and casts it to
 * WithdrawalBankSelectDialog_GeneratedInjector. The manager, wrapper and flag live per instance,
 * so repeated attaches inject at most once.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.bankselect;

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

public abstract class Hilt_WithdrawalBankSelectDialog<VB extends ViewBinding> extends MvvmDialogFragment<VB> implements GeneratedComponentManagerHolder {

    public ContextWrapper componentContext;
    public boolean contextFixEnabled = false;

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected98 = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject98();
    }

    /**
     * Reattaching is allowed only to the activity behind the existing wrapper; a different
     * activity fails the precondition.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContext();
        inject98();
    }

    /**
     * Builds the wrapper once; the flag stores the result of isFragmentGetContextFixDisabled for
     * the base context.
     */
    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null when there is no base context and the stored flag is false; otherwise callers
     * get the component wrapper.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager is set, and the
     * inner check stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * The flag is set before injecting, so when both onAttach overloads run in one attach,
     * injection happens once.
     */
    public void inject98() {
        if (!injected98) {
            injected98 = true;
            ((WithdrawalBankSelectDialog_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
