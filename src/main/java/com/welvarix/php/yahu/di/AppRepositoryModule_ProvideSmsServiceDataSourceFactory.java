/*
 * Supplies an SmsServiceDataSource to Dagger straight from AppRepositoryModule.INSTANCE, with no
 * inputs.
 */
package com.welvarix.php.yahu.di;

import com.welvarix.php.yahu.data.source.interfaces.SmsServiceDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRepositoryModule_ProvideSmsServiceDataSourceFactory implements Provider {
  @Override
  public SmsServiceDataSource get() {
    return provideSmsServiceDataSource();
  }

  public static SmsServiceDataSource provideSmsServiceDataSource() {
    // A null module result becomes a NullPointerException rather than a null dependency.
    return Preconditions.checkNotNullFromProvides(AppRepositoryModule.INSTANCE.provideSmsServiceDataSource());
  }
}
