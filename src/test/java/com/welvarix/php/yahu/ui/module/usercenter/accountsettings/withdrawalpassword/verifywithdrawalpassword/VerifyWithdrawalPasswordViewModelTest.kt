package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword

import android.app.Application
import com.welvarix.php.yahu.data.source.interfaces.WithdrawalPasswordDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Checking the current withdrawal password: each wrong entry uses one of four chances; the right one goes on with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class VerifyWithdrawalPasswordViewModelTest {

    @get:Rule val job = JobRule()

    @Test
    fun wrongEntriesCountDownTheChancesAndTheRightOneIsPassedOn() {
        val asked = mutableListOf<String>()
        val dataSource = fakeOf<WithdrawalPasswordDataSource>(asked) { _, args ->
            if (args[0] == "135790") Flowable.just(NullData.getInstance()) else Flowable.error<NullData>(RuntimeException("wrong"))
        }
        val viewModel = VerifyWithdrawalPasswordViewModel(dataSource)
        val effects = job.collect(viewModel.effects)

        listOf("111111", "222222", "135790").forEach {
            viewModel.verifyCurrentWithdrawalPassword(it)
            job.idle()
        }

        assertEquals(listOf("111111", "222222", "135790").map { "verifyWithdrawalCode $it" }, asked)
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
