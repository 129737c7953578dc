package com.welvarix.yahu.testing

import android.os.Looper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * A data source of the app answered from the test: each call is written down as
 * "name arg1/arg2/..." and answered by [answer] (which throws for a call the job must not make).
 */
inline fun <reified T> fakeOf(calls: MutableList<String>, noinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        val arguments = args ?: emptyArray()
        when (method.name) {
            "toString" -> "fake ${T::class.java.simpleName}"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === arguments[0]
            else -> {
                calls += method.name + " " + arguments.joinToString("/")
                answer(method.name, arguments)
            }
        }
    } as T

/** Rx io work runs in place; the main looper and a collecting scope are at hand. */
class JobRule : ExternalResource() {
    val scope = CoroutineScope(Dispatchers.Main.immediate)

    override fun before() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    override fun after() {
        scope.cancel()
        RxJavaPlugins.reset()
    }

    /** Runs the main looper until nothing is left, work posted by the work it ran included. */
    fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        do looper.idle() while (!looper.isIdle)
    }

    fun <T> collect(flow: Flow<T>): MutableList<T> {
        val seen = mutableListOf<T>()
        scope.launch { flow.collect { seen += it } }
        return seen
    }
}

