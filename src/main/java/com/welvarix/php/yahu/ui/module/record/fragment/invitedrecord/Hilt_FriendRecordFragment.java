/*
 * Base fragment that adds Hilt injection to FriendRecordFragment when it attaches. Either onAttach
 * overload builds a context wrapper once, then inject35 fetches the lazily created component and
 * injects the fragment, with the injected flag allowing a single pass. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views resolve through the
 * fragment's component. The Activity overload also checks that a repeated attach comes from the
 * same activity as the existing wrapper.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord;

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

public abstract class Hilt_FriendRecordFragment<VB extends ViewBinding> extends MvvmTitleFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once in initContext and returned by getContext in place of the raw context.
   */
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  /**
   * Set from FragmentGetContextFix on the first attach. When true, getContext keeps returning the
   * wrapper instead of null after the base context is gone.
   */
  public boolean contextFixNeeded = false;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) calls the Activity overload when there is a host activity, so
    // initContext and inject35 may already have run. Both are guarded, so the second calls do
    // nothing.
    super.onAttach(context);
    initContext();
    inject35();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper from an earlier attach belongs to a different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject35();
  }

  private void initContext() {
    // Only the first call builds the wrapper and reads the flag; later calls keep both.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With contextFixNeeded false this returns
    // null; with it true, the existing wrapper is returned.
    if (super.getContext() == null && !contextFixNeeded) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // Uses the same double-checked locking as the activity, so only one manager is ever created.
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

  public void inject35() {
    if (!injected) {
      // The flag is set before injecting, so the second onAttach path skips this.
      injected = true;
      ((FriendRecordFragment_GeneratedInjector) generatedComponent()).injectFriendRecordFragment((FriendRecordFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapper, so views inflated by this fragment get the fragment's
    // Hilt context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
