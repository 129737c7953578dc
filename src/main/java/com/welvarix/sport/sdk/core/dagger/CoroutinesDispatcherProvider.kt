/*
 * Bundles coroutine dispatchers so callers can inject replacements. The no-argument constructor
 * maps both computation and default to Dispatchers.Default.
 */
package com.welvarix.sport.sdk.core.dagger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class CoroutinesDispatcherProvider(
	val main: CoroutineDispatcher,
	val computation: CoroutineDispatcher,
	val io: CoroutineDispatcher,
	val default: CoroutineDispatcher
) {
	constructor() : this(
		Dispatchers.Main,
		Dispatchers.Default,
		Dispatchers.IO,
		Dispatchers.Default
	)
}
