/*
 * Gives CouponsFragment Hilt injection by wrapping its context. On either onAttach, the host
 * context is wrapped once and inject() runs, pulling the component from a FragmentComponentManager
 * that is created under a lock on first use. The same wrapper is returned from getContext, and the
 * layout inflater is cloned with one too. The default view model factory is replaced by Hilt's
 * fragment factory around the superclass one.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons;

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

public abstract class Hilt_CouponsFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created on first need from super.getContext() and kept for the fragment's life; reattach
     * checks compare its activity.
     */
    public ContextWrapper contextWrapper;

    /**
     * Stores whether FragmentGetContextFix is disabled for the attach context. getContext uses it
     * to keep returning the wrapper after detach.
     */
    public boolean contextFixApplied = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext() because the overridden getContext would call back into this
            // method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates a new component manager ({@link FragmentComponentManager}.
     */
    public FragmentComponentManager createComponentManager()

    {
        return new FragmentComponentManager(this);
    }

    @Override

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            CouponsFragment_GeneratedInjector injector = (CouponsFragment_GeneratedInjector) generatedComponent();
            // The component is cast to the injector interface, and this to CouponsFragment, before
            // the fields are filled.
            injector.inject((CouponsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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

    @Override

    public void onAttach(Context context) {
        // The host context must be attached by super before ensureContextWrapper reads it.
        super.onAttach(context);
        ensureContextWrapper();

        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach must be to the same activity as the existing wrapper; otherwise
        // checkState fails with the message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) ==
           activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Detached with the flag false gives null; detached with the flag true still returns the
        // kept wrapper.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a wrapper around the inflater's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
