/*
 * Wires Hilt injection into a discount fragment built on MvvmTitleFragment. Both onAttach
 * overloads create the context wrapper once and then inject at most once through the lazily
 * created FragmentComponentManager. The Activity overload first checks that a wrapper made earlier
 * belongs to the same activity. getContext and onGetLayoutInflater hand out wrapped contexts, and
 * the default view model factory is passed through DefaultViewModelFactories.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount;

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

public abstract class Hilt_SelfDepositDiscountFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach from the base context; getContext returns it instead of that
     * context.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    /**
     * Stores isFragmentGetContextFixDisabled, read at the same time the wrapper is made; it
     * matters only when the base context is null.
     */
    public boolean contextFixed = false;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    private void ensureContextWrapper() {
        // The wrapper and flag are fixed by the first call, and later attaches reuse them.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must resolve to this activity, or checkState
        // throws with the message below.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // Because contextFixed is only assigned alongside the wrapper, a true value means the
        // wrapper exists and is returned even with no base context.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // super's factory is handed to DefaultViewModelFactories, and its result becomes this
        // fragment's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // The second null test under the lock keeps two racing threads from each creating
                // their own manager.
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

    public void injectFragment() {
        if (!injected) {
            // Setting the flag first and never clearing it means injection happens only once per
            // instance, whichever onAttach runs.
            injected = true;
            ((SelfDepositDiscountFragment_GeneratedInjector) generatedComponent()).inject((SelfDepositDiscountFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Uses a cloned inflater bound to the context from createContextWrapper(). The inflater returned by super is
        // not modified.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
