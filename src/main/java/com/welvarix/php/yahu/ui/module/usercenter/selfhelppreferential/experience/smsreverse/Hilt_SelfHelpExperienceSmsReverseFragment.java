/*
 * Hooks dependency injection into the SMS reverse fragment. Both onAttach overloads build a
 * ContextWrapper once and then inject, and the injected flag keeps the two calls from injecting
 * twice. The framework calls onAttach(Context), which goes on to call onAttach(Activity) when the
 * host is an activity. getContext and onGetLayoutInflater hand out wrappers tied to this fragment
 * instead of the raw host context. Injection casts the component from the lazily built
 * FragmentComponentManager to the fragment injector interface. The default ViewModel factory is
 * wrapped in the same way.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse;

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

public abstract class Hilt_SelfHelpExperienceSmsReverseFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and kept for the fragment's lifetime; getContext returns it
     * instead of the host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning
     * the wrapper even after the fragment detaches.
     */
    public boolean contextFixApplied = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so injection happens only once per instance.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach (no wrapper yet) or when reattaching to the same activity; a
        // different activity fails the check and throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper tied to this fragment, so views it inflates get that
        // wrapper as their context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    private void ensureContextWrapper() {
        // Only the first call builds the wrapper and reads the flag; later attaches reuse both.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach super.getContext() is null; with contextFixApplied false this
        // returns null, with true it returns the earlier wrapper.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        // Also covers a call made before onAttach has run while the superclass already has a
        // context.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking; the volatile field lets callers skip the lock once the manager
     * exists.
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
     * Public and non-final so a subclass can supply a different manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Set before injecting so the second onAttach call, or a re-entrant one, skips
            // injection.
            injected = true;
            SelfHelpExperienceSmsReverseFragment_GeneratedInjector injector =
                    (SelfHelpExperienceSmsReverseFragment_GeneratedInjector) generatedComponent();
            SelfHelpExperienceSmsReverseFragment fragment = (SelfHelpExperienceSmsReverseFragment) UnsafeCasts.unsafeCast(this);

            injector.injectFragment(fragment);
        }
    }
}
