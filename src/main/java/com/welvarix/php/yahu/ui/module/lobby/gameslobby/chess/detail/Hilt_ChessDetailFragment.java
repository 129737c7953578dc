/*
 * Base for ChessDetailFragment, built on MvvmLazyFragment, that injects the fragment through Hilt
 * when it attaches. Each onAttach overload first makes sure a Hilt context wrapper exists, then
 * injects once through the component from the lazily created FragmentComponentManager. getContext
 * returns that wrapper, and onGetLayoutInflater clones the inflater into a wrapped context, so
 * inflated views resolve against the fragment's component. getDefaultViewModelProviderFactory
 * wraps the base factory so that Hilt view models are created from the same component.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.mvvm.MvvmLazyFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChessDetailFragment<VB extends ViewBinding> extends MvvmLazyFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean contextFixEnabled = false;

  public boolean injected = false;

  public Hilt_ChessDetailFragment() {

  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A reattach is allowed only to the activity the existing wrapper already points at, since the
    // component and injected fields belong to that activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectChessDetailFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectChessDetailFragment();
  }

  private void ensureContextWrapper() {
    // Created only once per fragment instance. contextFixEnabled is taken from the base context at
    // that point and later decides what getContext returns when the fragment is detached.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context, such as after detach, this returns null unless contextFixEnabled is
    // true. In that case it returns the wrapper built earlier.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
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

  /**
   * Uses double-checked locking on the volatile field, so at most one FragmentComponentManager is
   * created even if two threads race.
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

  public void injectChessDetailFragment() {
    if (!injected) {
      // Marked before injecting, so the onAttach(Activity) and onAttach(Context) paths together
      // inject only once.
      injected = true;
      ((ChessDetailFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.<ChessDetailFragment>unsafeCast(this));
    }
  }
}
