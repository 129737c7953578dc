/*
 * Supplies a SelfPromotionDataSource to Dagger from AppRepositoryModule.INSTANCE, and get() and
 * the static method share one path.
 */
package com.welvarix.php.yahu.di;

import com.welvarix.php.yahu.data.source.interfaces.SelfPromotionDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRepositoryModule_ProvideSelfPromotionDataSourceFactory implements Provider {
  @Override
  public SelfPromotionDataSource get() {
    return provideSelfPromotionDataSource();
  }

  public static SelfPromotionDataSource provideSelfPromotionDataSource() {
    // A null from the module method raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(AppRepositoryModule.INSTANCE.provideSelfPromotionDataSource());
  }
}
