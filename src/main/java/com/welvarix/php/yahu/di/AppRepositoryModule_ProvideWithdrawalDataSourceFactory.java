/*
 * Supplies a WithdrawalDataSource to Dagger, built from a WithdrawalRepository. get() first
 * resolves the repository through the injected provider, then passes it to
 * AppRepositoryModule.INSTANCE and rejects a null result.
 */
package com.welvarix.php.yahu.di;

import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalDataSource;
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRepositoryModule_ProvideWithdrawalDataSourceFactory implements Provider {
  /**
   * Queried on each get() call, so this factory keeps no repository of its own between calls.
   */
  private final Provider<WithdrawalRepository> withdrawalRepositoryProvider;

  public AppRepositoryModule_ProvideWithdrawalDataSourceFactory(
      Provider<WithdrawalRepository> withdrawalRepositoryProvider) {
    this.withdrawalRepositoryProvider = withdrawalRepositoryProvider;
  }

  @Override
  public WithdrawalDataSource get() {
    return provideWithdrawalDataSource(withdrawalRepositoryProvider.get());
  }

  public static WithdrawalDataSource provideWithdrawalDataSource(
      WithdrawalRepository withdrawalRepository) {
    // Throws NullPointerException if the module returns null for the given repository.
    return Preconditions.checkNotNullFromProvides(AppRepositoryModule.INSTANCE.provideWithdrawalDataSource(withdrawalRepository));
  }
}
