/*
 * Supplies a XimaRecordDataSource to Dagger from AppRepositoryModule.INSTANCE with no inputs;
 * get() just calls the static method.
 */
package com.welvarix.php.yahu.di;

import com.welvarix.php.yahu.data.source.interfaces.XimaRecordDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRepositoryModule_ProvideXimaRecordDataSourceFactory implements Provider {
  @Override
  public XimaRecordDataSource get() {
    return provideXimaRecordDataSource();
  }

  public static XimaRecordDataSource provideXimaRecordDataSource() {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppRepositoryModule.INSTANCE.provideXimaRecordDataSource());
  }
}
