/*
 * Loads a generated 40×40 PNG from a local HTTP server into the deposit QR preview dialog,
 * long-presses the image, and checks both the toast and the file written to external storage. The
 * server starts before the dialog asks for the image and stops in the finally block. idleUntil
 * drives the main looper between background steps until each stage is reached. The URL is passed
 * with surrounding spaces, so the load only succeeds if the dialog accepts them.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.welvarix.commonlibrary.utils.Utils
import com.sun.net.httpserver.HttpServer
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.longTouch
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** Deposit QR preview: the QR image loads from its URL, and a long press on it saves it to the gallery (Coil). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DepositAlipayQrcodePreviewDialogTest {

    /**
     * Polls done() and runs the queued main-looper tasks between polls. The deadline is checked
     * before each idle, so a stage that never arrives fails after about 10 seconds with its own
     * message.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting until $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets the network and decode threads advance between passes.
            Thread.sleep(20)
        }
    }

    @Test
    fun aLongPressOnTheLoadedQrCodeSavesItToTheGallery() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/qr.png") { exchange ->
            exchange.responseHeaders.add("Content-Type", "image/png")
            // The exact body length lets the client read the whole PNG and stop.
            exchange.sendResponseHeaders(200, png.size.toLong())
            // Closing the body with use ends the exchange.
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
        try {
            Utils.init(RuntimeEnvironment.getApplication())
            // The save writes under external storage, which has to be reported as mounted.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val dialog = DepositAlipayQrcodePreviewDialog.newInstance(" http://127.0.0.1:${server.address.port}/qr.png ")
            dialog.show(activity.supportFragmentManager, "deposit_alipay_qr_preview")
            // Commits the show transaction so the dialog's views exist before findViewById.
            shadowOf(Looper.getMainLooper()).idle()
            val preview = dialog.requireDialog().findViewById<ImageView>(R.id.iv_preview)

            // Long-clickability is the signal that the image has arrived.
            idleUntil("the QR image has loaded") { preview.isLongClickable }
            preview.longTouch()
            idleUntil("the save has ended") { ShadowToast.getTextOfLatestToast() != null }

            assertEquals("已保存至相册", ShadowToast.getTextOfLatestToast())
            // orEmpty covers listFiles returning null when the folder was never created. The
            // joined names become the failure message.
            val saved = File(Environment.getExternalStorageDirectory(), "ae").listFiles().orEmpty()
            assertTrue(saved.joinToString(), saved.any { it.name.startsWith("deposit_qr_") && it.length() > 0 })
        } finally {
            // Stopping in finally, with no grace delay, frees the port even when an assertion
            // fails.
            server.stop(0)
        }
    }
}
