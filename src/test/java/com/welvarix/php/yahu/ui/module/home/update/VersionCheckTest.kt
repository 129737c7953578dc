package com.welvarix.php.yahu.ui.module.home.update

import android.content.ComponentName
import android.view.View
import android.widget.TextView
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Update check: a newer version in the home tab's basic information is offered in the update dialog; a forced one offers only the update button; the downloader's services are declared. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun aForcedNewerVersionOffersOnlyTheUpdate() {
        main.server.answers["at/v6/getBasicInfo"] = """{"versionInfo":{"plat":"android","version":"3.2.0","force":"Y","title":"新版本",
            "upgrade_context":"修复问题","download_url":"https://dl.example/app.apk"}}"""
        val page = main.tab<HomeFragment>(2).childFragmentManager.single<HomeRecommendFragment>()

        val dialog = (page.childFragmentManager.findFragmentByTag("update") as UpdateFragment).requireView()
        fun text(id: Int) = dialog.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("版本 V3.2.0", "修复问题"), listOf(R.id.updateVersionNameTv, R.id.updateContentTv).map(::text))
        // the cancel and update buttons go with their row
        assertEquals(listOf(false, false, true), listOf(R.id.update_cancel_btn, R.id.update_confirm_btn, R.id.isforce_update_confirm_btn)
            .map { dialog.findViewById<View>(it).isShown })
        // the downloader's two services are declared, the second in a process of its own
        val app = RuntimeEnvironment.getApplication()
        assertEquals(listOf(app.packageName, app.packageName + ":filedownloader"), listOf("SharedMainProcessService", "SeparateProcessService")
            .map { app.packageManager.getServiceInfo(ComponentName(app, "com.liulishuo.filedownloader.services.FileDownloadService$$it"), 0).processName })
    }
}
