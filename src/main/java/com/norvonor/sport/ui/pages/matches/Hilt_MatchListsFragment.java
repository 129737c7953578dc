/*
 * Base fragment that wraps its context for dependency lookup and injects its subclass's members
 * once on attach. Both onAttach overloads build the context wrapper if it is absent, then run
 * injectMembers. injectMembers casts the lazily created component to
 * MatchListsFragment_GeneratedInjector and passes this fragment in, with the injected flag
 * blocking repeats. getContext and onGetLayoutInflater hand out wrapped contexts instead of the
 * raw one. The default view model factory is wrapped by Hilt's fragment factory.
 */
package com.norvonor.sport.ui.pages.matches;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norvonor.runtime.base.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MatchListsFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean hasFixedContext = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach passes because contextWrapper is still null. A later attach fails unless the
    // wrapper resolves to the same activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Runs once per fragment instance, since the null check keeps an existing wrapper;
      // hasFixedContext is computed from the same base context at that moment.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasFixedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After the base context is gone this returns null, unless hasFixedContext is true, in which
    // case the wrapper built earlier is still returned.
    if (super.getContext() == null && !hasFixedContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking on the volatile field creates at most one manager per fragment.
   */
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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped around the inflater's own, rather than the plain one.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public void injectMembers() {
    if (!injected) {
      injected = true;
      ((MatchListsFragment_GeneratedInjector) generatedComponent())
          .injectMatchListsFragment((MatchListsFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
