/*
 * Base dialog fragment that connects the dialog to Hilt injection. On attach it wraps the host
 * context in a component-aware wrapper once, then injects members once through a fragment
 * component that is created lazily under a lock. getContext, the layout inflater and the default
 * ViewModel factory all go through that wrapper or component, so views and ViewModels resolve
 * dependencies from the same graph. Attaching again to a different activity fails a state check
 * and throws.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify;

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

public abstract class Hilt_VerifyWithdrawalPwdAndPhoneDialog<VB extends ViewBinding> extends MvvmDialogFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Created once by initContext and never reset here, so a re-attach reuses the same wrapper.
     */
    public ContextWrapper componentContext;

    /**
     * Taken from the get-context fix flag; when true, getContext keeps returning the wrapper even
     * after super.getContext() becomes null.
     */
    public boolean contextFixed;

    /**
     * Volatile so the unlocked first check in componentManager() sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards injectMembers so both onAttach overloads, or a second attach, inject only once.
     */
    public boolean injected = false;

    public Hilt_VerifyWithdrawalPwdAndPhoneDialog() {
        super();
        contextFixed = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A non-null wrapper means an earlier attach; the same activity is allowed, a different
        // one throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper)
                == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectMembers();
    }

    private void initContext() {
        // Only the first call builds the wrapper, so later calls keep the wrapper and flag from
        // the first attach.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach with the flag false, this reports no context instead of a
        // stale wrapper.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the locked re-check stops two threads from each creating a
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the creation behavior.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context gives views inflated for this dialog access
        // to the same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectMembers() {
        if (!injected) {
            // Set before injecting so a re-entrant call during injection does not inject twice.
            injected = true;
            ((VerifyWithdrawalPwdAndPhoneDialog_GeneratedInjector) generatedComponent()).injectDialog(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on first use, so the component must not be requested before the
        // fragment is attached.
        return componentManager().generatedComponent();
    }
}
