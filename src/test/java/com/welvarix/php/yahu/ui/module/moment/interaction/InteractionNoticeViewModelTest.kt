/*
 * Runs InteractionNoticeViewModel.onPageCreate against answers for three paths. It checks the
 * effects, the shared profile events, and where the profile's fields end up. job.collect starts
 * gathering each flow before the call so no emission is lost, and job.idle() lets the chain of
 * requests finish. The request log fixes the order: the profile first, then the praise counts,
 * then the review count.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction

import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUpdateCountResponse
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.yahu.testing.AppServer
import com.welvarix.yahu.testing.JobRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Interaction notices: the player's moments profile is fetched and kept (id, avatar, nickname), then the unread likes, comments and mentions and the pending-review count show. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
class InteractionNoticeViewModelTest {

    @get:Rule val server = AppServer()
    @get:Rule val job = JobRule()

    @Test
    fun theProfileIsKeptAndTheUnreadCountsShow() {
        // From this answer the id becomes momentUserId, headUrl becomes the stored head icon and
        // nickName becomes the account nickname.
        server.answers["api/friend/user/1.0/getUser"] = """{"id":"m42","userName":"player1","nickName":"Lee","headUrl":"https://img.example/lee.png","product":"at"}"""
        // Its three counts come back as MomentUpdateCountResponse(2, 5, 1) in the RenderRedDot
        // effect.
        server.answers["api/friend/user/1.0/getMyPraiseCount"] = """{"comments":2,"praise":5,"mentionMe":1}"""
        server.answers["api/friend/circle/1.0/getCountList"] = """{"count":3}"""
        AccountRepository.getInstance().saveLoginName("player1")
        val profile = UserProfileSharedEvents()
        val viewModel = InteractionNoticeViewModel(MomentRepository.getInstance(), AccountRepository.getInstance(), profile)
        val effects = job.collect(viewModel.effects)
        // The shared profile events are gathered too: the new headUrl must be announced as a
        // portrait update.
        val profileEvents = job.collect(profile.events)

        viewModel.onPageCreate()
        job.idle()
        assertEquals("m42", MomentRepository.getInstance().momentUserId)
        assertEquals("https://img.example/lee.png" to "Lee", MomentRepository.getInstance().getLocalHeadIconUrl() to AccountRepository.getInstance().getNickname())
        assertEquals(listOf(UserProfileSharedEvents.Event.PortraitUpdated("https://img.example/lee.png")), profileEvents)
        // first{} ignores effects of other kinds around the one compared.
        assertEquals(InteractionNoticeEffect.RenderRedDot(MomentUpdateCountResponse(2, 5, 1)), effects.first { it is InteractionNoticeEffect.RenderRedDot })
        assertEquals(3, (effects.first { it is InteractionNoticeEffect.RenderDynamicCheckCount } as InteractionNoticeEffect.RenderDynamicCheckCount).value.count)
        // Exactly these three requests, in this order.
        assertEquals(listOf("api/friend/user/1.0/getUser", "api/friend/user/1.0/getMyPraiseCount", "api/friend/circle/1.0/getCountList"),
            server.requests.map { it.substringBefore(' ') })
    }
}
