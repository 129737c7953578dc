/*
 * Ties Dagger Hilt field injection for MomentGuessFragment to fragment attachment. Both onAttach
 * overloads build a ContextWrapper once and call inject(). inject() gets the fragment component
 * from a lazily built FragmentComponentManager and injects the subclass once. getContext() and the
 * layout inflater hand out that wrapper instead of the raw host context, and the view-model
 * factory is wrapped with Hilt's factory.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.guess;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MomentGuessFragment<VB extends ViewBinding> extends MvvmPagingTitleFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once, by whichever of onAttach or getContext() gets there first, then reused on every
   * later call.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read by getContext(): when false and the fragment has no host context, getContext() returns
   * null instead of building a wrapper.
   */
  public boolean contextFixEnabled = false;

  /**
   * Volatile so the unlocked check in componentManager() never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MomentGuessFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) also calls onAttach(Activity) when an activity hosts the
    // fragment, so the two calls below then find the wrapper built and the injection done.
    super.onAttach(context);
    initializeContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // This passes on the first attach, while the wrapper is still null. On any later attach, findActivity()
    // of the stored wrapper must be this same activity, or the check fails with the
    // retained-fragment message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeContextWrapper();
    inject();
  }

  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() is needed here because this class's getContext() calls back into this
      // method and would recurse while the wrapper is still null.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: with no host context and the flag false, the result is null; once the fragment is
    // attached, the first call builds the wrapper and every later call returns that same object.
    if (super.getContext() == null && !this.contextFixEnabled) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper gives views inflated through it the fragment's component
    // context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The second check under the lock keeps concurrent first callers from creating two managers.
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
    if (!injected) {
      // Setting the flag first means a failed injection is not retried by the second onAttach
      // path.
      injected = true;
      ((MomentGuessFragment_GeneratedInjector) generatedComponent()).inject((MomentGuessFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
