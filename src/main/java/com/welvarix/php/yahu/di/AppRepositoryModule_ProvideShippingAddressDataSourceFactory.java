/*
 * Supplies a ShippingAddressDataSource to Dagger by delegating from get() to the static method,
 * which asks AppRepositoryModule.INSTANCE.
 */
package com.welvarix.php.yahu.di;

import com.welvarix.php.yahu.data.source.interfaces.ShippingAddressDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRepositoryModule_ProvideShippingAddressDataSourceFactory implements Provider {
  @Override
  public ShippingAddressDataSource get() {
    return provideShippingAddressDataSource();
  }

  public static ShippingAddressDataSource provideShippingAddressDataSource() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppRepositoryModule.INSTANCE.provideShippingAddressDataSource());
  }
}
