/*
 * Adds Hilt dependency injection to a MvvmFragment subclass. Each onAttach overload builds a
 * component-aware ContextWrapper around the host context once, then injects SplashFragment once
 * through a lazily created FragmentComponentManager. getContext returns that wrapper, and
 * onGetLayoutInflater wraps the inflater, so views and lookups reach the fragment component. View
 * models are created through Hilt's fragment factory.
 */
package com.welvarix.php.yahu.ui.module.app.splash;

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

public abstract class Hilt_SplashFragment<VB extends ViewBinding> extends MvvmFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Built on the first attach and reused afterwards; null before any attach.
     */
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    /**
     * Assigned with the wrapper; when false and there is no host context, getContext returns null.
     */
    public boolean contextFixEnabled = false;

    public final Object componentManagerLock = new Object();

    /**
     * Prevents a second injection, since both onAttach overloads call inject.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Creates the component manager once, guarded by double-checked locking.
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
     * Reached at most once per instance, through componentManager().
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
  public void onAttach(Context context) {
    // The host context must be set by super.onAttach before attachComponentContext wraps it.
    super.onAttach(context);
    attachComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = componentContext;
    // A repeat attach must have the same activity as the existing wrapper; attaching a kept
    // instance to a different activity throws here.
    Preconditions.checkState(wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachComponentContext();
    inject();
  }

    private void attachComponentContext() {
        // Later calls keep the first wrapper, which is why the activity check above is needed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // No host and the flag false gives null; otherwise the wrapper is built if missing and
        // returned.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        attachComponentContext();
        return componentContext;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SplashFragment_GeneratedInjector) this.generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper, so inflated views can reach the fragment
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models come from the fragment component; others use the framework factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
