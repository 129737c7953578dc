/*
 * Adds dependency injection to MessageInboxFragment. Both onAttach overloads build a context
 * wrapper tied to the fragment and then call inject, which fills the fragment once through the
 * component obtained lazily from componentManager. getContext and onGetLayoutInflater hand out
 * that wrapper instead of the plain host context. View models come from a factory that wraps the
 * superclass one.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message.inbox;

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

public abstract class Hilt_MessageInboxFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created on first attach and reused after that; getContext returns it in place of the host
     * context.
     */
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    /**
     * Read from FragmentGetContextFix when the wrapper is built. When true, getContext returns the
     * wrapper even after the fragment has lost its host context.
     */
    public boolean disableGetContextFix;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_MessageInboxFragment() {
        super();

        this.disableGetContextFix = false;
    }

    private void initializeComponentContext() {
        // The null check makes this idempotent, so the second onAttach overload and repeated
        // getContext calls keep the first wrapper and flag.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MessageInboxFragment_GeneratedInjector) this.generatedComponent()).inject((MessageInboxFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity. Attaching to a
        // different one fails the check and throws, since the wrapper would still point at the old
        // host.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // An unattached fragment reports null, as the framework does, unless the fix is disabled;
        // in that case an existing wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inner = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater over a wrapper makes views inflated by this fragment see the
        // fragment's component context.
        return inner.cloneInContext(FragmentComponentManager.createContextWrapper(inner, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
