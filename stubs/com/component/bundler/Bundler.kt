// Stand-in for Bundler (relocated to com.component.bundler; no registry serves it under this
// package), written from the app's calls: makes Intents, puts "key" to value pairs into their
// extras with the putter for the value's type, gives a Fragment its arguments as an Intent, and
// reads a required argument lazily (bundleNonNull). The app reaches the same things under several
// names: Bundler.b()/createIntent(), createIntent()/newIntent()/intentOf() make an Intent;
// Bundler.d/put/putExtra(intent, pair) and Intent.putExtra/putArgument/putExtraPair(pair) put a
// pair; Fragment.argumentsIntent()/asIntent()/a() wrap the arguments.
package com.component.bundler

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

object Bundler {
    @JvmStatic
    fun b(): Intent = Intent()

    @JvmStatic
    fun createIntent(): Intent = Intent()

    @JvmStatic
    fun d(intent: Intent, pair: Pair<String, Any?>): Intent = intent.putExtraOf(pair)

    @JvmStatic
    fun put(intent: Intent, pair: Pair<String, Any?>): Intent = intent.putExtraOf(pair)

    @JvmStatic
    fun putExtra(intent: Intent, pair: Pair<String, Any?>): Intent = intent.putExtraOf(pair)
}

/** Builds an Intent's extras: `+("key" to value)` puts one pair. */
class IntentBuilder(val intent: Intent) {
    operator fun Pair<String, Any?>.unaryPlus() {
        intent.putExtraOf(this)
    }
}

fun intentOf(): Intent = Intent()

fun intentOf(block: IntentBuilder.() -> Unit): Intent = IntentBuilder(Intent()).apply(block).intent

fun createIntent(): Intent = Intent()

fun newIntent(): Intent = Intent()

fun Intent.putExtra(pair: Pair<String, Any?>): Intent = putExtraOf(pair)

fun Intent.putArgument(pair: Pair<String, Any?>): Intent = putExtraOf(pair)

fun Intent.putExtraPair(pair: Pair<String, Any?>): Intent = putExtraOf(pair)

/** The Fragment's arguments as the extras of an Intent (none when it has no arguments). */
fun Fragment.argumentsIntent(): Intent = Intent().apply { arguments?.let { putExtras(it) } }

fun Fragment.asIntent(): Intent = argumentsIntent()

fun Fragment.a(): Intent = argumentsIntent()

/** The argument [key] of this Fragment, read on first use; throws if it is missing. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Fragment.bundleNonNull(key: String): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    @Suppress("DEPRECATION")
    val value = arguments?.get(key)
    checkNotNull(value) { "argument \"$key\" is missing" } as T
}

@Suppress("UNCHECKED_CAST")
private fun Intent.putExtraOf(pair: Pair<String, Any?>): Intent {
    val (key, value) = pair
    when (value) {
        null -> putExtra(key, null as String?)
        is String -> putExtra(key, value)
        is Int -> putExtra(key, value)
        is Long -> putExtra(key, value)
        is Boolean -> putExtra(key, value)
        is Float -> putExtra(key, value)
        is Double -> putExtra(key, value)
        is Short -> putExtra(key, value)
        is Byte -> putExtra(key, value)
        is Char -> putExtra(key, value)
        is CharSequence -> putExtra(key, value)
        is Bundle -> putExtra(key, value)
        is Parcelable -> putExtra(key, value)
        is IntArray -> putExtra(key, value)
        is LongArray -> putExtra(key, value)
        is BooleanArray -> putExtra(key, value)
        is FloatArray -> putExtra(key, value)
        is DoubleArray -> putExtra(key, value)
        is ByteArray -> putExtra(key, value)
        is CharArray -> putExtra(key, value)
        is ShortArray -> putExtra(key, value)
        is Array<*> -> when {
            value.isArrayOf<String>() -> putExtra(key, value as Array<String>)
            value.isArrayOf<Parcelable>() -> putExtra(key, value as Array<Parcelable>)
            value.isArrayOf<CharSequence>() -> putExtra(key, value as Array<CharSequence>)
            else -> putExtra(key, value as Serializable)
        }
        is Serializable -> putExtra(key, value)
        else -> throw IllegalArgumentException("extra \"$key\" has a type an Intent cannot hold: ${value.javaClass.name}")
    }
    return this
}
