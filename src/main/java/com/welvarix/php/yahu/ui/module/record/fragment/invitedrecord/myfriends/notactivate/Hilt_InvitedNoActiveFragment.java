/*
 * Gives InvitedNoActiveFragment Hilt field injection and a Hilt-aware context. Either onAttach
 * overload first wraps the framework context once, then injects the fragment once through a
 * component that a FragmentComponentManager creates lazily. getContext and the layout inflater
 * hand out that wrapper in place of the raw context, and the view-model factory is replaced by
 * Hilt's fragment factory. componentContext and injected stay set for the fragment's lifetime, so
 * a later attach to a different activity fails the state check.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.notactivate;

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

public abstract class Hilt_InvitedNoActiveFragment<VB extends ViewBinding> extends MvvmLazyFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager() gives other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Throws when a wrapper already exists for a different activity, because
        // initContextWrapper never rebuilds an existing wrapper.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    public ContextWrapper componentContext;
    public boolean contextFixEnabled = false;

    private void initContextWrapper() {
        // The wrapper is built only on the first call; later calls keep it, along with the flag
        // that was read at the same time.
        if (componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check, made under the lock, stops two threads from each creating
                // a manager.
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

    public void injectOnce() {
        if (!injected) {
            // The flag is raised before the injector call, so a second onAttach does not inject
            // again.
            injected = true;
            ((InvitedNoActiveFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach the framework context is null; only hand out the wrapper when the flag allows it
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory builds the view models and gets the inherited factory as its
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Because the inflater is cloned with the wrapper, views inflated for this fragment see
        // the wrapped context and not the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The component is created on first use through componentManager(), so the first caller pays
     * the creation cost.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
