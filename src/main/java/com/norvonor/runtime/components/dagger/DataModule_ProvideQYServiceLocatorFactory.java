/*
 * Builds a QYServiceLocator by passing the application, three QYApiService instances, the
 * dispatcher provider and the authorization-code data source to
 * DataModule.INSTANCE.createServiceLocator, unchanged and in that order. A null result makes
 * checkNotNullFromProvides throw.
 */
package com.norvonor.runtime.components.dagger;

import android.app.Application;

import com.norvonor.runtime.components.network.QYApiService;
import com.norvonor.runtime.components.network.QYServiceLocator;
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider;
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideQYServiceLocatorFactory {
  public static QYServiceLocator provideQYServiceLocator(Application application,
      QYApiService apiService, QYApiService apiServiceGsonConverter,
      QYApiService productApiService, CoroutinesDispatcherProvider dispatcherProvider,
      LocalAuthorizationCodeDataSource localAuthorizationCodeDataSource) {
    // The three services share one type, so only their position tells them apart, and swapping two
    // of them would still compile.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createServiceLocator(application, apiService, apiServiceGsonConverter, productApiService, dispatcherProvider, localAuthorizationCodeDataSource));
  }
}
