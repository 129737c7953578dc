/*
 * Base fragment that adds Hilt injection on top of MvvmTitleFragment for the slot game search
 * fragment. Either onAttach overload wraps the host context once, records the getContext flag,
 * then calls injectFragment, which injects only once through the lazily created fragment
 * component. getContext returns that same wrapper, and onGetLayoutInflater clones the inflater
 * around a new wrapper, so views inflated here see the Hilt-aware context. The Activity overload
 * also rejects reattaching this instance to a different activity.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search;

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

/**
 * A fragment that inherits from MvvmTitleFragment that is given a Hilt
 * injector.
 */
public abstract class Hilt_SearchSlotGameFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB>
        implements GeneratedComponentManagerHolder {
    /**
     * The ContextWrapper reference to provide to the Fragment. The
     * value will be {@code null} until {@link #initContextWrapper()} has run.
     */
    public ContextWrapper contextWrapper;

    /**
     * Whether the getContext() fix has been disabled.
     */
    public boolean fixApplied = false;

    /**
     * Whether Fragment injection has occurred.
     * Fragment 注入是否发生。
     */
    public boolean injected = false;

    /**
     * Built at most once by componentManager() and read without the lock on the fast path, which
     * is why it is volatile.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Overridable factory method, called only while componentManager is still null.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * 初始化 ContextWrapper
     */
    private void initContextWrapper() {
        // The wrapper is built only once. Later attaches reuse it, so it stays bound to the first
        // host context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same super.getContext() as the wrapper. getContext() consults it after
            // the host context becomes null.
            fixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The wrapper is ready before injection runs. Because of the injected flag, any later
        // attach does not inject again.
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when the wrapper is null, or when the wrapper resolves to
        // this same activity. Otherwise it throws IllegalStateException with the message below.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // With no host context and fixApplied false, this returns null. With fixApplied true, it
        // keeps returning the cached wrapper, which exists because the flag is only set alongside
        // it.
        if (super.getContext() == null && !fixApplied) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public void injectFragment() {
        if (!injected) {
            // The flag is set before the component call, so a re-entrant call during injection
            // does not inject twice.
            injected = true;
            SearchSlotGameFragment_GeneratedInjector injector =
                    (SearchSlotGameFragment_GeneratedInjector) generatedComponent();
            injector
                    .injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt wrapper, so layouts inflated through it get this
        // fragment's context.
        return localInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
