/*
 * Abstract base for InvitedBonusDetailsActivity, on top of BaseActivity, that performs member
 * injection and prepares saved-state support for ViewModels. The constructor registers a
 * context-available listener, so inject runs once when the activity first gets its context. inject
 * takes an InvitedBonusDetailsActivity_GeneratedInjector from a lazily created
 * ActivityComponentManager. onCreate then obtains the SavedStateHandleHolder from that manager,
 * and onDestroy clears it. The default ViewModel factory is routed through Hilt's activity
 * factory.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.details;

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

public abstract class Hilt_InvitedBonusDetailsActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Assigned only in initInjection, and only when the Application implements
     * GeneratedComponentManager. Otherwise it stays null, which onDestroy allows for.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Makes inject idempotent if the context listener fires more than once.
     */
    public boolean injected = false;

    public Hilt_InvitedBonusDetailsActivity() {
        super();
        // Registering in the constructor puts the listener in place before any context is
        // dispatched to it.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

        private void initInjection() {
            // Saved-state setup is skipped entirely when the Application is not a
            // GeneratedComponentManager.
            if (getApplication() instanceof GeneratedComponentManager) {
              savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
              // An invalid holder is seeded with this activity's default ViewModel creation
              // extras.
              if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
              }
            }
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            // Hilt's activity factory creates this activity's ViewModels, with the superclass
            // factory as its delegate.
            return DefaultViewModelFactories.getActivityFactory( this, super.getDefaultViewModelProviderFactory());
        }

        /**
         * Get the ActivityComponentManager which manages components for this Activity.
         */
        public final ActivityComponentManager componentManager() {
            // Double-checked locking on the volatile field: the inner check stops concurrent
            // callers from each creating a manager.
            if (componentManager == null) {
                synchronized (componentLock) {
                    if (componentManager == null) {
                        componentManager = createComponentManager();
                    }
                }
            }
            return componentManager;
        }

        /**
         * Create a new ActivityComponentManager.
         */
        public ActivityComponentManager createComponentManager() {
            return new ActivityComponentManager(this);
        }

        public void inject() {
            if (!injected) {
                // Marked before injecting, so a re-entrant call does nothing.
                injected = true;
                InvitedBonusDetailsActivity_GeneratedInjector injector = ((InvitedBonusDetailsActivity_GeneratedInjector) generatedComponent());
                // The assignment requires this object to be an InvitedBonusDetailsActivity at
                // runtime; otherwise it throws ClassCastException.
                InvitedBonusDetailsActivity injectedActivity = UnsafeCasts.unsafeCast(this);
                injector.injectInvitedBonusDetailsActivity(injectedActivity);
            }
        }

        @Override
        public final Object generatedComponent() {
            return componentManager().generatedComponent();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            initInjection();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Null when initInjection skipped setup, so the holder is only cleared if it was
            // obtained.
            if (savedStateHandleHolder != null) {
              savedStateHandleHolder.clear();
            }
        }

}
