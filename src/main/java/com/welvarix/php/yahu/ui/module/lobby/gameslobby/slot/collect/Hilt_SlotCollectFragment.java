/*
 * Hilt base for the slot collect fragment that wraps the host context and injects the fragment
 * once on attach. Both onAttach overloads build the ContextWrapper on the first attach and then
 * call inject(), which takes the component from a FragmentComponentManager created on first use
 * and passes this fragment to it. getContext and onGetLayoutInflater hand out that wrapper, so
 * lookups from the fragment and its views reach the fragment's component.
 * getDefaultViewModelProviderFactory wraps the parent factory for Hilt view models.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect;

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

public abstract class Hilt_SlotCollectFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and kept for the fragment's life; later attaches reuse it.
     */
    public ContextWrapper contextWrapper;

    public boolean contextFixed = false;

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must come from the activity the existing wrapper points to; a different
        // activity makes checkState throw IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContextWrapper();
        inject();
    }

    private void injectContextWrapper() {
        if (contextWrapper == null) {
            // contextFixed records the FragmentGetContextFix flag read from the host context at
            // the same moment.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p>If no parent {@link Context} has been set, returns null.
     */
    @Override
    public Context getContext() {
        // Without a host context this returns null, unless the fix flag was found disabled at
        // first attach; then the stored wrapper is still returned after detach.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        injectContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper so views inflated here can reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the generated component.
     *
     * <p>Calling this method for the first time will create the component.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field builds the manager once, even with
        // concurrent first calls.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Returns a new component manager to be cached. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Marked before injecting, so the second onAttach call of a later attach does nothing.
            injected = true;
            ((SlotCollectFragment_GeneratedInjector) generatedComponent())
                    .injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }
}
