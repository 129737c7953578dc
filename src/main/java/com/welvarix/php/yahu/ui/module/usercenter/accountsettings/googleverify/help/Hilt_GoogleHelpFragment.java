/*
 * Hilt base class for GoogleHelpFragment that injects the fragment when it attaches and sends its
 * context, inflater and ViewModel factory through Hilt. Attaching wraps the base context once and
 * then runs injectInternal, which the injected flag limits to one run across both onAttach
 * overloads. The component manager is created lazily and thread-safely; generatedComponent returns
 * its component, which injectInternal casts to the injector interface. getContext and
 * onGetLayoutInflater expose wrapped contexts tied to this fragment's component.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help;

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

public abstract class Hilt_GoogleHelpFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Lazily built from the base context and then kept; onAttach(Activity) checks that a new
   * activity matches this wrapper's activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix; when true, getContext returns the wrapper even after
   * detaching.
   */
  public boolean contextFixed = false;

  /**
   * Volatile so the unlocked first read in componentManager never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattaching to a different activity, because the wrapper was created from the first
    // activity's context.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectInternal();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectInternal();
  }

  @Override
  public Context getContext() {
    // Returns null after detaching unless the fix flag was set when the wrapper was made.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands Hilt the default factory as a fallback while it supplies its own view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check under the lock ensures only one manager is built when threads race on
        // the first call.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to create a custom component
   * manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectInternal() {
    if (!injected) {
      // Marked before injecting, so repeated or nested calls return without injecting again.
      injected = true;
      ((GoogleHelpFragment_GeneratedInjector) generatedComponent()).injectGoogleHelpFragment((GoogleHelpFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context wrapper so that views inflated for this fragment resolve
    // to its component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
