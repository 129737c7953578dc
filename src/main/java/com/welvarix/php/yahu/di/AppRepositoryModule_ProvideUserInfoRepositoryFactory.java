/*
 * Supplies a UserInfoDataSource to Dagger; although its methods say Repository, they call the
 * module's provideUserInfoDataSource.
 */
package com.welvarix.php.yahu.di;

import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRepositoryModule_ProvideUserInfoRepositoryFactory implements Provider {
  @Override
  public UserInfoDataSource get() {
    return provideUserInfoRepository();
  }

  public static UserInfoDataSource provideUserInfoRepository() {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppRepositoryModule.INSTANCE.provideUserInfoDataSource());
  }
}
