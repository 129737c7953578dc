/*
 * Supplies a SelfServiceSecurityCenterDataSource to Dagger, where get() takes no dependencies and
 * delegates to the static method, which asks AppRepositoryModule.INSTANCE.
 */
package com.welvarix.php.yahu.di;

import com.welvarix.php.yahu.data.source.interfaces.SelfServiceSecurityCenterDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRepositoryModule_ProvideSelfServiceSecurityCenterDataSourceFactory implements Provider {
  @Override
  public SelfServiceSecurityCenterDataSource get() {
    return provideSelfServiceSecurityCenterDataSource();
  }

  public static SelfServiceSecurityCenterDataSource provideSelfServiceSecurityCenterDataSource() {
    // A null from the module method fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppRepositoryModule.INSTANCE.provideSelfServiceSecurityCenterDataSource());
  }
}
