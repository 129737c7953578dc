package com.welvarix.php.yahu.ui.module.navigator

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.ForumAppDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.LogoutDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.repository.app.AppRepository
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import com.welvarix.php.yahu.ui.module.app.AppUpdateSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalOrderSharedEvents
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Side drawer: the player card shows level, balance and how complete the profile is; the balance refreshes; logging out
 * closes the drawer, and after the logout event the next player's info fills the card again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigatorViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()

    private fun player(json: String) = Gson().fromJson(json, UserInfo::class.java)
    private val users = fakeOf<UserInfoDataSource>(calls) { _, _ ->
        Flowable.just(player("""{"loginname":"player1","viplevel":3,"levelCode":"L3","credit":120.5,"phone":"138****8000",
            "accountName":"Li Lei","tkPassword":"0","availableBankList":[]}"""))
    }
    private val balances = fakeOf<GamePlatBalanceDataSource>(calls) { _, _ -> Flowable.just("99.00") }
    private val logouts = fakeOf<LogoutDataSource>(calls) { _, _ -> Flowable.just<Any>(Any()) }
    private val forum = fakeOf<ForumAppDataSource>(calls) { name, _ -> throw AssertionError(name) }

    @Test
    fun theCardShowsTheProfileAndALogoutLetsTheNextPlayerFillIt() {
        val auth = AuthSharedEvents()
        val playerInfo = PlayerInfoSharedEvents()
        val viewModel = NavigatorViewModel(users, balances, logouts, AppRepository(), forum, WithdrawalPasswordSharedEvents(), auth,
            WithdrawalOrderSharedEvents(), UserProfileSharedEvents(), playerInfo, AppUpdateSharedEvents())
        val effects = job.collect(viewModel.effects)
        job.idle()

        viewModel.getAccountInformation()
        viewModel.commitRefreshMainAccountBal()
        job.idle()
        assertEquals(NavigatorUserPortrait("V3", "L3", "player1", null, "120.5", "60%"), viewModel.userPortrait.value)
        assertEquals(true, viewModel.isSetWithdrawalPassword)
        assertEquals(listOf(NavigatorEffect.Balance("99.00")), effects)

        playerInfo.emitUserInfoLoaded(player("""{"loginname":"ignored","viplevel":1}"""))
        job.idle()
        assertEquals("player1", viewModel.userPortrait.value!!.username)

        viewModel.logout()
        job.idle()
        auth.emitLogout()
        job.idle()
        playerInfo.emitUserInfoLoaded(player("""{"loginname":"player2","viplevel":0,"credit":0,"emailStr":"p2@mail.cn"}"""))
        job.idle()
        assertEquals(listOf(NavigatorEffect.CloseDrawer, NavigatorEffect.LogoutSuccess), effects.drop(1))
        assertEquals(false, viewModel.isSetWithdrawalPassword)
        assertEquals(NavigatorUserPortrait("V0", null, "player2", null, "0.0", "20%"), viewModel.userPortrait.value)
    }
}
