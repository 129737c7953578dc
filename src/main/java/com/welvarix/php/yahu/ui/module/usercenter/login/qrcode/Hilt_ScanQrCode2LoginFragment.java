/*
 * Gives the QR-code login fragment its Hilt injection. Either onAttach overload creates a single
 * context wrapper from the host context and then injects, once per instance. Injection uses a
 * FragmentComponentManager built lazily with double-checked locking. Its component is cast to
 * ScanQrCode2LoginFragment_GeneratedInjector. The same wrapper is returned from getContext, layout
 * inflation is rebased onto a component context, and the view-model factory wraps the inherited
 * factory.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode;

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

public abstract class Hilt_ScanQrCode2LoginFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the first attached context. It is never replaced once set.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from FragmentGetContextFix when the wrapper is created. If false, getContext returns
     * null while the fragment has no host context.
     */
    public boolean contextFixApplied = false;
    public final Object componentLock = new Object();
    /**
     * True after the first inject call, which turns later calls from either onAttach overload into
     * no-ops.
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
        ContextWrapper wrappedActivity = contextWrapper;
        // Checks that a repeat attach targets the activity already wrapped. A mismatch fails the
        // precondition, since the wrapper would otherwise keep the old activity.
        Preconditions.checkState(
                        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext() to reach the real host context, because the overridden
            // getContext returns this wrapper. Wrapping happens only while the field is null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the fragment is attached super.getContext() is null; return null then unless the flag is set.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the one shared manager. The lock is taken only while the field is still null.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    public void inject() {
        if (!injected) {
            injected = true;
            ((ScanQrCode2LoginFragment_GeneratedInjector) generatedComponent()).injectScanQrCode2LoginFragment((ScanQrCode2LoginFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps this fragment, so they can reach its component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
