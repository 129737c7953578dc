/*
 * Base for the moment comment input dialog that ties Hilt injection into the fragment lifecycle.
 * Attaching builds a context wrapper once, then injects members once through the component taken
 * from the lazily built component manager. getContext and the cloned layout inflater both hand out
 * that wrapper, and view models are created through Hilt's fragment factory layered over the
 * superclass default.
 */
package com.welvarix.php.yahu.ui.module.moment.input;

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

public abstract class Hilt_MomentInputCommentDialog<VB extends ViewBinding> extends MvvmDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach and kept for the fragment's life; getContext returns it in place of the
   * raw host context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds what isFragmentGetContextFixDisabled reported; when true, getContext keeps returning the
   * wrapper even after the host context is gone.
   */
  public boolean contextFixApplied = false;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectMembers();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach must come from the same activity the wrapper was built for; a different
    // activity fails the check, because the wrapper and injected members belong to the first host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectMembers();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach the superclass context is null; with the flag false this returns null too,
    // instead of the old wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: after the first build the volatile read skips the lock, and the
      // second check stops two threads from each creating a manager.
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Re-binds the inflater to a context tied to this fragment so views inflated from it can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectMembers() {
    if (!injected) {
      // Set before injecting, so when both onAttach overloads run for one attach, or the fragment
      // attaches again, injection happens only once.
      injected = true;
      // The component must implement this injector interface, or the cast throws
      // ClassCastException.
      MomentInputCommentDialog_GeneratedInjector generatedInjector = ((MomentInputCommentDialog_GeneratedInjector) generatedComponent());
      MomentInputCommentDialog dialog = UnsafeCasts.unsafeCast(this);
      generatedInjector.injectMomentInputCommentDialog(dialog);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
