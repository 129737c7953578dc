/*
 * Base application that has Hilt build the singleton component and injects AppApplication's fields
 * before QYApp's own startup runs. The component manager calls the supplier on first use, which
 * builds the component with this application as its context. inject then casts that component to
 * the generated injector and hands it this instance.
 */
package com.welvarix.php.yahu;

import com.norvonor.runtime.QYApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AppApplication extends QYApp implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerAppApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_AppApplication.this))
              .build();
        }
      });

  public Hilt_AppApplication() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void inject() {
    // The flag turns repeated calls into no-ops, so fields are injected only once.
    if (!injected) {
      injected = true;
      ((AppApplication_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<AppApplication>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so QYApp's startup already sees injected fields.
    inject();
    super.onCreate();
  }
}
