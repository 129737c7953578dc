/*
 * Supplies SharedPreferences by passing the Context from its provider to
 * SharedPreferencesModule.INSTANCE.provideSharedPreferences. The Context is fetched on every get,
 * and whether the same preferences object comes back each time is decided by that module method.
 */
package com.welvarix.sport.sdk.core.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SharedPreferencesModule_ProvideSharedPreferencesFactory implements Provider {
  private final Provider<Context> contextProvider;

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  private SharedPreferencesModule_ProvideSharedPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SharedPreferencesModule_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    // A null return from the module method becomes a NullPointerException instead of a null
    // SharedPreferences at the injection site.
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideSharedPreferences(context));
  }
}
