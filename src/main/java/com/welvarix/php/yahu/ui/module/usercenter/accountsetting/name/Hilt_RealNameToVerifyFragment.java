/*
 * Base for RealNameToVerifyFragment that hooks Hilt injection into the fragment lifecycle. On
 * attach it first builds a context wrapper bound to this fragment and then injects members once,
 * through a component that componentManager creates lazily. getContext and onGetLayoutInflater
 * hand out wrapped contexts, so lookups and inflated views see that component. ViewModel creation
 * goes through Hilt's fragment factory.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name;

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

public abstract class Hilt_RealNameToVerifyFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Wrapper over the host context, built once by initContext and returned by getContext; null
     * until the first attach.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Flag read during the first initContext; when true, getContext keeps returning the wrapper
     * after the base context goes null.
     */
    public boolean contextFixed;
    public final Object componentManagerLock;
    /**
     * Makes injectMembers run the injector at most once, even across repeated attaches.
     */
    public boolean injected;

    public Hilt_RealNameToVerifyFragment() {
        contextFixed = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A later attach passes only if the wrapper built earlier still resolves to this same
        // activity; a retained fragment moved to a new activity fails the check.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectMembers();
    }

    private void initContext() {
        // Builds the wrapper only while it is null, so a re-attach reuses the first one.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null; with the flag false this returns null like a
        // plain fragment, and with it true the existing wrapper is returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContext();
        return componentContext;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field means racing threads still create only one
        // FragmentComponentManager.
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

    public void injectMembers() {
        if (!injected) {
            // The flag is set before the injector call, so a nested call during injection does not
            // inject a second time.
            injected = true;
            ((RealNameToVerifyFragment_GeneratedInjector)generatedComponent()).injectFragment((RealNameToVerifyFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a fragment-bound wrapper, so views inflated here get a
        // context that carries this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
