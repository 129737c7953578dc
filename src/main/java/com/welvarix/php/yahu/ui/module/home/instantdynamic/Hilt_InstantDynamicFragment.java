/*
 * Base fragment that performs Hilt field injection for InstantDynamicFragment and gives it a
 * component-aware Context. Either onAttach overload builds componentContext once through
 * ensureContextWrapper and then calls injectOnce. That call lazily creates a
 * FragmentComponentManager and passes this fragment to the
 * InstantDynamicFragment_GeneratedInjector it supplies. getContext and onGetLayoutInflater both
 * return wrappers tied to this fragment, so lookups made through them reach the fragment's
 * component.
 */
package com.welvarix.php.yahu.ui.module.home.instantdynamic;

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

public abstract class Hilt_InstantDynamicFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built once on first attach or getContext call and then reused for the fragment's lifetime.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Copies FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
     * returning the wrapper even after the fragment detaches.
     */
    public boolean contextFixed = false;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A fragment reattached to a different activity while still holding a wrapper fails here
        // with the given message, because the cached wrapper and injected fields belong to the
        // first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectOnce();
    }

    private void ensureContextWrapper() {
        // The null check means later attaches keep the first wrapper and flag.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public Context getContext() {
        // A detached fragment (super context null) returns null unless contextFixed is true, in
        // which case the cached wrapper is returned.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        this.ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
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

    public void injectOnce() {
        // Set before injecting, so the second onAttach callback in the same attach does not inject
        // twice.
        if (!this.injected) {
            this.injected = true;
            ((InstantDynamicFragment_GeneratedInjector)this.generatedComponent()).injectFragment((InstantDynamicFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper context, so views inflated for this fragment see the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
