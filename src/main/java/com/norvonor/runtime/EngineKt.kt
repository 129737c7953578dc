/*
 * Shared application context; reading it before Engine.init assigns it throws.
 */
package com.norvonor.runtime

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
lateinit var app: Context
