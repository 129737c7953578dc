package com.welvarix.php.yahu.ui.module.moment.dynamic.publish

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.screenFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Publishing a dynamic (J57) as its route opens it: a picture from the album makes it a picture post (grid shown, pictures and a vote allowed, no video). */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the component tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class DynamicPublishScreenTest {

    @Test
    fun aPictureFromTheAlbumMakesAPicturePost() {
        val fragment = screenFragment<DynamicPublishFragment>(DynamicPublishActivity::class.java)
        val picture = File(fragment.requireContext().cacheDir, "album.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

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
