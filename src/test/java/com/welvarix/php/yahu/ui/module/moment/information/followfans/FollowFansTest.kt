/*
 * Walks from the main screen's friend-circle tab, through its interaction notices, to the fans
 * list, with every request answered from the server's answers map. Each main.open(view) yields the
 * screen the view leads to, and single<...>() picks that screen's one fragment of the type. The
 * rows are checked for nickname and follow label. Then a tap on the second row's label sends
 * saveFollow and flips that label. The settings keys written at the start are removed at the end.
 */
package com.welvarix.php.yahu.ui.module.moment.information.followfans

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.moment.MomentFragment
import com.welvarix.php.yahu.ui.module.moment.interaction.InteractionContainerFragment
import com.welvarix.php.yahu.ui.module.moment.interaction.InteractionNoticeFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The player's fans, from the friend-circle tab's interaction notices: they list with their follow state, and following one back sends the follow and marks him. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class FollowFansTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theFansListWithTheirFollowStateAndFollowingOneBackMarksHim() {
        // Login and both settings keys are in place before the tab is reached, which is when the
        // moments id is looked up.
        main.logIn()
        val settings = KeyValueUtils.getKeyValue()
        settings.putString("user_loginname", "player1")
        settings.putString("user_nickname", "me")
        // the player's moments id, looked up by the friend-circle tab
        main.server.answers["api/friend/user/1.0/getUser"] = """{"id":"m1","nickName":"me"}"""
        // Two fans: Lee is already followed (isFollow 1) and Han is not (0), which decides the
        // labels checked below.
        main.server.answers["api/friend/user/1.0/getList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"id":"u7","userName":"lee","nickName":"Lee","isFollow":1},{"id":"u8","userName":"han","nickName":"Han","isFollow":0}]}"""
        val moments = main.tab<MomentFragment>(0).requireView()
        val notices = main.open(moments.findViewById(R.id.moment_message_iv)).supportFragmentManager.single<InteractionContainerFragment>()
            .childFragmentManager.single<InteractionNoticeFragment>().requireView()
        val fans = main.open(notices.findViewById(R.id.interaction_be_followed_tv)).supportFragmentManager.single<FollowFansFragment>()
        // The fans request must carry the moments id m1 from the getUser answer and type "2".
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/user/1.0/getList ") && "\"userId\":\"m1\"" in it && "\"type\":\"2\"" in it })

        val list = fans.requireView().findViewById<RecyclerView>(R.id.common_paging_rv)
        // Reads a TextView from the nth laid-out row; both rows are attached here since the list
        // holds two items.
        fun row(n: Int, id: Int) = list.getChildAt(n).findViewById<TextView>(id)
        val followed = fans.getString(R.string.followed_already)
        assertEquals(listOf("Lee" to followed, "Han" to fans.getString(R.string.add_guan)),
            (0..1).map { row(it, R.id.tv_nickname).text.toString() to row(it, R.id.item_follow_status_tv).text.toString() })
        // Following Han back must send type "1" with Han's id u8, after which his label reads as
        // followed.
        row(1, R.id.item_follow_status_tv).touch()
        main.job.idle()
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/user/1.0/saveFollow ") && "\"type\":\"1\"" in it && "\"beUserId\":\"u8\"" in it })
        assertEquals(followed, row(1, R.id.item_follow_status_tv).text.toString())
        // momentUserId is cleared along with the two keys set above, as it sits in the same
        // settings store.
        for (key in listOf("user_loginname", "user_nickname", "momentUserId")) settings.remove(key)
    }
}
