package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotFavoritePlatsResponse
import com.welvarix.php.yahu.data.source.repository.game.GameHallDataSource
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbySharedEvents
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Managing the slot platforms: the saved list orders the liked ones, the rest are "more", a commit closes the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class SlotPlatManageViewModelTest {

    private val committed = mutableListOf<String>()
    private var favorites = ""

    @get:Rule val job = JobRule()

    private val repository = fakeOf<GameHallDataSource>(mutableListOf()) { name, args ->
        when (name) {
            "getFavoritePlats" -> Flowable.just(Gson().fromJson(favorites, SlotFavoritePlatsResponse::class.java))
            "getPlatFormList" -> Flowable.just<Any>(Any()).also { committed += args[0] as String }
            else -> throw AssertionError("not asked by the manage page: $name")
        }
    }

    private fun plats(saved: String?) = """{"platFormList":${saved?.let { "\"$it\"" }},"platInfo":[
        {"platCode":"PG","isCollect":"1"},{"platCode":"CQ9","isCollect":"0"},{"platCode":"JDB","isCollect":"1"}]}"""

    @Test
    fun savedListOrdersTheLikedPlatsAndACommitClosesThePage() {
        val viewModel = SlotPlatManageViewModel(repository, SlotLobbySharedEvents())
        val effects = job.collect(viewModel.effects)

        favorites = plats("JDB,PG")
        viewModel.loadFavoritePlats()
        job.idle()
        val saved = viewModel.uiState.value!!
        assertEquals(listOf("JDB", "PG"), saved.likes.map { it.platCode })
        assertEquals(listOf("CQ9"), saved.more.map { it.platCode })

        favorites = plats(null) // nothing saved yet: the plats flagged "1" are the liked ones
        viewModel.loadFavoritePlats()
        job.idle()
        val defaults = viewModel.uiState.value!!
        assertEquals(listOf("PG", "JDB"), defaults.likes.map { it.platCode })
        assertEquals(listOf("CQ9"), defaults.more.map { it.platCode })

        viewModel.click2CommitManage("CQ9,PG")
        job.idle()
        assertEquals(listOf("CQ9,PG"), committed)
        assertEquals(listOf<SlotPlatManageEffect>(SlotPlatManageEffect.ManageSuccess), effects)
    }
}
