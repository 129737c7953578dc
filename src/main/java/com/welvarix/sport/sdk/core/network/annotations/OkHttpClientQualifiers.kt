/*
 * Each annotation names one OkHttpClient binding. A provider and every injection point must carry
 * the same one, or the clients clash as duplicate bindings.
 */
package com.welvarix.sport.sdk.core.network.annotations

import javax.inject.Qualifier

/** Dagger qualifiers of the SDK's OkHttp clients, one for each interceptor set. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthInterceptorForAppOkHttpClient

/**
 * BINARY retention keeps the annotation in class files for the annotation processor but not for
 * runtime reflection.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthInterceptorForBTIOkHttpClient

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthInterceptorForFBOkHttpClient

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthInterceptorForIMOkHttpClient

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthInterceptorForOBOkHttpClient

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class KeepCookieInterceptorOkHttpClient

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class WithoutTokenInterceptorOkHttpClient
