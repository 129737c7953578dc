/*
 * Makes a MvvmTitleFragment subclass injectable through Hilt. On attach, the host context is
 * wrapped once and the fragment is injected once through the component that componentManager()
 * creates on first use. getContext, the layout inflater and the default view-model factory hand
 * out that component-aware context or factory. Because both attach overloads may run for one
 * attach, the componentContext null check and the injected flag turn repeat calls into no-ops.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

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

public abstract class Hilt_BillFanFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * The wrapped host context holding this fragment's component; created on the first attach and
     * reused after that, and onAttach(Activity) compares it with the new activity.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile, so a manager published under componentLock is seen fully constructed by other
     * threads in componentManager().
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * True when the library's getContext-fix flag is disabled; getContext then keeps returning the
     * wrapper after the base context turns null.
     */
    public boolean contextFixed;

    public final Object componentLock = new Object();

    /**
     * Restricts injection to one time per instance even though both attach overloads call
     * injectFragment.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // Attaching to a second, different activity fails here, because the wrapper and its
        // component remain tied to the first activity.
        Preconditions.checkState((wrappedActivity == null) || (FragmentComponentManager.findActivity(wrappedActivity) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    private void ensureComponentContext() {
        if ((componentContext == null)) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With contextFixed false, a detached fragment reports a null context like a plain
        // Fragment; otherwise the wrapper is ensured and returned.
        if (((super.getContext() == null) && (!contextFixed))) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt view models can be created; other view models fall
        // back to the wrapped default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the {@link FragmentComponentManager} for this fragment or creates one if necessary.
     *
     * @return the {@link FragmentComponentManager} for this fragment.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the first read skips the lock once a manager exists, and the
        // second read inside the lock stops a duplicate creation.
        if ((componentManager == null)) {
            synchronized (componentLock) {
                if ((componentManager == null)) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the behavior of the
     * {@link #componentManager()} method.
     *
     * @return the new component manager for this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectFragment() {
        if ((!injected)) {
            // The flag is set before the injection call, so a nested attach during injection
            // returns early instead of injecting twice.
            injected = true;
            ((BillFanFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater t = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the component wrapper lets views inflated for this fragment
        // see its component context, not only the host's.
        return t.cloneInContext(FragmentComponentManager.createContextWrapper(t, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager; its component must implement the injector interface
        // that injectFragment casts to.
        return componentManager().generatedComponent();
    }
}
