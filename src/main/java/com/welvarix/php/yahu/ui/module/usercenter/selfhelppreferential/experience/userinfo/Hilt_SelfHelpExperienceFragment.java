/*
 * Hooks dependency injection into the user-info experience fragment. Each onAttach overload builds
 * a ContextWrapper once and then calls inject(), which is guarded by the injected flag. The
 * framework calls onAttach(Context), which goes on to call onAttach(Activity) when the host is an
 * activity. getContext and onGetLayoutInflater return wrappers tied to this fragment rather than
 * the raw host context. The component from the lazily built FragmentComponentManager is cast to
 * the fragment injector interface for member injection. The default ViewModel factory is wrapped
 * similarly.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo;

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

public abstract class Hilt_SelfHelpExperienceFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and reused afterwards; getContext returns it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Stores isFragmentGetContextFixDisabled's result; when true, getContext keeps returning the
     * wrapper after detach.
     */
    public boolean contextFixApplied = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so the fragment is injected only once.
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
        // A first attach, with no wrapper yet, or a reattach to the same activity passes; a
        // different activity fails the check and throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater receive a wrapper tied to this fragment as their
        // context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    private void ensureContextWrapper() {
        // The first call sets both fields; later attaches keep them.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: once detached, super.getContext() is null, so this returns null when
        // contextFixApplied is false and the old wrapper when it is true.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        // Also handles a call made before onAttach while the superclass already has a context.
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
     * Double-checked locking on componentManagerLock.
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
            // Set first so the second onAttach, or a re-entrant call, does not inject again.
            injected = true;
            SelfHelpExperienceFragment_GeneratedInjector injector =
                    (SelfHelpExperienceFragment_GeneratedInjector) generatedComponent();
            SelfHelpExperienceFragment fragment = (SelfHelpExperienceFragment) UnsafeCasts.unsafeCast(this);

            injector.injectFragment(fragment);
        }
    }
}
