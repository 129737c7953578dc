package com.welvarix.php.yahu

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.welvarix.php.yahu.ui.module.app.main.MainActivity
import com.welvarix.php.yahu.ui.module.app.splash.SplashActivity
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.pointTheDomainSettingsAt
import com.welvarix.yahu.testing.touch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Starts the app as a person would (the README's start command; not part of the test suite):
 * Robolectric boots the manifest's Application, the stand-in backend answers on 127.0.0.1, the
 * launcher activity (the splash) opens, the guide is passed through its entrance button when it
 * shows, and the main screen is reached, then its home tab is shown. Each screen's activity, fragments and visible texts are
 * printed, and each is saved as a PNG under target/app-start/.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {

    private val app get() = RuntimeEnvironment.getApplication()
    private val out = File("target/app-start").apply { mkdirs() }

    @Test
    fun start() {
        val backend = BackendStandIn.start()
        try {
            shadowOf(app).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE
            )
            // the app's domain settings point at the stand-in backend on this machine
            pointTheDomainSettingsAt(backend.baseUrl())

            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
            var step = 1
            settle()
            show(activity, step++)
            while (activity !is MainActivity) {
                // the guide goes on when its entrance button is tapped
                activity.findViewById<View>(R.id.guide_entrance_ib)?.takeIf { it.isShown }?.touch()
                val next = waitForNextActivity() ?: error("${activity.javaClass.name} opened no other screen")
                @Suppress("UNCHECKED_CAST")
                val screen = Class.forName(next.component!!.className) as Class<out Activity>
                activity = Robolectric.buildActivity(screen, next).setup().get()
                settle()
                show(activity, step++)
            }
            // then the home tab, as a tap on it shows it
            activity.findViewById<ViewGroup>(R.id.main_tab_bar).getChildAt(2).touch()
            settle()
            show(activity, step)
        } finally {
            backend.stop()
        }
    }

    /** Steps the main looper while the app's network threads answer, until a screen is started. */
    private fun waitForNextActivity(): Intent? {
        repeat(60) {
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        return null
    }

    private fun settle() {
        repeat(10) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
    }

    private fun show(activity: Activity, step: Int) {
        println("== screen $step: ${activity.javaClass.name}")
        if (activity is FragmentActivity) fragments(activity.supportFragmentManager, "   ")
        val texts = mutableListOf<String>()
        texts(activity.window.decorView, texts)
        println("   visible texts: " + texts.joinToString(" | "))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(out, "$step-${activity.javaClass.simpleName}.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${png.path}")
    }

    private fun fragments(manager: FragmentManager, indent: String) {
        for (fragment in manager.fragments) {
            val state = if (fragment.isVisible && fragment.view?.let(::onScreen) == true) "shown" else "not shown"
            println("$indent${fragment.javaClass.name} ($state)")
            fragments(fragment.childFragmentManager, "$indent   ")
        }
    }

    /** Shown and within the screen (a pager's other pages are laid out beside it). */
    private fun onScreen(view: View) = view.isShown && view.getGlobalVisibleRect(Rect())

    private fun texts(view: View, into: MutableList<String>) {
        if (!onScreen(view)) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString().trim()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
    }
}
