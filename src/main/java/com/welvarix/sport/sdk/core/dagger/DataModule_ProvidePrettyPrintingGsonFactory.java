/*
 * Supplies a Gson from DataModule.INSTANCE.providePrettyPrintingGson. The method takes no inputs,
 * so create hands back one shared, stateless factory kept in InstanceHolder.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvidePrettyPrintingGsonFactory implements Provider {
  @Override
  public Gson get() {
    return providePrettyPrintingGson();
  }

  public static DataModule_ProvidePrettyPrintingGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson providePrettyPrintingGson() {
    // A null Gson from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providePrettyPrintingGson());
  }

  public static final class InstanceHolder {
    static final DataModule_ProvidePrettyPrintingGsonFactory INSTANCE = new DataModule_ProvidePrettyPrintingGsonFactory();

    private InstanceHolder() {}
  }
}
