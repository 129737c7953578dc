/*
 * Supplies a WithdrawalPasswordDataSource to Dagger from AppRepositoryModule.INSTANCE, taking no
 * dependencies.
 */
package com.welvarix.php.yahu.di;

import com.welvarix.php.yahu.data.source.interfaces.WithdrawalPasswordDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRepositoryModule_ProvideWithdrawalPasswordDataSourceFactory implements Provider {
  @Override
  public WithdrawalPasswordDataSource get() {
    // Shares the static path and its null check.
    return provideWithdrawalPasswordDataSource();
  }

  public static WithdrawalPasswordDataSource provideWithdrawalPasswordDataSource() {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppRepositoryModule.INSTANCE.provideWithdrawalPasswordDataSource());
  }
}
