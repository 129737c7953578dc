/*
 * Supplies an UpdatePwdDataSource to Dagger from AppRepositoryModule.INSTANCE, and the static
 * method can also be called without a factory instance.
 */
package com.welvarix.php.yahu.di;

import com.welvarix.php.yahu.data.source.interfaces.UpdatePwdDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRepositoryModule_ProvideUpdatePwdDataSourceFactory implements Provider {
  @Override
  public UpdatePwdDataSource get() {
    return provideUpdatePwdDataSource();
  }

  public static UpdatePwdDataSource provideUpdatePwdDataSource() {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(AppRepositoryModule.INSTANCE.provideUpdatePwdDataSource());
  }
}
