/*
 * Supplies a VerificationDataSource to Dagger; the static method is named for a repository but
 * calls the module's provideVerificationDataSource.
 */
package com.welvarix.php.yahu.di;

import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRepositoryModule_ProvideVerificationRepositoryFactory implements Provider {
  @Override
  public VerificationDataSource get() {
    return provideVerificationRepository();
  }

  public static VerificationDataSource provideVerificationRepository() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppRepositoryModule.INSTANCE.provideVerificationDataSource());
  }
}
