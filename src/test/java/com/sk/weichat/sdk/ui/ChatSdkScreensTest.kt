/*
 * Drives the chat SDK's screens against a local chat server rule and the local store. The rule
 * records every requested path, answers the login, friend and room lists, and serves the friend
 * list from a field a test may swap. setUp points the stored config and FTP domains at the rule
 * and logs in user 10021 unsynced, so each screen starts from the same store. Each test polls with
 * idleUntil and reads rows through texts, because views and network replies only advance when the
 * main looper is run.
 */
package com.sk.weichat.sdk.ui

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bradetix.mtchat.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sk.weichat.bean.ConfigBean
import com.sk.weichat.bean.FtpConfigData
import com.sk.weichat.bean.User
import com.sk.weichat.bean.message.ChatMessage
import com.sk.weichat.bean.message.MucRoom
import com.sk.weichat.broadcast.MsgBroadcast
import com.sk.weichat.db.dao.ChatMessageDao
import com.sk.weichat.db.dao.FriendDao
import com.sk.weichat.sdk.SdkThemeResolver
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.storeage.UserStorage
import com.welvarix.yahu.testing.ChatServer
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.touch
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat SDK's conversation list and contacts, filled from the chat server (on this machine) and the local store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatSdkScreensTest {

    private val heard = CopyOnWriteArrayList<String>()
    /**
     * It is a var so the contacts test can add Ann before its pull refresh, and the next
     * friend-list request then answers with two friends.
     */
    private var friends = """[{"toUserId":"20022","toNickName":"Bob","status":2}]"""
    @get:Rule val server = ChatServer { path, form ->
        heard += path
        when (path) {
            "/user/login/v1" -> "null".also { heard += "login ${form["account"]} ${form["googleCode"]}" }
            "/friends/attention/list" -> friends
            "/room/list/his" -> """[{"id":"r-1","jid":"room1","name":"Team","userId":"20022"}]"""
            else -> "null"
        }
    }

    @Before
    fun setUp() {
        AppStorage.getStorage().config = ConfigBean().apply { downloadAvatarUrl = "http://127.0.0.1:9/" }
        // The SDK's screens read the configuration hosts from the stored FTP settings: they point here.
        AppStorage.getStorage().ftpConfig = FtpConfigData().apply { ftpDomains = listOf("${server.url}ftp") }
        UserStorage.storage.setUserId("10021")
        UserStorage.storage.setAccessToken("token-1")
        UserStorage.storage.setUser(User().apply { userId = "10021"; telephone = "13800000000"; nickName = "Lan" })
        // It is left unsynced so the conversation list runs its sync, and the first test waits for
        // this flag to turn true.
        UserStorage.storage.setSync(false)
    }

    /**
     * Each round moves the main looper's clock by 100 ms so delayed posts run, then sleeps so
     * server threads can answer; after ten seconds it gives up without failing, and the last idle
     * runs whatever is due.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.texts(id: Int): List<String> {
        // Measuring at an exact 1080 by 4000 and laying out here makes the RecyclerView bind its
        // rows now, and only attached rows that carry the id are read.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    @Test
    fun theConversationListSyncsFriendsAndRoomsThenShowsEachConversationsLastMessage() {
        // The SDK theme is set before setup, so the activity already has it when its views are
        // inflated.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(SdkThemeResolver.resolveTheme()) }.setup().get()
        val fragment = ChatHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        idleUntil { UserStorage.storage.isSync }
        assertTrue(heard.toString(), heard.containsAll(listOf("/friends/attention/list", "/room/list/his")))
        // The room's jid is stored as a friend of 10021, with the room name as its nickname.
        assertEquals("Team", FriendDao.getInstance().getFriend("10021", "room1").nickName)
        val list = fragment.findViewById<RecyclerView>(R.id.recyclerView)
        // There is no message yet, so the list is empty even though a friend and a room are
        // stored.
        assertEquals(emptyList<String>(), list.texts(R.id.tvNickname))

        // Bob writes: his message is stored, the conversation shows it, and the list is told to reload.
        val message = ChatMessage().apply {
            type = 1; packetId = "p-1"; fromUserId = "20022"; toUserId = "10021"; content = "hello"; timeSend = 1_700_000_000_000L
        }
        ChatMessageDao.getInstance().saveNewSingleChatMessage("10021", "20022", message)
        FriendDao.getInstance().updateFriendLastMessage("10021", "20022", message)
        MsgBroadcast.broadcastMsgUiUpdate(RuntimeEnvironment.getApplication())
        // The broadcast reload is asynchronous, and the adapter's data filling up is the sign that
        // it has run.
        idleUntil { fragment.mAdapter.data.isNotEmpty() }

        // Only Bob's conversation appears, because the Team room has no last message.
        assertEquals(listOf("Bob"), list.texts(R.id.tvNickname))
        assertEquals(listOf("hello"), list.texts(R.id.tvContent))
    }

    @Test
    fun anInnerAccountsLoginSendsItsGoogleCode() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = LoginFragment.newInstance(0)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.startAccountLogin("lan", "secret", true, "123456", "v-1", null)
        idleUntil { heard.any { it.startsWith("login ") } }

        // There is exactly one login request, and it carries the account and the code passed as
        // the fourth argument.
        assertEquals(listOf("login lan 123456"), heard.filter { it.startsWith("login ") })
    }

    @Test
    fun aHiddenLoginScreenStaysHiddenWhenItsActivityIsRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = LoginFragment.newInstance(0)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "login").hide(fragment).commitNow()

        // Recreating rebuilds the activity from saved state, so the fragment read below is a new
        // instance found by its tag.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("login")!!.isHidden)
    }

    @Test
    fun aHiddenLoginScreenInAParentFragmentStaysHiddenWhenItsActivityIsRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val parent = Fragment()
        controller.get().supportFragmentManager.beginTransaction().add(parent, "parent").commitNow()
        val fragment = LoginFragment.newInstance(0)
        // Both fragments are added without a container, so only the saved hidden state, not a
        // view, is carried through recreation.
        parent.childFragmentManager.beginTransaction().add(fragment, "login").hide(fragment).commitNow()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val restored = controller.get().supportFragmentManager.findFragmentByTag("parent")!!
        assertTrue(restored.childFragmentManager.findFragmentByTag("login")!!.isHidden)
    }

    @Test
    fun theContactsShowTheStoredFriendsAndAPullReloadsThemFromTheServer() {
        UserStorage.storage.setUserId("10031")
        // Bob is stored for 10031, the current user, so the contacts show him from the store
        // before any server reply.
        FriendDao.getInstance().addAttentionUsers("10031", listOf(com.sk.weichat.bean.AttentionUser().apply {
            toUserId = "20022"; toNickName = "Bob"; status = 2
        }), null)
        val activity = Robolectric.buildActivity(ContactsActivity::class.java).setup().get()
        idleUntil { activity.findViewById<TextView>(R.id.tvFriendCount).text.toString() == "1" }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Bob"), list.texts(R.id.tvNickname))

        friends = """[{"toUserId":"20022","toNickName":"Bob","status":2},{"toUserId":"20023","toNickName":"Ann","status":2}]"""
        // The pull refresh asks the server again, and the count moving to 2 shows that the swapped
        // answer was kept.
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        idleUntil { activity.findViewById<TextView>(R.id.tvFriendCount).text.toString() == "2" }

        assertTrue(heard.toString(), "/friends/attention/list" in heard)
        assertEquals("2", activity.findViewById<TextView>(R.id.tvFriendCount).text.toString())
        // Ann comes first even though the server listed her second, so the rows are not in reply
        // order.
        assertEquals(listOf("Ann", "Bob"), list.texts(R.id.tvNickname))
    }

    @Test
    fun myGroupsSearchNarrowsTheListAndClearingItShowsEveryGroupAgain() {
        UserStorage.storage.setUserId("10041")
        FriendDao.getInstance().addRooms(Handler(Looper.getMainLooper()), "10041", listOf(
            MucRoom().apply { id = "r-1"; jid = "room1"; name = "Team" },
            MucRoom().apply { id = "r-2"; jid = "room2"; name = "Family" }), null)
        val contacts = Robolectric.buildActivity(ContactsActivity::class.java).setup().get()
        // There are two rooms but no friends, so a count of 0 shows the screen has loaded.
        idleUntil { contacts.findViewById<TextView>(R.id.tvFriendCount).text.toString() == "0" }
        contacts.findViewById<View>(R.id.group_tv).touch()
        // The group screen is the one that the touch started.
        val groups = openStartedScreen()!!
        val list = groups.findViewById<RecyclerView>(R.id.room_group_rv)
        idleUntil { list.texts(R.id.item_group_name_tv).size == 2 }
        val search = groups.findViewById<EditText>(R.id.search_edit)

        search.setText("Fam")
        // Filtering may not apply at once, so the test waits for the narrowed list.
        idleUntil { list.texts(R.id.item_group_name_tv) == listOf("Family") }
        assertEquals(listOf("Family"), list.texts(R.id.item_group_name_tv))
        search.setText("")
        idleUntil { list.texts(R.id.item_group_name_tv).size == 2 }

        // The list is sorted because only its members, not their order, are checked once the
        // search is cleared.
        assertEquals(listOf("Family", "Team"), list.texts(R.id.item_group_name_tv).sorted())
    }
}
