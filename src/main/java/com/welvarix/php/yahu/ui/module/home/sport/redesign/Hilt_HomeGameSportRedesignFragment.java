/*
 * Abstract base that hooks a lazy MVVM fragment into Hilt: the first attach wraps the host
 * context, after which the concrete HomeGameSportRedesignFragment is injected via a lazily created
 * component manager. Both getContext and the layout inflater return that wrapper, and default view
 * models come from Hilt's fragment factory over the inherited one. getContext yields null before
 * onAttach while the fix flag is at its default false.
 */
package com.welvarix.php.yahu.ui.module.home.sport.redesign;

public abstract class Hilt_HomeGameSportRedesignFragment<VB extends androidx.viewbinding.ViewBinding> extends com.welvarix.php.yahu.ui.mvvm.MvvmLazyFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public boolean disableGetContextFix = false;
  
  public android.content.ContextWrapper componentContext;
  
  /**
   * Volatile so the unsynchronized read in componentManager() observes a manager only after it is
   * fully constructed.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  
  public final java.lang.Object componentManagerLock = new java.lang.Object();
  
  public boolean injected = false;
  
  @Override
  public final java.lang.Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Checked once without the lock for speed and again inside it, so concurrent callers share a
    // single manager.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      } 
    } 
    return this.componentManager;
  }
  
  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }
  
  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper contextWrapper = this.componentContext;
    // The wrapper is built only once, so reattaching to a different activity would leave it
    // pointing at the old host; this check fails fast.
    dagger.hilt.internal.Preconditions.checkState((contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
  
  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
  
  private void initializeComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stored alongside the wrapper; getContext consults it to decide whether an unattached
      // fragment returns null.
      this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  public void inject() {
    // Both onAttach overloads lead here, and the flag keeps injection of this instance to a single
    // pass.
    if (!this.injected) {
      this.injected = true;
      ((HomeGameSportRedesignFragment_GeneratedInjector)generatedComponent()).injectHomeGameSportRedesignFragment((HomeGameSportRedesignFragment)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    } 
  }
  
  @Override
  public android.content.Context getContext() {
    // Not attached yet: no context unless the get-context fix is disabled
    if (super.getContext() == null && !this.disableGetContextFix)
      return null; 
    initializeComponentContext();
    return this.componentContext;
  }
  
  @Override
  public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by the cloned inflater see the Hilt wrapper and can therefore reach this
    // fragment's component.
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
  
  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory, handing it to Hilt's fragment factory as the delegate for view
    // model creation.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
