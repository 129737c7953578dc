package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset

import android.app.Application
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.none
import io.reactivex.Flowable
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Editing one personal field resends the others as the user has them; only a real-name edit sends the ID number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class PersonalInformationSubSetViewModelTest {

    private val sent = mutableListOf<List<String?>>()

    private val userInfoDataSource = object : UserInfoDataSource {
        override fun loadUserInfo(isMember: Boolean): Flowable<UserInfo> = throw AssertionError()
        override fun getUserInfoText(): Flowable<String> = throw AssertionError()
        override fun getUserInfo(): Flowable<UserInfo> = throw AssertionError()

        // The repository's order: name, ID number, birthday, QQ, WeChat, alias
        override fun updateUserInfo(a: String?, b: String?, c: String?, d: String?, e: String?, f: String?): Flowable<NullData> {
            sent += listOf(a, b, c, d, e, f)
            return Flowable.just(NullData.getInstance())
        }
    }

    private val noMoments = none<MomentDataSource>(mutableListOf()) // the nickname is not edited

    @get:Rule val job = JobRule()

    @Test
    fun anEditSendsTheChangedFieldWithTheOthersAsTheyAre() {
        val playerEvents = PlayerInfoSharedEvents()
        val viewModel = PersonalInformationSubSetViewModel(userInfoDataSource, noMoments, UserProfileSharedEvents(), playerEvents)
        val effects = job.collect(viewModel.effects)
        val realNameFlags = mutableListOf<Boolean>()
        job.scope.launch {
            playerEvents.events.collect { if (it is PlayerInfoSharedEvents.Event.UpdateUserInfoSuccess) realNameFlags += it.isUpdateRealName }
        }
        val user = UserInfo().apply { birthday = "2000-01-01"; qq = "10001"; wechat = "wx"; aliasName = "al" }

        viewModel.updatePersonalInfo(0, "Zhang San", "110101200001010011", user, null)
        job.idle()
        viewModel.updatePersonalInfo(3, "wx2", "ignored", user, null)
        job.idle()
        viewModel.updatePersonalInfo(-1, "nothing", null, user, null)
        job.idle()

        assertEquals(
            listOf(
                listOf("Zhang San", "110101200001010011", "2000-01-01", "10001", "wx", "al"),
                listOf(null, null, "2000-01-01", "10001", "wx2", "al"),
            ),
            sent
        )
        assertEquals(listOf(PersonalInformationSubSetEffect.UpdateSuccess, PersonalInformationSubSetEffect.UpdateSuccess), effects)
        assertEquals(listOf(true, false), realNameFlags)
    }
}
