/*
 * Supplies a SelfHelpXiMaDataSource to Dagger by asking AppRepositoryModule.INSTANCE for one and
 * refusing a null result.
 */
package com.welvarix.php.yahu.di;

import com.welvarix.php.yahu.data.source.interfaces.SelfHelpXiMaDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * AppRepositoryModule Providers
 */
public final class AppRepositoryModule_ProvideSelfHelpXiMaDataSourceFactory implements Provider {
  @Override
  public SelfHelpXiMaDataSource get() {
    return provideSelfHelpXiMaDataSource();
  }

  public static SelfHelpXiMaDataSource provideSelfHelpXiMaDataSource() {
    // Throws NullPointerException when the module method returns null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(AppRepositoryModule.INSTANCE.provideSelfHelpXiMaDataSource());
  }
}
