/*
 * Adds Hilt injection to a MvvmTitleFragment. Either onAttach overload creates, once, a
 * ContextWrapper around the host context and then injects the fragment once through a
 * FragmentComponentManager built lazily under a lock. getContext hands out that wrapper.
 * onGetLayoutInflater clones the inflater with a fresh wrapper, so inflated views resolve against
 * the fragment's component. An instance whose wrapper came from one activity fails a precondition
 * if it is attached to another, and ViewModels are built by Hilt's fragment factory.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic.select;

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

public abstract class Hilt_MomentTopicSelectFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Created once, on the first attach or the first getContext call, and reused afterward.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context. When true,
     * getContext returns the wrapper even once the underlying context is null.
     */
    public boolean contextFixApplied = false;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // Both attach overloads can fire for a single attach; the wrapper null check and the
        // injected flag make the repeat call harmless.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists, it must point to this same activity. Attaching to activity
        // A and later to activity B fails the check instead of silently reusing A's wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // Returns null when there is no underlying context and the flag is false, so no wrapper is
        // built around null.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read together with wrapper creation and is not re-read afterward.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking with the volatile field gives one manager per instance, even under
     * concurrent first calls.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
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
            // Marked before the injector call, so re-entry skips the injection.
            injected = true;
            ((MomentTopicSelectFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.<MomentTopicSelectFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Creates a new wrapper around the superclass inflater's context on every call, separate
        // from the cached contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
