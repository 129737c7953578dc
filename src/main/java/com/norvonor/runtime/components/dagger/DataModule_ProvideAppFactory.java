package com.norvonor.runtime.components.dagger;

import com.norvonor.runtime.QYApp;
import com.norvonor.runtime.components.network.QYServiceLocator;
import com.norvonor.runtime.components.router.AppRouter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideAppFactory {
  public static QYApp provideApp(AppRouter router, QYServiceLocator serviceLocator) {
    // Builds QYApp from the router and service locator through the shared DataModule.INSTANCE.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createQYApp(router, serviceLocator));
  }
}
