/*
 * Base fragment layer that connects a fragment to Dagger Hilt. On attach it wraps the host context
 * once in a component-aware ContextWrapper, then injects the subclass at most once through
 * MomentReportFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out that
 * wrapper, so lookups and inflated views see the fragment's component. The
 * FragmentComponentManager is built lazily and shared across threads with double-checked locking.
 * The default view-model factory is wrapped by Hilt's fragment factory.
 */
package com.welvarix.php.yahu.ui.module.moment.report;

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

public abstract class Hilt_MomentReportFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB>
        implements GeneratedComponentManagerHolder {

    /**
     * Created once by initComponentContext and reused for the rest of the instance's life,
     * including after detach.
     */
    public ContextWrapper componentContext;

    /**
     * Read by getContext: when true, getContext still returns the wrapper after the host context
     * is gone.
     */
    public boolean contextFixed = false;

    /**
     * Volatile, so other threads calling componentManager see a published manager fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public void injectFragment() {
        // injected is set before the injector call, so when both onAttach overloads reach this
        // point, only the first one injects.
        if (!injected) {
            injected=true;
            MomentReportFragment_GeneratedInjector injector =
                    ((MomentReportFragment_GeneratedInjector) this.generatedComponent());
            injector.injectMomentReportFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // Both overloads can run for one attach; each builds the wrapper only if it is absent and
        // injects only if that has not happened yet.
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when there is no wrapper yet, or when the wrapper's activity
        // is this same activity; reattaching to a different activity fails with the given message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    private void initComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both, even
        // if the base context has changed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null; if contextFixed is false this returns
        // null, and if it is true it returns the wrapper kept from the earlier attach.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper gives views inflated by this fragment a context tied
        // to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Supplies the object that injectFragment casts to MomentReportFragment_GeneratedInjector.
        return componentManager().generatedComponent();
    }

    /**
     * Declared here but read in injectFragment; it stays false until the first injection.
     */
    public boolean injected = false;

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null test inside the lock stops two racing first calls from creating
                // two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook; componentManager calls it at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
