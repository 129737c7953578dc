/*
 * Base for the validate-account fragment, which adds Hilt injection on top of MvvmTitleFragment.
 * Attaching wraps the host context once and then injects the fragment a single time from the
 * component that componentManager() builds lazily. The stored wrapper is what getContext returns
 * and what the cloned layout inflater uses. The default view model factory is routed through
 * Hilt's fragment factory.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate;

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

public abstract class Hilt_ValidateAccountFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Created once, on the first ensureComponentContext call, and reused on every later attach and
   * getContext call.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  /**
   * Set from FragmentGetContextFix when the wrapper is created; when it is false and the base
   * context is null, getContext returns null instead of the wrapper.
   */
  public boolean contextFixed = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // ensureComponentContext reads super.getContext(), so it runs after super.onAttach; injection
    // follows the wrapping.
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach, when no context is wrapped yet; after that, findActivity(componentContext) must
    // be the same activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(
        componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  private void ensureComponentContext() {
    // Only the first call wraps; the stored wrapper and flag are kept from then on.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The volatile field lets most calls skip the lock; the inner check stops a second manager
    // from being created.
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

  public void injectIfNeeded() {
    if (!injected) {
      // Marked before injecting, so repeated attaches inject at most once, even if the inject call
      // throws.
      injected = true;
      ((ValidateAccountFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<ValidateAccountFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null; with the flag false this returns null,
    // and with it true the wrapper kept from attach is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see the component wrapper rather than the plain host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,  this));
  }
}
