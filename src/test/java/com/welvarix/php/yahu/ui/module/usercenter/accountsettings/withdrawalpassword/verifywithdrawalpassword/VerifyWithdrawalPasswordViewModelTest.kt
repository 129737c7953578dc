package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword

import android.app.Application
import android.os.Looper
import com.welvarix.php.yahu.data.source.interfaces.WithdrawalPasswordDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Checking the current withdrawal password: each wrong entry uses one of four chances; the right one goes on with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class VerifyWithdrawalPasswordViewModelTest {

    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() {
        scope.cancel()
        RxJavaPlugins.reset()
    }

    @Test
    fun wrongEntriesCountDownTheChancesAndTheRightOneIsPassedOn() {
        val asked = mutableListOf<String>()
        val dataSource = Proxy.newProxyInstance(
            WithdrawalPasswordDataSource::class.java.classLoader, arrayOf(WithdrawalPasswordDataSource::class.java)
        ) { _, method, args ->
            assertEquals("verifyWithdrawalCode", method.name)
            val code = args[0] as String
            asked += code
            if (code == "135790") Flowable.just(NullData.getInstance()) else Flowable.error<NullData>(RuntimeException("wrong"))
        } as WithdrawalPasswordDataSource
        val viewModel = VerifyWithdrawalPasswordViewModel(dataSource)
        val effects = mutableListOf<VerifyWithdrawalPasswordEffect>()
        scope.launch { viewModel.effects.collect { effects += it } }

        listOf("111111", "222222", "135790").forEach {
            viewModel.verifyCurrentWithdrawalPassword(it)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("111111", "222222", "135790"), asked)
        assertEquals(
            listOf(
                VerifyWithdrawalPasswordEffect.VerifyFailure(3),
                VerifyWithdrawalPasswordEffect.VerifyFailure(2),
                VerifyWithdrawalPasswordEffect.SuccessfullyVerified("135790"),
            ),
            effects
        )
    }
}
