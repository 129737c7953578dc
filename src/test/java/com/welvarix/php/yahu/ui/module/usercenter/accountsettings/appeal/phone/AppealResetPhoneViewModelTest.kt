package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.phone

import android.app.Application
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.appeal.AppealDataSource
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import java.io.File
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Appeal to reset the phone: the SMS code for the new phone is sent; the appeal goes out only with all three photos, sent as their encoded contents, and its id comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppealResetPhoneViewModelTest {

    @get:Rule val job = JobRule()
    @get:Rule val folder = TemporaryFolder()
    private val calls = mutableListOf<String>()
    private val security = fakeOf<SecurityBindDataSource>(calls) { _, _ -> Flowable.just(NullData.getInstance()) }
    private val appeals = fakeOf<AppealDataSource>(calls) { _, _ -> Flowable.just("AP-1001") }

    private fun photo(name: String, bytes: String): String = File(folder.root, name).apply { writeText(bytes) }.path

    @Test
    fun theCodeIsSentAndTheAppealGoesOutOnlyWithItsThreePhotos() {
        val viewModel = AppealResetPhoneViewModel(security, appeals)
        val effects = job.collect(viewModel.effects)
        val front = photo("front.jpg", "front")
        val back = photo("back.jpg", "back")
        val hand = photo("hand.jpg", "hand")

        viewModel.getSmsCode("13900139000", "5521")
        viewModel.submitAppeal(accountName = "Li Lei", photo1Path = front, photo2Path = back, newPhone = "13900139000", smsCode = "246810")
        viewModel.submitAppeal(accountName = "Li Lei", photo1Path = front, photo2Path = back, photo3Path = hand,
            appealType = "1", newPhone = "13900139000", smsCode = "246810")
        job.idle()

        assertEquals(2, calls.size)
        assertEquals("modifySecurityPassword", calls[0].substringBefore(' '))
        val encoded = listOf("front", "back", "hand").joinToString("/") { Base64.getEncoder().encodeToString(it.toByteArray()) }
        assertEquals("submitAppeal Li Lei/null/null/null/$encoded/null/1/null/null/null/13900139000/246810/null/null/null", calls[1])
        assertEquals(listOf(AppealResetPhoneEffect.ShowSmsVerifyCodeCounter, AppealResetPhoneEffect.SubmitSuccess("AP-1001")), effects)
    }
}
