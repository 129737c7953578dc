/*
 * Hilt base for a paging fragment with a title: it wraps the host context with the fragment's Hilt
 * component, injects members once, and routes ViewModel creation and inflation through Hilt.
 * onAttach first builds the wrapper from the host context, then calls injectFragment.
 * injectFragment casts the component to MyOperationFragment_GeneratedInjector. The component comes
 * from a FragmentComponentManager created on first use under componentLock. getContext and
 * onGetLayoutInflater return wrapped contexts, and the injected flag and the null check on the
 * wrapper make repeated attaches do no new work.
 */
package com.welvarix.php.yahu.ui.module.moment.information.myoperate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmPagingTitleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyOperationFragment<VB extends ViewBinding> extends MvvmPagingTitleFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixed = false;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  // Set once the fragment has been injected.
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach must come first so that super.getContext() is non-null when the wrapper is
    // created from it.
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when a wrapper already exists for another activity, as happens when a fragment
    // instance is attached to a second activity.
    dagger.hilt.internal.Preconditions.checkState(
            wrapper == null
              || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  private void ensureContextWrapper() {
    // Created once per instance; the wrapper and contextFixed are never recomputed, even if the
    // host changes.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless contextFixed is true; that flag is only set alongside the
    // wrapper, so the earlier wrapper is returned then.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt ViewModels come from the component and other ViewModels go
    // to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The volatile field lets the unlocked read see a fully built manager, and the locked recheck
    // prevents two from being created.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden by derived classes to return
   * custom component managers.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectFragment() {
    // The flag is set before injecting, so a repeated attach leaves already injected members
    // alone.
    if (!injected) {
      injected = true;
      ((MyOperationFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapped with this fragment, not the bare inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
