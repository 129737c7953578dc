/*
 * Adds Hilt injection to a MvvmPagingTitleFragment. On either onAttach overload it creates, once,
 * a ContextWrapper around the host context, then injects the fragment once through a
 * FragmentComponentManager built lazily under a lock. getContext returns that wrapper instead of
 * the raw context. onGetLayoutInflater clones the inflater with a fresh wrapper, so views inflated
 * here see the fragment's component. Attaching an instance that already holds a wrapper to a
 * different activity fails a precondition, and ViewModels come from Hilt's fragment factory.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmPagingTitleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecommendTopicFragment<VB extends ViewBinding> extends MvvmPagingTitleFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Built on the first attach or the first getContext call, then reused for this instance's
     * lifetime.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the wrapped context. When
     * true, getContext keeps returning the wrapper even after super.getContext() becomes null.
     */
    public boolean contextFixApplied = false;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // Both overloads may run for one attach; the null check in ensureContextWrapper and the
        // injected flag keep the second call from redoing work.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to the activity now attaching. For
        // example, a fragment first attached to activity A and then to activity B fails this
        // check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // With no underlying context and the flag false, returns null instead of building a
        // wrapper around a null context.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once together with the wrapper, so later changes to the flag do not affect this
            // instance.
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
     * Double-checked locking on lock together with the volatile field; the first caller creates
     * the manager and later calls reuse it.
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
            // Set before the injector call, so a re-entrant call skips injection.
            injected = true;
            ((RecommendTopicFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.<RecommendTopicFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the superclass inflater's context in a new wrapper rather than reusing
        // contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
