/*
 * Three Robolectric tests of the head-image screen, each opened through its ARouter route. The
 * first drives the permission flow: it registers a camera permission group for the settings prompt
 * to name, clears the cached camera flag, taps the album button, accepts the explanation, feeds a
 * denial back by hand and declines the settings prompt, then checks the toast and the flag. The
 * other two share pageWithAnAlbumPicture, which gets past the permissions and returns a small PNG
 * as the album's result. They differ only in which server call is refused, and each expects that
 * refusal's message as the toast. Between steps, idle() drains the main looper so posted dialog
 * and result work runs before the next check.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.dialog.VisitGalleryPermissionDialog
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.AppServer
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.settle
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import com.welvarix.yahu.testing.useTheStartedApp
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Choosing an avatar from the album (the head-image screen as its route opens it): the camera is asked for after the app's own explanation; denied for good, the app offers the settings, and declining that tells what was refused. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class HeadImagePermissionTest {

    @get:Rule val server = AppServer()

    /**
     * Runs the main looper's due tasks, so UI work posted by taps and results has happened before
     * the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aCameraDeniedForGoodEndsInTheSettingsPromptAndTheRefusal() {
        useTheStartedApp()
        // the system's camera group, which the settings prompt names (Robolectric registers no platform groups)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            name = Manifest.permission_group.CAMERA
            // getIdentifier returns 0 when the framework has no such string, which would leave the
            // group without a label.
            labelRes = app.resources.getIdentifier("permgrouplab_camera", "string", "android")
        })
        // Starting with no recorded grant makes the album tap go through the permission request;
        // the last assertion checks that the denial kept it false.
        GlobalCache.getInstance().hasGainCameraPermission = false
        ARouter.getInstance().build("/setting/personalHeadImage").navigation()
        val screen = openStartedScreen() as HeadImageActivity
        idle()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<HeadImageFragment>().single()
        // the avatars' grid fills the page between the album button and the preview above the set button
        val page = fragment.requireView()
        // The set button's bottom edge lies on the container's bottom.
        assertEquals(page.findViewById<View>(R.id.container_rl).height, page.findViewById<View>(R.id.head_setup_tv).bottom)
        // The pair is built bottom-to-top so that it matches: the grid's bottom meets the
        // preview's top, and its top meets the album button's bottom.
        assertEquals(page.findViewById<View>(R.id.head_selected_sdv).top to page.findViewById<View>(R.id.head_choose_from_album_tv).bottom,
            page.findViewById<View>(R.id.head_choose_rv).let { it.bottom to it.top })

        fragment.requireView().findViewById<View>(R.id.head_choose_from_album_tv).touch()
        idle()
        // The non-null cast fails the test if nothing is under that tag or the fragment is of
        // another type.
        val explain = fragment.childFragmentManager.findFragmentByTag("PermissionXRationaleDialogFragment") as VisitGalleryPermissionDialog
        assertEquals(screen.getString(R.string.qmh_want_visit_your_photo), explain.tvTitle.text.toString())
        assertEquals(View.GONE, explain.statusIv.visibility)

        // "ok" asks the system; the user denies, and the system will not ask again
        explain.tvRight.touch()
        idle()
        // The shadow only records the request; the system's answer is supplied by hand two lines
        // down with the same request code.
        val asked = shadowOf(screen).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked.requestedPermissions)
        // No rationale flag is set on the shadow, so this denial counts as permanent, which leads
        // to the settings prompt instead of a second explanation.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()

        val settingsPrompt = ShadowDialog.getLatestDialog()
        // These view ids come from PermissionX's own default dialog layout, not from the app's
        // resources.
        assertEquals(screen.getString(R.string.you_need_goto_setting_open), settingsPrompt.findViewById<TextView>(com.permissionx.guolindev.R.id.messageText).text.toString())
        settingsPrompt.findViewById<View>(com.permissionx.guolindev.R.id.negativeBtn).touch()
        idle()
        // The refused permissions appear in Kotlin's list form, so a single camera permission
        // reads as [android.permission.CAMERA].
        assertEquals("您拒绝了如下权限：[${Manifest.permission.CAMERA}]", ShadowToast.getTextOfLatestToast())
        assertEquals(false, GlobalCache.getInstance().hasGainCameraPermission)
    }

    /** The head-image page, as its route opens it, with a picture the album gave back. */
    private fun pageWithAnAlbumPicture(): View {
        // Unlike the camera test, this one passes the server's URL, since the set button's upload
        // and update calls must reach it.
        useTheStartedApp(server.url)
        val app = RuntimeEnvironment.getApplication()
        GlobalCache.getInstance().hasGainCameraPermission = true
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Registers 10000 total, free and available blocks for the pictures directory, so a
        // free-space query there gets these numbers.
        ShadowStatFs.registerStats(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), 10000, 10000, 10000)
        ARouter.getInstance().build("/setting/personalHeadImage").navigation()
        val screen = openStartedScreen() as HeadImageActivity
        idle()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<HeadImageFragment>().single().requireView()
        page.findViewById<View>(R.id.head_choose_from_album_tv).touch()
        idle()
        // the album gives back a picture
        val picture = Uri.parse("content://media/external/images/media/7")
        // An 8x8 bitmap compressed to PNG gives real image bytes for the content resolver to hand
        // back for the Uri.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(png.toByteArray()))
        // Answers the intent started for result with RESULT_OK and the picture's Uri, as the album
        // would; the call fails if nothing was started for result.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picture))
        idle()
        return page
    }

    @Test
    fun anAlbumPictureWhoseUploadTheServerRefusesIsReported() {
        val page = pageWithAnAlbumPicture()
        // The refusal is registered only after the picture is in place and before the tap, so the
        // upload meets it, and its text is what the toast must show.
        server.refusals["api/friend/upload/1.0/upload"] = "图片过大"
        tapLater()
        page.findViewById<View>(R.id.head_setup_tv).touch()
        settle()

        assertEquals("图片过大", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUploadedPictureTheServerRefusesAsThePortraitIsReported() {
        val page = pageWithAnAlbumPicture()
        // Here the upload succeeds and returns an absolutePath, so the flow reaches the portrait
        // update, and that refusal is the one expected in the toast.
        server.answers["api/friend/upload/1.0/upload"] = """{"fileName":"a.png","videoImg":"","absolutePath":"http://img/a.png"}"""
        server.refusals["api/friend/user/1.0/update"] = "头像审核未通过"
        tapLater()
        page.findViewById<View>(R.id.head_setup_tv).touch()
        settle()

        assertEquals("头像审核未通过", ShadowToast.getTextOfLatestToast())
    }
}
