/*
 * Builds the ServiceLocator by resolving eleven upstream providers and passing their values to
 * DataModule.INSTANCE.provideServiceLocator. These are the Application, two AppApiService
 * variants, the IM, BTI, FB and NIM services, two OBApiService variants, the coroutine dispatcher
 * provider and the local authorization-code data source. The providers are stored once by create,
 * and each get pulls a value from every one of them, in field order, before calling the module
 * method. As a result, every dependency is requested on each get, even one the module method might
 * not use.
 */
package com.welvarix.sport.sdk.core.dagger;

import android.app.Application;

import com.welvarix.sport.sdk.core.AppApiService;
import com.welvarix.sport.sdk.core.data.ServiceLocator;
import com.welvarix.sport.sdk.core.data.bti.BTIApiService;
import com.welvarix.sport.sdk.core.data.fb.FBApiService;
import com.welvarix.sport.sdk.core.data.im.IMApiService;
import com.welvarix.sport.sdk.core.data.nim.NIMApiService;
import com.welvarix.sport.sdk.core.data.ob.OBApiService;
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideServiceLocatorFactory implements Provider {
  private final Provider<Application> contextProvider;

  /**
   * This field and the next share the type AppApiService, so only their position tells them apart;
   * swapping them in create compiles but hands the module the wrong variant.
   */
  private final Provider<AppApiService> appAESConverterServiceProvider;

  private final Provider<AppApiService> appGsonConverterServiceProvider;

  private final Provider<IMApiService> imGsonConverterServiceProvider;

  private final Provider<BTIApiService> btiGsonConverterServiceProvider;

  private final Provider<FBApiService> fbGsonConverterServiceProvider;

  private final Provider<NIMApiService> nimGsonConverterServiceProvider;

  /**
   * This field and the next are both OBApiService providers, so the same position rule applies:
   * the Gson one comes first, the Base64 one second.
   */
  private final Provider<OBApiService> obGsonConverterServiceProvider;

  private final Provider<OBApiService> obBase64ConverterServiceProvider;

  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  private final Provider<LocalAuthorizationCodeDataSource> tokenLocalDataSourceProvider;

  @Override
  public ServiceLocator get() {
    // Arguments are resolved left to right. If any provider throws, the ones after it are not
    // called and no ServiceLocator is built.
    return provideServiceLocator(contextProvider.get(), appAESConverterServiceProvider.get(), appGsonConverterServiceProvider.get(), imGsonConverterServiceProvider.get(), btiGsonConverterServiceProvider.get(), fbGsonConverterServiceProvider.get(), nimGsonConverterServiceProvider.get(), obGsonConverterServiceProvider.get(), obBase64ConverterServiceProvider.get(), dispatcherProvider.get(), tokenLocalDataSourceProvider.get());
  }

  /**
   * The parameter order here, in create and in provideServiceLocator must stay identical, because
   * the same-typed pairs would not be caught by the compiler if reordered.
   */
  private DataModule_ProvideServiceLocatorFactory(Provider<Application> contextProvider,
      Provider<AppApiService> appAESConverterServiceProvider,
      Provider<AppApiService> appGsonConverterServiceProvider,
      Provider<IMApiService> imGsonConverterServiceProvider,
      Provider<BTIApiService> btiGsonConverterServiceProvider,
      Provider<FBApiService> fbGsonConverterServiceProvider,
      Provider<NIMApiService> nimGsonConverterServiceProvider,
      Provider<OBApiService> obGsonConverterServiceProvider,
      Provider<OBApiService> obBase64ConverterServiceProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<LocalAuthorizationCodeDataSource> tokenLocalDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.appAESConverterServiceProvider = appAESConverterServiceProvider;
    this.appGsonConverterServiceProvider = appGsonConverterServiceProvider;
    this.imGsonConverterServiceProvider = imGsonConverterServiceProvider;
    this.btiGsonConverterServiceProvider = btiGsonConverterServiceProvider;
    this.fbGsonConverterServiceProvider = fbGsonConverterServiceProvider;
    this.nimGsonConverterServiceProvider = nimGsonConverterServiceProvider;
    this.obGsonConverterServiceProvider = obGsonConverterServiceProvider;
    this.obBase64ConverterServiceProvider = obBase64ConverterServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
  }

  public static DataModule_ProvideServiceLocatorFactory create(
      Provider<Application> contextProvider,
      Provider<AppApiService> appAESConverterServiceProvider,
      Provider<AppApiService> appGsonConverterServiceProvider,
      Provider<IMApiService> imGsonConverterServiceProvider,
      Provider<BTIApiService> btiGsonConverterServiceProvider,
      Provider<FBApiService> fbGsonConverterServiceProvider,
      Provider<NIMApiService> nimGsonConverterServiceProvider,
      Provider<OBApiService> obGsonConverterServiceProvider,
      Provider<OBApiService> obBase64ConverterServiceProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<LocalAuthorizationCodeDataSource> tokenLocalDataSourceProvider) {
    return new DataModule_ProvideServiceLocatorFactory(contextProvider, appAESConverterServiceProvider, appGsonConverterServiceProvider, imGsonConverterServiceProvider, btiGsonConverterServiceProvider, fbGsonConverterServiceProvider, nimGsonConverterServiceProvider, obGsonConverterServiceProvider, obBase64ConverterServiceProvider, dispatcherProvider, tokenLocalDataSourceProvider);
  }

  public static ServiceLocator provideServiceLocator(Application context,
      AppApiService appAESConverterService, AppApiService appGsonConverterService,
      IMApiService imGsonConverterService, BTIApiService btiGsonConverterService,
      FBApiService fbGsonConverterService, NIMApiService nimGsonConverterService,
      OBApiService obGsonConverterService, OBApiService obBase64ConverterService,
      CoroutinesDispatcherProvider dispatcher,
      LocalAuthorizationCodeDataSource tokenLocalDataSource) {
    // A null ServiceLocator from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideServiceLocator(context, appAESConverterService, appGsonConverterService, imGsonConverterService, btiGsonConverterService, fbGsonConverterService, nimGsonConverterService, obGsonConverterService, obBase64ConverterService, dispatcher, tokenLocalDataSource));
  }
}
