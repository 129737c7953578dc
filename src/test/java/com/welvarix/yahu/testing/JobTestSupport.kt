package com.welvarix.yahu.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.php.yahu.ui.module.app.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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

/** A data source of the app that the job must not use: a call is written down in [calls] and fails the test. */
inline fun <reified T> none(calls: MutableList<String>): T = fakeOf(calls) { name, _ -> throw AssertionError(name) }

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


/**
 * For tests that boot the manifest's AppApplication (@Config(instrumentedPackages = ["com.welvarix.php.yahu"])):
 * ARouter keeps the application it started with (one a process on a device), so it is pointed at this test's, and
 * the app's domain settings point at [backend] on this machine (by default a port where nothing answers).
 */
fun useTheStartedApp(backend: String = "http://127.0.0.1:9/") {
    for (router in listOf("launcher._ARouter", "core.LogisticsCenter")) {
        Class.forName("com.alibaba.android.arouter.$router").getDeclaredField("mContext").apply { isAccessible = true }
            .set(null, RuntimeEnvironment.getApplication())
    }
    pointTheDomainSettingsAt(backend)
    RepositoryManager.instance = null
}

/** Opens [screen] as its route does, in a test that boots the manifest's AppApplication ([useTheStartedApp]); the one fragment of type [F] it hosts. */
inline fun <reified F : Fragment> screenFragment(screen: Class<out FragmentActivity>): F {
    useTheStartedApp()
    val activity = Robolectric.buildActivity(screen).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity.supportFragmentManager.single()
}

/** Opens the screen the app last started (by a route or an intent), as the system would; null when none was. */
fun openStartedScreen(): Activity? {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
    @Suppress("UNCHECKED_CAST")
    val screen = Class.forName(intent.component!!.className) as Class<out Activity>
    return Robolectric.buildActivity(screen, intent).setup().get()
}

/**
 * The main screen's tabs, for a test that boots the manifest's AppApplication: the app's backend on this machine
 * ([server]) and the job's looper and schedulers ([job]), one rule.
 */
class MainScreenRule : TestRule {
    val server = AppServer()
    val job = JobRule()

    override fun apply(base: Statement, description: Description): Statement = RuleChain.outerRule(server).around(job).apply(base, description)

    /** The fragment of tab [tab] (its main_type extra) of the main screen as the splash opens it, the app's domain settings pointing at [server]. */
    inline fun <reified F : Fragment> tab(tab: Int): F {
        useTheStartedApp(server.url)
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("main_type", tab)).setup().get()
        job.idle()
        return main.supportFragmentManager.single()
    }
}

/** The one fragment of type [F] this manager holds. */
inline fun <reified F : Fragment> FragmentManager.single(): F = fragments.filterIsInstance<F>().single()

/** This view and the views under it, depth first. */
fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

/** The texts of the shown, non-empty TextViews in this view's tree. */
fun View.shownTexts(): List<String> = descendants().filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }

/** A finger's tap at the middle of this shown view, given to its window as the screen would: the view under it that takes touches gets the click. */
fun View.tap() {
    val at = IntArray(2).also { getLocationInWindow(it) }
    val x = at[0] + width / 2f
    val y = at[1] + height / 2f
    val down = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}
