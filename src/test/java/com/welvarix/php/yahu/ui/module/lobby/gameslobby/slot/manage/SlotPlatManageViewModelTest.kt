package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotFavoritePlatsResponse
import com.welvarix.php.yahu.data.source.repository.game.GameHallDataSource
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbySharedEvents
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

/** Managing the slot platforms: the saved list orders the liked ones, the rest are "more", a commit closes the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class SlotPlatManageViewModelTest {

    private val committed = mutableListOf<String>()
    private var favorites = ""

    private val repository = Proxy.newProxyInstance(
        GameHallDataSource::class.java.classLoader, arrayOf(GameHallDataSource::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getFavoritePlats" -> Flowable.just(Gson().fromJson(favorites, SlotFavoritePlatsResponse::class.java))
            "getPlatFormList" -> Flowable.just<Any>(Any()).also { committed += args[0] as String }
            else -> throw AssertionError("not asked by the manage page: ${method.name}")
        }
    } as GameHallDataSource

    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() {
        scope.cancel()
        RxJavaPlugins.reset()
    }

    private fun plats(saved: String?) = """{"platFormList":${saved?.let { "\"$it\"" }},"platInfo":[
        {"platCode":"PG","isCollect":"1"},{"platCode":"CQ9","isCollect":"0"},{"platCode":"JDB","isCollect":"1"}]}"""

    @Test
    fun savedListOrdersTheLikedPlatsAndACommitClosesThePage() {
        val viewModel = SlotPlatManageViewModel(repository, SlotLobbySharedEvents())
        val effects = mutableListOf<SlotPlatManageEffect>()
        scope.launch { viewModel.effects.collect { effects += it } }

        favorites = plats("JDB,PG")
        viewModel.loadFavoritePlats()
        shadowOf(Looper.getMainLooper()).idle()
        val saved = viewModel.uiState.value!!
        assertEquals(listOf("JDB", "PG"), saved.likes.map { it.platCode })
        assertEquals(listOf("CQ9"), saved.more.map { it.platCode })

        favorites = plats(null) // nothing saved yet: the plats flagged "1" are the liked ones
        viewModel.loadFavoritePlats()
        shadowOf(Looper.getMainLooper()).idle()
        val defaults = viewModel.uiState.value!!
        assertEquals(listOf("PG", "JDB"), defaults.likes.map { it.platCode })
        assertEquals(listOf("CQ9"), defaults.more.map { it.platCode })

        viewModel.click2CommitManage("CQ9,PG")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("CQ9,PG"), committed)
        assertEquals(listOf<SlotPlatManageEffect>(SlotPlatManageEffect.ManageSuccess), effects)
    }
}
