/*
 * Base fragment for the register screen that runs Hilt field injection on attach and gives the
 * fragment's context and layout inflater access to its component. Both onAttach overloads create
 * the context wrapper once and then call inject102, whose injected flag keeps injection to a
 * single run. componentManager() lazily builds the FragmentComponentManager that inject102 and
 * generatedComponent() read. getContext returns the wrapper instead of the host context, and the
 * view model factory is wrapped for Hilt.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RegisterFragment<VB extends ViewBinding>
        extends MvvmFragment<VB>
        implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix; when true, getContext keeps returning the wrapper even
     * after the host context is gone.
     */
    public boolean contextFixEnabled = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // When the host has an activity, super.onAttach(Context) calls onAttach(Activity) on this
        // fragment, so these two calls have usually already run there and do nothing here.
        super.onAttach(context);
        initContext();
        inject102();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Reattaching to a different activity is rejected once a wrapper exists, since the wrapper
        // and injected fields belong to the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject102();
    }

    private void initContext() {
        // The wrapper is built once and reused; later attaches do not replace it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Provides this Fragment's {@link FragmentComponentManager}, creating it lazily.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a {@link FragmentComponentManager} for this Fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject102() {
        // The flag is set first so calls from both onAttach overloads inject once; the cast fails
        // unless the component implements RegisterFragment_GeneratedInjector.
        if (!injected) {
            injected = true;
            ((RegisterFragment_GeneratedInjector) generatedComponent())
                    .inject((RegisterFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment returns null here unless contextFixEnabled is true, in which case
        // the existing wrapper is returned.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so view models known to Hilt get their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated by this fragment reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
