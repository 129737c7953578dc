/*
 * Hilt base for the slot filter dialog fragment, giving it field injection and Hilt view model
 * creation. On each attach it builds a ContextWrapper around the host context if none exists yet,
 * then runs inject(), which injects the fragment once through the component of a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater return that wrapped context, so
 * lookups from the dialog and its views reach its component. getDefaultViewModelProviderFactory
 * wraps the parent factory so Hilt view models can be made.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SlotFilterFragment<VB extends ViewBinding> extends MvvmDialogFragment<VB>
        implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    public boolean contextFixed = false;

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Keeps inject() from running more than once across repeated attaches.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is accepted only when the existing wrapper belongs to this same activity;
        // otherwise checkState throws IllegalStateException.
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
            // The flag is read from the host context while the wrapper is first built, and both
            // stay fixed afterwards.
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
        // Returns null while detached unless the fix flag was disabled, in which case the old
        // wrapper keeps being returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        injectContextWrapper();
        return contextWrapper;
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
        // The lock is taken only while the manager is still null; the recheck inside keeps it to
        // one instance.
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

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a wrapper lets views inflated by the dialog resolve its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            // The flag flips before the call, so any nested inject() returns at once.
            injected = true;
            ((SlotFilterFragment_GeneratedInjector) generatedComponent())
                    .injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }
}
