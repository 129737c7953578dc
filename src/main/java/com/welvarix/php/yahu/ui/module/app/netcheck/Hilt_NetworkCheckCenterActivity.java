/*
 * Adds Hilt dependency injection to a BaseActivity subclass. The constructor registers a
 * context-available listener, and that listener calls inject(). inject() gets the activity
 * component from a lazily built ActivityComponentManager and injects NetworkCheckCenterActivity
 * once. In onCreate, when the application holds a component, the activity takes the
 * SavedStateHandleHolder, gives it creation extras if it is invalid, and clears it again in
 * onDestroy. The view model factory is wrapped so Hilt view models are created through this
 * component.
 */
package com.welvarix.php.yahu.ui.module.app.netcheck;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.welvarix.php.yahu.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NetworkCheckCenterActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set only in injectOnCreate when the application is a GeneratedComponentManager; otherwise it
     * stays null, which is why onDestroy checks it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;


    /**
     * volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Monitor used only by componentManager(), so manager creation does not contend with other
     * code that locks on the activity itself.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Set before the injector runs, so a second onContextAvailable callback or a re-entrant call
     * skips injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Creates the component manager once, guarded by double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Reached at most once per instance, through the locked branch of componentManager(); a
     * subclass may override it to supply another manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * ComponentActivity dispatches context-available listeners inside its onCreate, so fields are
     * injected during super.onCreate, before any subclass code that follows it.
     */
    private void registerContextListener() {
          addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
    }

    public Hilt_NetworkCheckCenterActivity() {
        super();
        // Registering in the constructor puts the listener in place before the first onCreate.
        registerContextListener();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((NetworkCheckCenterActivity_GeneratedInjector) this.generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models resolve through the activity component, and other view models fall back
        // to the framework factory passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so injection through the context listener has already happened.
    injectOnCreate();
  }

    private void injectOnCreate() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // An invalid holder gets this activity's default creation extras; a valid one is left as
          // it is.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application was not a component holder at creation, and then there is nothing
    // to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
