package com.welvarix.yahu.testing

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.php.yahu.ui.module.app.main.MainActivity
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.UserCenterPlayerFragment
import com.welvarix.php.yahu.ui.widget.gesturelockview.GestureLockLayout
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
import org.robolectric.shadows.ShadowInstrumentation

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

/**
 * Opens the screen the app last started (by a route or an intent), as the system would: a screen its manifest keeps
 * single in the task (singleTask, singleInstance) that is open gets the intent (onNewIntent); null when none was started.
 */
fun openStartedScreen(): Activity? {
    val app = RuntimeEnvironment.getApplication()
    val intent = shadowOf(app).nextStartedActivity ?: return null
    if ((intent.resolveActivityInfo(app.packageManager, 0)?.launchMode ?: 0) >= ActivityInfo.LAUNCH_SINGLE_TASK) {
        ActivityUtils.getActivityList().firstOrNull { it.javaClass.name == intent.component!!.className }
            ?.let { ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(it, intent); return it }
    }
    @Suppress("UNCHECKED_CAST")
    val screen = Class.forName(intent.component!!.className) as Class<out Activity>
    return Robolectric.buildActivity(screen, intent).setup().get()
}

/** Three seconds for the answers that come back from the server's thread, the main looper run between. */
fun settle() = repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

/**
 * The main screen's tabs, for a test that boots the manifest's AppApplication: the app's backend on this machine
 * ([server]) and the job's looper and schedulers ([job]), one rule. A session a test logs in ends with the test, with
 * what the app cached for it (the wallet categories).
 */
class MainScreenRule : TestRule {
    val server = AppServer()
    val job = JobRule()
    private val session = object : ExternalResource() {
        override fun after() {
            KeyValueUtils.getKeyValue().remove("req_token").remove("user_loginname")
            GlobalCache.getInstance().accountName = null
            GlobalCache.getInstance().clearGameWalletCategories()
        }
    }

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(server).around(job).around(session).apply(base, description)

    /** The player is logged in ("player1", as a login leaves it), until the test ends. */
    fun logIn() {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1").putString("user_loginname", "player1")
        GlobalCache.getInstance().accountName = "player1"
    }

    /** Touches [entry] on a shown screen, as a user's finger does, and opens the screen it starts. */
    fun open(entry: View): FragmentActivity {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        entry.touch()
        job.idle()
        return (openStartedScreen() as FragmentActivity).also { job.idle() }
    }

    /** The fragment of tab [tab] (its main_type extra) of the main screen as the splash opens it, the app's domain settings pointing at [server]. */
    inline fun <reified F : Fragment> tab(tab: Int): F {
        useTheStartedApp(server.url)
        forgetTheLastTap()
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("main_type", tab)).setup().get()
        job.idle()
        return main.supportFragmentManager.single()
    }

    /** The screen a logged-in player ("player1", as a login leaves it) opens by tapping [entry] on the Mine tab's player page. */
    fun openFromTheMineTab(entry: Int): FragmentActivity {
        logIn()
        val page = tab<UserCenterFragment>(4).childFragmentManager.single<UserCenterPlayerFragment>()
        // the player page starts the betting slip's screen by itself
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        page.requireView().findViewById<View>(entry).touch()
        job.idle()
        return openStartedScreen() as FragmentActivity
    }
}

/**
 * Taps as a user makes them, seconds apart: the main looper's clock moves on [millis] (posted and delayed work runs),
 * and `ClickUtils`' last tap, which outlives a test while Robolectric's clock restarts, is forgotten.
 */
fun tapLater(millis: Long = 1000) {
    forgetTheLastTap()
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
}

/** The one fragment of type [F] this manager holds. */
inline fun <reified F : Fragment> FragmentManager.single(): F = fragments.filterIsInstance<F>().single()

/** This view and the views under it, depth first. */
fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

/** The texts of the shown, non-empty TextViews in this view's tree. */
fun View.shownTexts(): List<String> = descendants().filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }

/**
 * Whether this text reads where it lies: its colour and its spans' at least 3:1 (WCAG, large text) against [under], by
 * default the first solid background (a state list's current one) from it up (else the window's white).
 */
fun TextView.reads(under: Int = generateSequence<View>(this) { it.parent as? View }.firstNotNullOfOrNull { v ->
    (v.background?.current as? ColorDrawable)?.color?.takeIf { Color.alpha(it) == 255 } } ?: Color.WHITE): Boolean =
    ((text as? Spanned)?.getSpans(0, text.length, ForegroundColorSpan::class.java).orEmpty().map { it.foregroundColor } + currentTextColor)
        .all { ColorUtils.calculateContrast(it, under) >= 3 }

/** The solid colour this drawable draws now: a colour, a shape's fill, a selector's for the state it is in. */
fun Drawable.solid(): Int? = when (val d = current) {
    is ColorDrawable -> d.color
    is GradientDrawable -> d.color?.defaultColor
    is MaterialShapeDrawable -> d.fillColor?.defaultColor
    else -> null
}

/** The shown texts in this view's tree that don't read where they lie ([reads]). */
fun View.unreadTexts(): List<String> = descendants().filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() && !it.reads() }.map { it.text.toString() }

/** Forgets the last tap the app's tap guard (ClickUtils) saw: it outlives a test while Robolectric's clock restarts. */
fun forgetTheLastTap() {
    Class.forName("com.welvarix.commonlibrary.utils.ClickUtils").getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
}

/** A finger's tap at the middle of this shown view, given to its window as the screen would: the view under it that takes touches gets the click. */
fun View.touch() = press(0)

/** A finger held on the middle of this shown view past the long-press time, then lifted: the view under it gets the long click. */
fun View.longTouch() = press(ViewConfiguration.getLongPressTimeout() + 100L)

/** A finger moving across the middle of this shown view, from [from] to [to] of its width, given to its window as the screen would. */
fun View.swipe(from: Float, to: Float) {
    val at = IntArray(2).also { getLocationInWindow(it) }
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, part: Float) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + width * part, at[1] + height / 2f, 0)
        rootView.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
    }
    send(MotionEvent.ACTION_DOWN, from)
    for (step in 1..10) send(MotionEvent.ACTION_MOVE, from + (to - from) * step / 10)
    send(MotionEvent.ACTION_UP, to)
}

/** A finger dragging this list up, slowly and held still before it lifts, drag after drag (at most 20) until [done]. */
fun View.dragUpUntil(idle: () -> Unit, done: () -> Boolean) {
    val at = IntArray(2).also { getLocationInWindow(it) }
    for (drag in 1..20) {
        if (done()) break
        val down = SystemClock.uptimeMillis()
        for (step in 0..6) rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + 100L * step,
            if (step == 0) MotionEvent.ACTION_DOWN else if (step == 6) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE,
            at[0] + width / 2f, at[1] + height * (0.8f - 0.12f * step.coerceAtMost(5)), 0))
        idle()
    }
    settle()
}

/** A finger's press at the middle of this shown view, held [hold] ms before it lifts. */
private fun View.press(hold: Long) {
    // the finger first scrolls the page (and any list) it lies in until the view shows, as far as they scroll: the
    // scrolling parents are asked to show it, and a page that moves only under a drag (a collapsing header) is dragged up
    requestRectangleOnScreen(Rect(0, 0, width, height), true)
    shadowOf(Looper.getMainLooper()).idle()
    check(isShown && width > 0 && height > 0) { "no finger reaches $this: not shown or no size (${width}x$height)" }
    val strip = 8 * resources.displayMetrics.density
    check(width >= strip && height >= strip || showsText()) { "no finger finds $this: a ${width}x$height strip that shows no text" }
    val at = IntArray(2).also { getLocationInWindow(it) }
    val seen = Rect()
    for (drag in 1..10) {
        // dragged until its middle shows: not below the window, nor below the page's end under a bar (the main tab bar)
        if (getGlobalVisibleRect(seen) && at[1] + height / 2 in seen.top until seen.bottom) break
        rootView.drag((at[0] + width / 2f).coerceIn(0f, rootView.width - 1f), rootView.height * 3 / 4f, rootView.height / 4f)
        getLocationInWindow(at)
    }
    val x = at[0] + width / 2f
    val y = at[1] + height / 2f
    check(x >= 0 && y >= 0 && x < rootView.width && y < rootView.height) { "no finger reaches $this: its middle ($x, $y) lies outside the window" }
    forgetTheLastTap()
    val down = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        if (action == MotionEvent.ACTION_UP && hold > 0) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(hold))
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Whether this view or a shown view under it shows a text: Robolectric measures a text by its characters, so a text's
 * width is no finger's measure. Under 8dp anything else is no target, an image too (an unsized one is 1x1 px).
 */
private fun View.showsText(): Boolean = descendants().any { it.isShown && it is TextView && it.text.isNotEmpty() }

/** A finger's slow drag from [fromY] to [toY] at [x] of this window, held still before it lifts (no fling). */
private fun View.drag(x: Float, fromY: Float, toY: Float) {
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, at: Long, y: Float) = MotionEvent.obtain(down, down + at, action, x, y, 0).also { dispatchTouchEvent(it) }.recycle()
    send(MotionEvent.ACTION_DOWN, 0, fromY)
    for (step in 1..10) send(MotionEvent.ACTION_MOVE, step * 50L, fromY + (toY - fromY) * step / 10)
    send(MotionEvent.ACTION_MOVE, 1000, toY)
    send(MotionEvent.ACTION_UP, 1000, toY)
    shadowOf(Looper.getMainLooper()).idle()
}

/** A finger joining this gesture lock's dots [dots] in one stroke. */
fun GestureLockLayout.draw(vararg dots: Int) {
    val start = SystemClock.uptimeMillis()
    fun touch(action: Int, dot: Int) {
        val child = getChildAt(dot)
        dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, (child.left + child.right) / 2f, (child.top + child.bottom) / 2f, 0))
    }
    touch(MotionEvent.ACTION_DOWN, dots.first())
    dots.drop(1).forEach { touch(MotionEvent.ACTION_MOVE, it) }
    touch(MotionEvent.ACTION_UP, dots.last())
    val looper = shadowOf(Looper.getMainLooper())
    do looper.idle() while (!looper.isIdle)
}
