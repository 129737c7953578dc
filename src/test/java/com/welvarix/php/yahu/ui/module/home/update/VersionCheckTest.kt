package com.welvarix.php.yahu.ui.module.home.update

import android.app.Application
import android.content.ComponentName
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.homepage.VersionCheckResponse
import com.welvarix.php.yahu.data.source.interfaces.ForumAppDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.LogoutDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo
import com.welvarix.php.yahu.data.source.repository.app.AppRepository
import com.welvarix.php.yahu.data.source.repository.app.AppService
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import com.welvarix.php.yahu.ui.module.app.AppUpdateSharedEvents
import com.welvarix.php.yahu.ui.module.navigator.NavigatorEffect
import com.welvarix.php.yahu.ui.module.navigator.NavigatorViewModel
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalOrderSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppUiEvent
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import com.welvarix.yahu.testing.none
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Update check: a newer version from the app's service is shown (a forced one offers only the grant button) and handed to the downloader (forced or not; its services are declared); no new version says it is up to date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VersionCheckTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private var answer = """{"code":"10000","data":{"versionInfo":{"plat":"android","version":"3.2.0","force":"Y","title":"新版本",
        "upgrade_context":"修复问题","download_url":"https://dl.example/app.apk"}}}"""

    private val repository by lazy { object : AppRepository() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any?> getApiService(service: Class<T>): T = fakeOf<AppService>(calls) { _, _ ->
            Flowable.just(Gson().fromJson<ResponseInfo<VersionCheckResponse>>(answer, object : TypeToken<ResponseInfo<VersionCheckResponse>>() {}.type))
        } as T
    } }

    @Test
    fun aNewerVersionIsShownAndHandedToTheDownloaderElseUpToDate() {
        KeyValueUtils.init(RuntimeEnvironment.getApplication(), KeyValueType.ALL, "at")
        val updates = AppUpdateSharedEvents()
        val viewModel = NavigatorViewModel(none<UserInfoDataSource>(calls), none<GamePlatBalanceDataSource>(calls), none<LogoutDataSource>(calls), repository,
            none<ForumAppDataSource>(calls), WithdrawalPasswordSharedEvents(), AuthSharedEvents(), WithdrawalOrderSharedEvents(),
            UserProfileSharedEvents(), PlayerInfoSharedEvents(), updates)
        val effects = job.collect(viewModel.effects)
        val downloads = job.collect(updates.downloads)
        val toasts = job.collect(viewModel.events)
        job.idle()

        viewModel.checkUpdate()
        job.idle()
        val version = (effects.single() as NavigatorEffect.NewVersion).version!!
        assertEquals(listOf("3.2.0", "新版本", "修复问题"), listOf(version.versionName, version.title, version.updateContent))
        assertEquals(true to true, version.isAndroid to version.isForce)
        assertEquals(listOf(AppUpdateSharedEvents.UpdateDownload("3.2.0", true, "https://dl.example/app.apk")), downloads)
        // the downloader's two services are declared, the second in a process of its own
        val app = RuntimeEnvironment.getApplication()
        assertEquals(listOf(app.packageName, app.packageName + ":filedownloader"), listOf("SharedMainProcessService", "SeparateProcessService")
            .map { app.packageManager.getServiceInfo(ComponentName(app, "com.liulishuo.filedownloader.services.FileDownloadService$$it"), 0).processName })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = UpdateFragment.newInstance(version) {}.also { it.show(host.supportFragmentManager, null) }
        job.idle()
        val shown = dialog.requireView()
        assertEquals("版本 V3.2.0", shown.findViewById<TextView>(R.id.updateVersionNameTv).text.toString())
        assertEquals(View.GONE to View.VISIBLE,
            shown.findViewById<View>(R.id.cl_confirm_cancel).visibility to shown.findViewById<View>(R.id.isforce_update_confirm_btn).visibility)

        answer = """{"code":"10000","data":{}}"""
        viewModel.checkUpdate()
        job.idle()
        assertEquals(listOf(AppUiEvent.ToastRes(R.string.version_is_up_to_date)), toasts)
        assertEquals(1 to 1, effects.size to downloads.size)
        assertEquals(false, viewModel.loading.value)
    }
}
