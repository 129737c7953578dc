/*
 * Base class that wires Hilt injection into the shipping-address add-or-modify fragment. Both
 * onAttach overloads build a context wrapper once and inject the fragment once through a lazily
 * created component manager. getContext and the layout inflater then hand out the wrapped context,
 * so views and lookups resolve through the fragment's component. The default ViewModel factory is
 * wrapped so that Hilt ViewModels can be created.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify;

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

public abstract class Hilt_ShippingAddressAddOrModifyFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    public boolean contextFixApplied = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectMembers();
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When this flag is false, getContext returns null while the fragment has no base
            // context. When it is true, getContext keeps returning the wrapper.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper prevContextWrapper = contextWrapper;
        // A repeated attach must target the same activity the existing wrapper was built on. A
        // different activity fails this check, because the wrapper and the injected members belong
        // to the first one.
        Preconditions.checkState(prevContextWrapper == null || FragmentComponentManager.findActivity(prevContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        // The wrapper is built lazily here if getContext runs before either onAttach has created
        // it.
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a wrapper lets views inflated for this fragment resolve
        // dependencies through the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // The volatile read avoids locking once the manager exists, and the recheck under
        // componentLock keeps creation to a single instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectMembers() {
        // Both onAttach overloads can run for one attach, and this flag keeps injection to a
        // single run.
        if (!injected) {
            injected = true;
            ((ShippingAddressAddOrModifyFragment_GeneratedInjector) generatedComponent())
                    .injectFragment(UnsafeCasts.<ShippingAddressAddOrModifyFragment>unsafeCast(this));
        }
    }
}
