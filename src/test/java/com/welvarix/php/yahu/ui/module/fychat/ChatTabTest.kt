package com.welvarix.php.yahu.ui.module.fychat

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sk.weichat.bean.ConfigBean
import com.sk.weichat.bean.FtpConfigData
import com.sk.weichat.bean.LoginAuto
import com.sk.weichat.bean.message.ChatMessage as SkChatMessage
import com.sk.weichat.db.dao.ChatMessageDao
import com.sk.weichat.db.dao.FriendDao
import com.sk.weichat.helper.LoginSecureHelper
import com.sk.weichat.sdk.ChatSdk
import com.sk.weichat.sdk.ui.ChatHomeFragment
import com.sk.weichat.sdk.ui.ContactsActivity
import com.sk.weichat.socket.ChatPeer
import com.sk.weichat.socket.msg.MessageHead
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.ui.contacts.MyGroupActivity
import com.sk.weichat.ui.message.ChatActivity
import com.sk.weichat.xmpp.CoreService
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.navigation.AppNavigator
import com.welvarix.php.yahu.ui.module.app.main.MainActivity
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.ChatServer
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import com.welvarix.yahu.testing.useTheStartedApp
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/**
 * The main screen's messages tab (the chat tab): entered from the tab bar, it logs the host's player into the chat
 * (the backend's chat login, then the chat server's renewal, both on this machine), shows the conversations and opens
 * the contacts; the IM service that login starts logs its socket in to a chat peer here, and the peer's message is
 * stored. navigateToMessageTab opens the main screen on that tab.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class ChatTabTest {

    @get:Rule val main = MainScreenRule()
    private val heard = CopyOnWriteArrayList<String>()
    private var rooms = "null"
    private var friends = """[{"toUserId":"20022","toNickName":"Bob","status":2}]"""
    @get:Rule val chat = ChatServer { path, form ->
        heard += path
        when (path) {
            "/user/login/auto/v1" -> {
                val who = JsonParser.parseString(LoginSecureHelper.decodeLoginResult("lk", form["data"])).asJsonObject
                heard += "auto ${form["loginToken"]} ${who["userId"].asString}"
                val keys = Gson().toJson(LoginAuto().apply { accessToken = "token-2"; httpKey = "hk-2" })
                """{"code":"c-9","data":"${LoginSecureHelper.encrypt(keys, "c-9")}"}"""
            }
            "/user/get" -> """{"userId":"30003","nickName":"Lan","telephone":"8613800000000"}"""
            "/friends/attention/list" -> friends
            "/room/list/his" -> rooms.also { heard += "rooms ${form["access_token"]} ${form["type"]} ${form["pageSize"]}" }
            else -> "null"
        }
    }

    // The chat server's socket: it accepts the login, then delivers a message from Bob and one from Carol.
    @get:Rule val peer = ChatPeer(listOf(SkChatMessage().apply {
        type = 1; fromUserId = "20022"; fromUserName = "Bob"; toUserId = "30003"; content = "hello"; timeSend = 1_700_000_000_000L
    } to MessageHead().apply { messageId = "in-1"; from = "20022/android"; to = "30003"; chatType = 1 }, SkChatMessage().apply {
        type = 1; fromUserId = "20033"; fromUserName = "Carol"; toUserId = "30003"; content = "hi there"; timeSend = 1_700_000_001_000L
    } to MessageHead().apply { messageId = "in-2"; from = "20033/android"; to = "30003"; chatType = 1 }))
    private var service: ServiceController<CoreService>? = null
    private val opened = mutableListOf<ChatMainFragment>()

    @After
    fun tearDown() {
        service?.destroy()
        // The tabs' activities outlive the test in this shared sandbox: the chat tabs go, and stop listening to the chat SDK.
        opened.forEach {
            it.parentFragmentManager.beginTransaction().remove(it).commitNow()
            ChatSdk.removeChatSdkStatusListener(it)
        }
        // The sandbox is shared with the other tests of the started app: the host login and the chat credentials go.
        KeyValueUtils.getKeyValue().remove("req_token")
        App.appDataSource.logout()
        FyChatUtils.clearLoginInfo()
        GlobalCache.getInstance().userInfo = null
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("$what; heard $heard, the socket ${peer.heard}; the backend was sent ${main.server.requests}", condition())
    }

    /** The chat's socket host and the chat screens' configuration hosts (the stored FTP settings) are on this machine, and the backend logs the player into the chat. */
    private fun serveTheChatHere() {
        AppStorage.getStorage().config = ConfigBean().apply { xMPPHost = "127.0.0.1" }
        AppStorage.getStorage().ftpConfig = FtpConfigData().apply { ftpDomains = listOf("${chat.url}ftp") }
        main.server.answers["at/v2/getUserInfo"] = """{"phone":"13800000000","phoneLoginFlag":"1"}"""
        main.server.answers["at/feiyuLogin"] = """{"access_token":"fy-token","userId":"30003","loginToken":"lt","loginKey":"lk","httpKey":"hk"}"""
    }

    @Test
    fun theTabLogsIntoTheChatOpensTheContactsAndItsSocketReceives() {
        serveTheChatHere()
        // the host's player is logged in (the app and its sports SDK)
        KeyValueUtils.getKeyValue().putString("req_token", "host-1")
        App.appDataSource.saveUser(LoggedInUser("host-1", "player1"))
        val chatTab = main.tab<ChatMainFragment>(0).also { opened += it }
        val tabBar = chatTab.requireActivity().findViewById<android.view.ViewGroup>(R.id.main_tab_bar)
        assertEquals(6, tabBar.childCount)

        tabBar.getChildAt(5).touch()
        // The system starts the IM service as soon as the chat login asks for it.
        val app = RuntimeEnvironment.getApplication()
        waitFor("the IM service is asked for") { shadowOf(app).peekNextStartedService() != null }
        val im = Robolectric.buildService(CoreService::class.java, shadowOf(app).nextStartedService).also { service = it }.create().startCommand(0, 1).get()
        waitFor("the conversations show") { chatTab.childFragmentManager.fragments.any { it is ChatHomeFragment && it.isResumed } }
        assertEquals(View.VISIBLE, chatTab.requireView().findViewById<View>(R.id.ivContact).visibility)
        assertEquals(false, chatTab.requireView().findViewById<View>(R.id.ivLoading).isShown) // the loading section is hidden
        assertTrue(heard.toString(), heard.containsAll(listOf("auto lt 30003", "/user/get")))
        assertTrue(main.server.requests.toString(), main.server.requests.any { it.startsWith("at/feiyuLogin") })

        // a finger picks the contacts' tab, then the messages' again
        chatTab.requireView().findViewById<View>(R.id.tabNotify).touch()
        assertEquals(true, chatTab.requireView().findViewById<View>(R.id.tvNotify).isSelected)
        chatTab.requireView().findViewById<View>(R.id.tabMessage).touch()
        assertEquals(true to false, chatTab.requireView().findViewById<View>(R.id.tvMessage).isSelected to chatTab.requireView().findViewById<View>(R.id.tvNotify).isSelected)

        chatTab.requireView().findViewById<View>(R.id.ivContact).touch()
        val contacts = openStartedScreen() as ContactsActivity
        waitFor("the contacts show the friend") { contacts.findViewById<TextView>(com.bradetix.mtchat.R.id.tvFriendCount).text.toString() == "1" }

        // The contacts' group row opens the player's groups: none stored yet, then a pull fetches them from the chat server and they show on the page.
        contacts.findViewById<View>(com.bradetix.mtchat.R.id.group_tv).touch()
        val groups = openStartedScreen() as MyGroupActivity
        waitFor("the groups show none") { groups.findViewById<View>(com.bradetix.mtchat.R.id.noDataTV)?.isShown == true }
        rooms = """[{"id":"r-1","jid":"room1","name":"Team","userId":"20022"}]"""
        groups.findViewById<SmartRefreshLayout>(com.bradetix.mtchat.R.id.refreshLayout).autoRefresh()
        val list = groups.findViewById<RecyclerView>(com.bradetix.mtchat.R.id.room_group_rv)
        // the rows laid out within the list, which has the page
        fun shownRooms() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.height > 0 && it.bottom <= list.height }
            .mapNotNull { it.findViewById<TextView>(com.bradetix.mtchat.R.id.item_group_name_tv)?.text?.toString() }
        waitFor("the groups show the room") { shownRooms() == listOf("Team") }
        assertEquals("rooms token-2 0 1000", heard.last { it.startsWith("rooms") })

        // The service's socket logs in to the chat peer and stores the peer's message.
        waitFor("the socket is logged in") { im.isAuthenticated }
        waitFor("the peer's message is stored") { ChatMessageDao.getInstance().findMsgById("30003", "20022", "in-1") != null }
        assertEquals("auth token-2 30003", peer.heard.first())
    }

    @Test
    fun theHomeTabsTokenLoginLogsIntoTheChatAndItsSocketReceives() {
        serveTheChatHere()
        main.logIn()
        // The home tab renews the player's login by token, then logs the player into the chat; the messages tab is not
        // entered (the main screen's chat tab goes at the end, as above).
        opened += main.tab<HomeFragment>(2).parentFragmentManager.single<ChatMainFragment>()
        val app = RuntimeEnvironment.getApplication()
        waitFor("the IM service is asked for") { shadowOf(app).peekNextStartedService() != null }
        assertTrue(main.server.requests.toString(), listOf("at/v1/loginByToken", "at/feiyuLogin").all { path -> main.server.requests.any { it.startsWith(path) } })

        // The system creates the IM service from the started intent: its socket logs in to the chat peer and stores the peer's message.
        val im = Robolectric.buildService(CoreService::class.java, shadowOf(app).nextStartedService).also { service = it }.create().startCommand(0, 1).get()
        waitFor("the socket is logged in") { im.isAuthenticated }
        waitFor("the peer's message is stored") { ChatMessageDao.getInstance().findMsgById("30003", "20022", "in-1") != null }
        assertEquals("auth token-2 30003", peer.heard.first())
    }

    @Test
    fun arrivingMessagesShowAsConversationsWithoutAPullAndAReplyStaysInItsOwn() {
        // The chat database outlives a test in this shared sandbox: the conversations another test left the player go.
        for (friend in FriendDao.getInstance().getNearlyFriendMsg("30003")) {
            FriendDao.getInstance().resetFriendMessageNull("30003", friend.userId)
            ChatMessageDao.getInstance().deleteMessageTable("30003", friend.userId)
        }
        serveTheChatHere()
        friends = """[{"toUserId":"20022","toNickName":"Bob","status":2},{"toUserId":"20033","toNickName":"Carol","status":2}]"""
        KeyValueUtils.getKeyValue().putString("req_token", "host-1")
        App.appDataSource.saveUser(LoggedInUser("host-1", "player1"))
        val chatTab = main.tab<ChatMainFragment>(0).also { opened += it }
        chatTab.requireActivity().findViewById<android.view.ViewGroup>(R.id.main_tab_bar).getChildAt(5).touch()
        val app = RuntimeEnvironment.getApplication()
        waitFor("the IM service is asked for") { shadowOf(app).peekNextStartedService() != null }
        // The list is open, with the chat's friends synced, before the socket connects.
        waitFor("the conversations show") { chatTab.childFragmentManager.fragments.any { it is ChatHomeFragment && it.isResumed } }
        val home = chatTab.childFragmentManager.fragments.filterIsInstance<ChatHomeFragment>().single()
        waitFor("the chat's friends are synced") { UserStorage.storage.isSync }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val list = home.requireView().findViewById<RecyclerView>(com.bradetix.mtchat.R.id.recyclerView)
        assertEquals(0, list.adapter!!.itemCount)
        Robolectric.buildService(CoreService::class.java, shadowOf(app).nextStartedService).also { service = it }.create().startCommand(0, 1)

        // each row: the friend's name, the last message and the unread count
        fun rows() = list.descendants().filter { it.id == com.bradetix.mtchat.R.id.ctlItemRoot && it.isShown }.map { row ->
            listOf(com.bradetix.mtchat.R.id.tvNickname, com.bradetix.mtchat.R.id.tvContent, com.bradetix.mtchat.R.id.tvNumber)
                .joinToString(" | ") { row.findViewById<TextView>(it).text.toString() }
        }
        // a row may show before its friend's message is stored in it: the list reloads again once it is
        waitFor("the two conversations show, each with its last message and unread count") {
            rows() == listOf("Carol | hi there | 1", "Bob | hello | 1")
        }

        list.descendants().first { it.id == com.bradetix.mtchat.R.id.ctlItemRoot }.touch()
        val screen = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val carol = screen.get()
        assertEquals(listOf("Carol: hi there"), carol.findViewById<View>(com.bradetix.mtchat.R.id.root_view).descendants()
            .filterIsInstance<ListView>().single().shownTexts())
        val views = carol.findViewById<View>(com.bradetix.mtchat.R.id.root_view).descendants()
        views.filterIsInstance<EditText>().single().setText("hello Carol")
        views.filterIsInstance<Button>().single().touch()
        waitFor("the reply reaches the peer") { peer.heard.any { it.startsWith("chat ") } }
        // sent to Carol alone, and kept in her conversation only
        assertEquals(listOf("20033"), peer.heard.filter { it.startsWith("chat ") }.map { it.substringAfterLast(' ') })
        assertEquals(listOf("hi there", "hello Carol"), ChatMessageDao.getInstance().getMessages("30003", "20033").map { it.content })
        assertEquals(listOf("hello"), ChatMessageDao.getInstance().getMessages("30003", "20022").map { it.content })

        // Her name stands at the top; while her chat is open she sends a deposit notice, a deposit link and a notice with a malformed body: each shows as its card.
        assertEquals("Carol", carol.findViewById<TextView>(com.bradetix.mtchat.R.id.main_title_center_title_tv).text.toString())
        val messages = views.filterIsInstance<ListView>().single()
        fun fromCarol(id: String, type: Int, body: String) = peer.deliver(SkChatMessage().apply {
            this.type = type; fromUserId = "20033"; fromUserName = "Carol"; toUserId = "30003"; content = body; timeSend = 1_700_000_002_000L
        }, MessageHead().apply { messageId = id; from = "20033/android"; to = "30003"; chatType = 1 })
        fromCarol("in-3", 154, """{"title":"Deposit done","label1":"Amount","amount":"100.00","label2":"Account","account":"player1","label3":"Order","businessId":"B-77"}""")
        waitFor("the deposit notice shows its amount, account and order number") {
            messages.shownTexts().containsAll(listOf("Deposit done", "Amount", "￥100.00", "Account", "player1", "Order", "B-77"))
        }
        messages.descendants().single { it.id == com.bradetix.mtchat.R.id.tvGameAccountCopy }.touch()
        assertEquals("player1", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())
        fromCarol("in-4", 152, """{"text":"Deposit now","subTitle":"Fast and safe","title":"QY account","product":"qy"}""")
        waitFor("the deposit link shows its text, subtitle and title") { messages.shownTexts().containsAll(listOf("Deposit now", "Fast and safe", "QY account")) }
        fromCarol("in-5", 154, "not a notice")
        val fallback = listOf(com.bradetix.mtchat.R.string.deposit_success_notice, com.bradetix.mtchat.R.string.deposit_amount,
            com.bradetix.mtchat.R.string.game_account, com.bradetix.mtchat.R.string.order_number).map { app.getString(it) }
        waitFor("the malformed notice shows the fallback labels") { messages.shownTexts().containsAll(fallback + "￥") }
        // A welcome notice whose first link has no text: the second link's text alone is highlighted.
        fromCarol("in-6", 151, "[](app://a)Go to [Deposit](app://deposit)")
        waitFor("the welcome notice shows its text") { "Go to Deposit" in messages.shownTexts() }
        val welcome = messages.descendants().filterIsInstance<TextView>().single { it.text.toString() == "Go to Deposit" }.text as Spanned
        assertEquals(listOf(6 to 13), welcome.getSpans(0, welcome.length, ForegroundColorSpan::class.java).map { welcome.getSpanStart(it) to welcome.getSpanEnd(it) })
        screen.destroy()
    }

    @Test
    fun navigateToMessageTabOpensTheMainScreenOnTheChatTabAndTheVisitIsReported() {
        useTheStartedApp(main.server.url)
        KeyValueUtils.getKeyValue().putString("req_token", "host-1")
        AppNavigator.navigateToMessageTab()
        val screen = openStartedScreen() as MainActivity
        main.job.idle()
        assertEquals(5, screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.main_vp).currentItem)
        assertTrue(screen.supportFragmentManager.single<ChatMainFragment>().also { opened += it }.isResumed)
        assertTrue(main.server.requests.toString(), main.server.requests.any { it.startsWith("at/addFyLogIn") })
    }
}
