/*
 * Prepares dependency injection for IpLimitFragment on top of MvvmTitleFragment. Either onAttach
 * overload builds a ContextWrapper over the host context once. It then injects the fragment once,
 * through a FragmentComponentManager created lazily on first use. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views see the fragment's
 * component, and the default ViewModel factory is wrapped in the same way.
 */
package com.welvarix.php.yahu.ui.module.app.iplimit;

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

public abstract class Hilt_IpLimitFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach or getContext call and reused afterwards; onAttach(Activity)
     * compares its activity with the new host.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when the fragment
     * has no context, getContext returns null if this is false and the wrapper if it is true.
     */
    public boolean contextFixEnabled = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when the host is an
        // activity, so both overloads can run for one attach; the null check and the injected flag
        // keep wrapping and injection to a single time.
        this.injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper wrapper = this.contextWrapper;
        // If a wrapper from an earlier attach points at a different activity, sameActivity becomes
        // false and checkState fails with the message below, instead of reusing the first
        // activity's context.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectFragment();
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily created with double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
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

    public void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((IpLimitFragment_GeneratedInjector)this.generatedComponent()).injectIpLimitFragment((IpLimitFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper around its own context, so views inflated for this
        // fragment resolve through the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
