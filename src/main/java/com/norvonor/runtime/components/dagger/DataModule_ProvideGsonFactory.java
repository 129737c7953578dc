package com.norvonor.runtime.components.dagger;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideGsonFactory {
  public static Gson provideGson() {
    // The Gson instance comes from the shared DataModule.INSTANCE.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createGson());
  }
}
