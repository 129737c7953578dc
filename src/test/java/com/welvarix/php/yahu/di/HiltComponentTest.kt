/*
 * Starts the real AppApplication under Robolectric and checks that Hilt injection reaches
 * activities, a fragment and a view model. It checks that injected fields are set, that an event
 * bus read through an entry point is the same instance a screen holds, and that events a screen or
 * view model sends come out of that bus. Each test collects a bus on a main-dispatcher scope that
 * tearDown cancels, and drains the main looper before asserting.
 */
package com.welvarix.php.yahu.di

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norvonor.sport.ui.pages.matches.MatchListActivity
import com.welvarix.php.yahu.AppApplication
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryRequest
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEventsEntryPoint
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbySharedEvents
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbySharedEventsEntryPoint
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter.SlotFilterViewModel
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.success.OperatingSuccessfulActivity
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.success.OperatingSuccessfulFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.pointTheDomainSettingsAt
import com.welvarix.yahu.testing.touch
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Hilt component at each level: the application, activities, a fragment and a view model get what it binds. */
// Robolectric shares one sandbox, statics included, among test classes of the same configuration: the started
// AppApplication initialises the SDKs' singletons (tracking, chat, ...), so these tests get a sandbox of their own
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class HiltComponentTest {

    /**
     * The cast needs the sandbox to start AppApplication itself; the entry points below are read
     * from this instance.
     */
    private val app = RuntimeEnvironment.getApplication() as AppApplication
    /**
     * Main.immediate starts each collector at once on launch from the main thread, so it is
     * subscribed before the touch or call that emits; tearDown cancels this scope so no collector
     * outlives its test.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() {
        // the app's screens build their Retrofit from the API domain setting: point it at this machine
        pointTheDomainSettingsAt("http://127.0.0.1:9/")
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun activitiesGetTheirFieldsAndShareTheSingletons() {
        val first = Robolectric.buildActivity(MatchListActivity::class.java).create().get()
        val second = Robolectric.buildActivity(MatchListActivity::class.java).create().get()
        assertNotNull(first.connectivityChecker)
        assertNotNull(first.sharedEvents)
        // Two separate activities getting one sharedEvents instance shows the binding is shared
        // rather than created per activity.
        assertSame(first.sharedEvents, second.sharedEvents)
    }

    @Test
    fun aFragmentGetsTheApplicationsEventBus() {
        val activity = operatingSuccessful()
        // the activity opens its fragment through its route; while the route table is out of the build it is added here
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<OperatingSuccessfulFragment>().firstOrNull()
            ?: OperatingSuccessfulFragment().also {
                // commitNow attaches the fragment synchronously, so its view and injected fields
                // exist before the next lines read them.
                activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            }
        val events = EntryPointAccessors.fromApplication(app, PlayerInfoSharedEventsEntryPoint::class.java).playerInfoSharedEvents
        // The fragment's field and the entry point must give one object, or the collector below
        // would listen on a different bus from the one the button posts to.
        assertSame(events, fragment.playerInfoSharedEvents)
        val got = mutableListOf<PlayerInfoSharedEvents.Event>()
        scope.launch { events.events.collect { got += it } }

        fragment.requireView().findViewById<View>(R.id.setting_success_finish_btn).touch()
        // Draining the looper after the touch lets the posted event and the activity's finish
        // happen before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(PlayerInfoSharedEvents.Event.PhoneOrEmailSetupRefresh), got)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aViewModelIsBuiltByTheHiltFactoryWithItsDependencies() {
        val viewModel = ViewModelProvider(operatingSuccessful())[SlotFilterViewModel::class.java]
        val events = EntryPointAccessors.fromApplication(app, SlotLobbySharedEventsEntryPoint::class.java).slotLobbySharedEvents()
        val got = mutableListOf<SlotLobbySharedEvents.Event>()
        scope.launch { events.events.collect { got += it } }

        val request = SlotGameQueryRequest(gameCategory = "slot")
        viewModel.click2FilterGame(request, "PG")
        // One click2FilterGame call yields exactly one QuerySlot event on the shared bus, carrying
        // the name and the request.
        assertEquals(listOf(SlotLobbySharedEvents.Event.QuerySlot("PG", request)), got)
    }

    /** The phone-bound result page (type 1, subType 0). */
    private fun operatingSuccessful(): OperatingSuccessfulActivity {
        val intent = Intent(app, OperatingSuccessfulActivity::class.java).putExtra("type", 1).putExtra("subType", 0)
        // setup() creates, starts, resumes and shows the activity; idling afterwards lets its
        // posted work finish before a test looks for its fragment or view model.
        val activity = Robolectric.buildActivity(OperatingSuccessfulActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
