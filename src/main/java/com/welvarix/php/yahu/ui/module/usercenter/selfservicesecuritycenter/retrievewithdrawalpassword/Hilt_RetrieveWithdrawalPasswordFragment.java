/*
 * Supplies the Hilt wiring that RetrieveWithdrawalPasswordFragment inherits. Both onAttach
 * overloads first build a ContextWrapper around the host context and then inject members once
 * through the FragmentComponentManager's component. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so lookups and views made from the fragment reach its component. The default
 * ViewModel factory is wrapped for Hilt view models. inject() and generatedComponent() share the
 * one lazily created component manager.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmLazyFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RetrieveWithdrawalPasswordFragment<VB extends ViewBinding> extends MvvmLazyFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and reused afterwards; getContext returns it in place of the raw
     * host context.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read from the host context when the wrapper is built; when true, getContext keeps returning
     * the wrapper even after the fragment has lost its host context.
     */
    public boolean disableGetContextFix = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
           inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
            // Rejects a second attach to a different activity: once a wrapper exists, the activity
            // it wraps must be the one passed in now.
            Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            ensureContextWrapper();
            inject();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Both calls use super.getContext() because the overridden getContext calls back into
            // this method and would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    public void inject() {
        // The flag makes later attaches skip injection, so members are set only once per instance.
        if (!injected) {
            injected = true;
                ((RetrieveWithdrawalPasswordFragment_GeneratedInjector) generatedComponent()).injectRetrieveWithdrawalPasswordFragment((RetrieveWithdrawalPasswordFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
            // With no host context, null is returned as the platform would return it, unless the
            // flag turns this check off, in which case the wrapper is returned.
            if (super.getContext() == null && !disableGetContextFix) {
                return null;
            }
            ensureContextWrapper();
            return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper around itself, so views inflated for this fragment
        // see the fragment's component through their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
