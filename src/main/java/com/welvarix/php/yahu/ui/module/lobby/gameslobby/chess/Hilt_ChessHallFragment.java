/*
 * Base for ChessHallFragment that injects it through Hilt on attach and routes its context through
 * a Hilt wrapper. Both onAttach overloads build the context wrapper on first attach and then
 * inject once, using the lazily created FragmentComponentManager and the component's
 * injectFragment. getContext and the layout inflater hand out wrapped contexts, so views and
 * lookups see the fragment's component. The default ViewModel factory is wrapped so that Hilt view
 * models come from that component.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess;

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

public abstract class Hilt_ChessHallFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean contextFixEnabled = false;

  public boolean injected = false;

  public Hilt_ChessHallFragment() {

  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Rejects a later attach to a different activity. A wrapper left from an earlier attach must
    // resolve to this same activity, because the injected component is tied to it.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectChessHallFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectChessHallFragment();
  }

  private void ensureContextWrapper() {
    // The wrapper is built once and reused. contextFixEnabled is read from the base context at the
    // same moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While the fragment is detached, the base context is null. This returns null unless
    // contextFixEnabled is true; in that case it keeps returning the cached wrapper.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a Hilt wrapper, so views inflated for this fragment get a
    // context that reaches the fragment's component.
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

  public void injectChessHallFragment() {
    if (!injected) {
      // The flag is set before injecting, so the second onAttach overload or a later reattach does
      // not inject again.
      injected = true;
      ((ChessHallFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.<ChessHallFragment>unsafeCast(this));
    }
  }
}
