/*
 * Gives RetrieveWithdrawalPasswordParentFragment the same Hilt setup as its child screen, on top
 * of MvvmTitleFragment. Attaching wraps the host context in a ContextWrapper and then injects
 * members once, through a component obtained from a lazily built FragmentComponentManager.
 * getContext and the layout inflater expose wrapped contexts, so injected lookups and inflated
 * views reach the fragment's component. The default ViewModel factory is wrapped so view models
 * can come from Hilt. The call order matters: the wrapper must exist before injection asks for the
 * component.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword;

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

public abstract class Hilt_RetrieveWithdrawalPasswordParentFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach; after that it is the only context handed out by getContext.
     */
    public ContextWrapper contextWrapper;

    /**
     * When true, a detached fragment still gets the wrapper from getContext instead of null.
     */
    public boolean disableGetContextFix = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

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
            // A fragment kept across a host change would arrive here with an existing wrapper
            // bound to another activity, and the check throws.
            Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            ensureContextWrapper();
            inject();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because this class's getContext calls ensureContextWrapper
            // and would loop.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
            // Without a host context this mirrors the platform's null, unless the flag read at
            // attach time disables the check.
            if (super.getContext() == null && !disableGetContextFix) {
                return null;
            }
            ensureContextWrapper();
            return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // The first check avoids locking on every call; the second, under the lock, keeps the
        // manager to a single instance when threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        // Guarded by the flag, so the second onAttach overload does not inject again.
        if (!injected) {
            injected = true;
                ((RetrieveWithdrawalPasswordParentFragment_GeneratedInjector) generatedComponent()).injectRetrieveWithdrawalPasswordParentFragment((RetrieveWithdrawalPasswordParentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context that leads back to the fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
