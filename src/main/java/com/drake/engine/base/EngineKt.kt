/*
 * Process-wide Context; reading it before assignment throws UninitializedPropertyAccessException.
 */
@file:JvmName("EngineKt")

package com.drake.engine.base

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
lateinit var app: Context
