/*
 * Supplies Moshi from DataModule.INSTANCE.provideMoshi. The factory has no inputs and no fields,
 * so create returns one shared instance.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideMoshiFactory implements Provider {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static DataModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideMoshi());
  }

  /**
   * The holder delays building the shared factory until create first reads INSTANCE, and class
   * initialisation makes that happen once, even across threads.
   */
  public static final class InstanceHolder {
    static final DataModule_ProvideMoshiFactory INSTANCE = new DataModule_ProvideMoshiFactory();

    private InstanceHolder() {}
  }
}
