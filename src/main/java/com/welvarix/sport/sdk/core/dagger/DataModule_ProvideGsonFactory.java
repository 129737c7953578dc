/*
 * Supplies Gson for injection from DataModule.INSTANCE.provideGson, and needs no other
 * dependencies.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideGsonFactory implements Provider {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static DataModule_ProvideGsonFactory create() {
    // With no state to hold, create hands back one shared factory.
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideGson());
  }

  /**
   * The holder class is initialised on first access to INSTANCE, so the shared factory is built
   * lazily and once.
   */
  public static final class InstanceHolder {
    static final DataModule_ProvideGsonFactory INSTANCE = new DataModule_ProvideGsonFactory();

    private InstanceHolder() {
    }
  }
}
