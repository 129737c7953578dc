/*
 * Supplies a WithdrawalRepository to Dagger from AppRepositoryModule.INSTANCE; this is the type
 * the withdrawal data source factory takes as its input.
 */
package com.welvarix.php.yahu.di;

import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRepositoryModule_ProvideWithdrawalRepositoryFactory implements Provider {
  @Override
  public WithdrawalRepository get() {
    return provideWithdrawalRepository();
  }

  public static WithdrawalRepository provideWithdrawalRepository() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppRepositoryModule.INSTANCE.provideWithdrawalRepository());
  }
}
