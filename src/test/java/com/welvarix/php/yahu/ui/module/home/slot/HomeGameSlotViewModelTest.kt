package com.welvarix.php.yahu.ui.module.home.slot

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotFavoritePlatsResponse
import com.welvarix.php.yahu.data.source.repository.game.GameHallDataSource
import com.welvarix.php.yahu.data.source.repository.game.entity.SlotPrizeListResponse
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home slot block: recent prizes (a short list repeated to fill the ticker) and the favourite platforms show; the ticker turns every two seconds until paused; a pull refresh ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeGameSlotViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val clock = TestScheduler()
    private val games = fakeOf<GameHallDataSource>(calls) { name, _ ->
        when (name) {
            "getSlotPrizeList" -> Flowable.just(Gson().fromJson("""{"list":[{"content":"p1 won 800"},{"content":"p2 won 50"}]}""", SlotPrizeListResponse::class.java))
            "getSlotFavoritePlats" -> Flowable.just(Gson().fromJson("""{"platInfo":[{},{}]}""", SlotFavoritePlatsResponse::class.java))
            else -> throw AssertionError(name)
        }
    }

    @Test
    fun prizesAndPlatformsShowAndTheTickerTurnsUntilPaused() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val viewModel = HomeGameSlotViewModel(games)
        val effects = job.collect(viewModel.effects)
        val refreshed = job.collect(viewModel.refreshFinished)

        viewModel.refreshFromPull()
        job.idle()
        val prizes = effects[0] as HomeGameSlotEffect.RenderSlotPrizeList
        assertEquals(8, prizes.list.size)
        assertEquals(listOf("p1 won 800", "p2 won 50", "p1 won 800"), prizes.list.take(3).map { it.content })
        assertEquals(2, (effects[1] as HomeGameSlotEffect.RenderSlotList).list.size)
        assertEquals(1, refreshed.size)

        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        job.idle()
        viewModel.onPause()
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        job.idle()
        assertEquals(List(3) { HomeGameSlotEffect.Looper2NextItem }, effects.drop(2))
        viewModel.onResume()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        job.idle()
        assertEquals(4, effects.size - 2)
    }
}
