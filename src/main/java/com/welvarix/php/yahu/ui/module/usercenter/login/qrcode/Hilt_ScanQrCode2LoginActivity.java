/*
 * Gives the QR-code login activity its Hilt injection. The constructor registers a context
 * listener that calls inject. inject lazily builds one ActivityComponentManager and hands this
 * activity to the ScanQrCode2LoginActivity_GeneratedInjector taken from that manager. onCreate
 * then ties the manager's saved-state holder to view-model creation extras, and onDestroy clears
 * it. View models come from a factory that wraps the base activity's default one.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode;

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

abstract class Hilt_ScanQrCode2LoginActivity<VB extends ViewBinding> extends BaseActivity<VB>
        implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Built at most once by componentManager. It is volatile so a thread that reads a non-null
     * value also sees the manager fully constructed.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards inject so the injector runs once per instance, even if the context listener fires
     * again.
     */
    public boolean injected = false;

    public Hilt_ScanQrCode2LoginActivity() {
        super();
        registerContextListener();
    }

    /**
     * Runs only when the application is a Hilt component holder. Otherwise the holder stays null,
     * which is why onDestroy checks it before clearing. A holder reported invalid is given the
     * activity's default creation extras.
     */
    private void initComponentManager() {
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
    }

    private void registerContextListener() {
        // Injects once a context is available
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ScanQrCode2LoginActivity.this.inject();
            }
        });
    }

    /**
     * Double-checked locking. The unsynchronized null test keeps later calls lock-free, and the
     * second test under componentLock stops two threads from each creating a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a re-entrant call returns at once. The
            // cast assumes this instance is a ScanQrCode2LoginActivity.
            injected = true;
            ((ScanQrCode2LoginActivity_GeneratedInjector) generatedComponent()).injectScanQrCode2LoginActivity((ScanQrCode2LoginActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt can build its view models, with the base factory as
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
