/*
 * Base fragment class that adds Hilt injection to an MvvmLazyFragment for DepositTypeFragment. On
 * attach it creates a component-aware ContextWrapper around the host context once, then injects
 * once through the component of a lazily built FragmentComponentManager. getContext returns that
 * wrapper, the layout inflater is cloned around a component wrapper, and the default ViewModel
 * factory is wrapped, so views and view models resolve Hilt bindings. The shared fields
 * componentContext, injected and componentManager are each written once and then reused across
 * calls.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype;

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

public abstract class Hilt_DepositTypeFragment<VB extends ViewBinding> extends MvvmLazyFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Null until initContext first runs with a host present; after that the same wrapper is
     * returned by every getContext call.
     */
    public ContextWrapper componentContext;
    /**
     * Taken from the host context when the wrapper is built; when true, getContext keeps returning
     * the wrapper after detaching.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so a manager created inside the lock is fully visible to threads that read it
     * without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Only ever moves from false to true, so injection happens at most once per instance.
     */
    public boolean injected;

    public Hilt_DepositTypeFragment() {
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
        // A first attach has no wrapper and passes; a later attach to a different activity fails
        // with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectIfNeeded();
    }

    private void initContext() {
        // Guarded so the wrapper and flag are set only once, however many times attach or
        // getContext call this.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
    public final FragmentComponentManager componentManager() {
        // The outer check avoids locking after creation; the inner check under the lock prevents a
        // second manager when threads race.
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

    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so re-entry is a no-op and a failed injection is
            // not retried; the cast assumes a DepositTypeFragment instance.
            this.injected = true;
            ((DepositTypeFragment_GeneratedInjector)this.generatedComponent()).injectDepositTypeFragment((DepositTypeFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Without a host context, only hand out the wrapper when the fix is disabled
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            // Reached with a live host or with the fix disabled; builds the wrapper if getContext
            // runs inside super.onAttach before initContext has.
            initContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels known to Hilt are created from its bindings, and the rest fall back to the
        // given default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater temp = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone see a context wrapper tied to this fragment rather than
        // the bare host context.
        return temp.cloneInContext(FragmentComponentManager.createContextWrapper(temp, this));
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to componentManager(), which creates the manager the first time it is needed.
        return this.componentManager().generatedComponent();
    }
}
