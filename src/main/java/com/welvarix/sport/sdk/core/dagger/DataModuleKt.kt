/*
 * Holds the @Named keys that link each Retrofit and service provider to the parameters that
 * consume it.
 */
@file:JvmName("DataModuleKt")

package com.welvarix.sport.sdk.core.dagger

internal const val GsonConverterForIMRetrofit = "GsonConverterForIMRetrofit"

internal const val GsonConverterForOBRetrofit = "GsonConverterForOBRetrofit"

internal const val GsonConverterForBTIRetrofit = "GsonConverterForBTIRetrofit"

internal const val GsonConverterForNIMRetrofit = "GsonConverterForNIMRetrofit"

internal const val GsonConverterForFBRetrofit = "GsonConverterForFBRetrofit"

internal const val GsonConverterForAppRetrofit = "GsonConverterForAppRetrofit"

/**
 * Its value differs from its name; only the value counts when Dagger matches bindings.
 */
internal const val AESConverterForAppRetrofit = "AESConverterForAppServiceRetrofit"

internal const val Base64ConverterForOBRetrofit = "Base64ConverterForOBRetrofit"

/**
 * Consumed by provideServiceLocator for the app service proxies.
 */
internal const val AppApiGsonConverter = "AppApiGsonConverter"

internal const val AppApiAESConverter = "AppApiAESConverter"

internal const val IMApiGsonConverter = "IMApiGsonConverter"

internal const val FBApiGsonConverter = "FBApiGsonConverter"

internal const val BTIApiGsonConverter = "BTIApiGsonConverter"

internal const val NIMApiGsonConverter = "NIMApiGsonConverter"

internal const val OBApiGsonConverter = "OBApiGsonConverter"

internal const val OBApiBase64Converter = "OBApiBase64Converter"
