/*
 * Adds Hilt injection to the account-name login fragment base class. On attach it wraps the host
 * context with the fragment component and injects the LoginByAccountNameFragment subclass once.
 * getContext returns that wrapper. Inflaters are cloned over a component-aware context, and the
 * default view-model factory is wrapped so the component builds Hilt view models.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginByAccountNameFragment<VB extends ViewBinding> extends MvvmFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Made once by initContext and returned from getContext from then on.
     */
    public ContextWrapper contextWrapper;
    /**
     * True lets getContext return the wrapper while no host context is attached; false makes it
     * return null then.
     */
    public boolean contextFixed;
    /**
     * Built lazily by componentManager(); volatile for its double-checked lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_LoginByAccountNameFragment() {
        super();
        this.contextFixed = false;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    private void initContext() {
        // Later attaches reuse the first wrapper, so onAttach(Activity) checks that the activity
        // has not changed.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper before injection so getContext is usable from injected code.
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when the same instance is attached to another activity, since the kept wrapper
        // still points at the first.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    public void inject() {
        // Flag set before the injector call, so repeated attach callbacks inject once.
        if (!injected) {
            injected = true;
            ((LoginByAccountNameFragment_GeneratedInjector) generatedComponent()).injectLoginByAccountNameFragment((LoginByAccountNameFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: with no host context and contextFixed false this returns null; with
        // contextFixed true it returns the earlier wrapper.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapping this inflater and the fragment, so they can
        // reach the fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
