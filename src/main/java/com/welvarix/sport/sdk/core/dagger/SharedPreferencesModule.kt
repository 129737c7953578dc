/*
 * Supplies the single preferences file from which the token data source is built.
 */
package com.welvarix.sport.sdk.core.dagger

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

@Module
internal object SharedPreferencesModule {
    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences {
        // Using applicationContext keeps the preferences from holding whatever shorter-lived
        // context was injected.
        return context.applicationContext.getSharedPreferences("Sdk_PREF", Context.MODE_PRIVATE)
    }
}
