/*
 * Supplies the base URL, OkHttp and Retrofit setup, and an environment name.
 */
package com.welvarix.sport.sdk.core.network

import okhttp3.OkHttpClient

import retrofit2.Retrofit

interface HttpConfig {
    fun baseUrl(): String
    fun configHttp(builder: OkHttpClient.Builder)
    fun configRetrofit(okHttpClient: OkHttpClient, builder: Retrofit.Builder): Boolean
    fun environment(): String
}
