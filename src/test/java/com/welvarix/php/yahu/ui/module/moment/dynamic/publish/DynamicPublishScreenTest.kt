package com.welvarix.php.yahu.ui.module.moment.dynamic.publish

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.yahu.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Publishing a dynamic (J57) as its route opens it: a picture from the album makes it a picture post (grid shown, pictures and a vote allowed, no video). */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the component tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class DynamicPublishScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // ARouter keeps the application it started with (one a process on a device); each test has its own
        for (router in listOf("launcher._ARouter", "core.LogisticsCenter")) {
            Class.forName("com.alibaba.android.arouter.$router").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        }
        KeyValueUtils.getKeyValue().putString("remoteMainApiUrl", "http://127.0.0.1:9/")
        KeyValueUtils.getKeyValue().putString("remoteMomentMainApiUrl", "http://127.0.0.1:9/")
    }

    @Test
    fun aPictureFromTheAlbumMakesAPicturePost() {
        val activity = Robolectric.buildActivity(DynamicPublishActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<DynamicPublishFragment>().single()
        val picture = File(app.cacheDir, "album.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        // what the album hands back to the picker's request
        @Suppress("DEPRECATION")
        fragment.onActivityResult(188, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        shadowOf(Looper.getMainLooper()).idle()
        val screen = fragment.requireView()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.publish_images_rv).visibility)
        assertEquals(listOf(true, false, true),
            listOf(R.id.publish_picture_tv, R.id.publish_video_iv, R.id.publish_vote_iv).map { screen.findViewById<View>(it).isEnabled })
    }
}
