/*
 * Drives the client-games page through its route rather than by starting the activity directly.
 * Two clients parsed from JSON are passed as a serializable extra, and the started screen is taken
 * once the looper is idle. The rows' name and remark texts are read in list order. A touch on the
 * second row's download button is then checked against the next activity the application was asked
 * to start.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.download

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvarix.php.yahu.data.source.entity.gameslobby.HomeClientBean
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.useTheStartedApp
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Client games: the page opened by its route lists the clients it is handed; a row's download button opens that client's address in a browser. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class ClientGameTest {

    @Test
    fun theClientsAreListedAndDownloadOpensTheRowsAddressInABrowser() {
        useTheStartedApp()
        // The TypeToken keeps the list's element type, so Gson builds HomeClientBean objects
        // rather than maps. The declared ArrayList is what withSerializable accepts as a
        // Serializable.
        val clients: ArrayList<HomeClientBean> = Gson().fromJson(
            """[{"title":"Chess","remark":"Fast tables","downloadUrl":"https://dl.example/chess.apk"},
               {"title":"Live","remark":"HD dealers","downloadUrl":"https://dl.example/live.apk"}]""",
            object : TypeToken<ArrayList<HomeClientBean>>() {}.type
        )
        ARouter.getInstance().build("/game/platform/client").withSerializable("clients", clients).navigation()
        val screen = openStartedScreen() as ClientGameActivity
        shadowOf(Looper.getMainLooper()).idle()

        val list = screen.findViewById<RecyclerView>(R.id.rv_client_game)
        // Reads the attached children in order, so both rows must be laid out for the name and
        // remark lists to match.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Chess", "Live"), rows.map { it.findViewById<TextView>(R.id.item_client_name_tv).text.toString() })
        assertEquals(listOf("Fast tables", "HD dealers"), rows.map { it.findViewById<TextView>(R.id.item_client_ads_tv).text.toString() })

        rows[1].findViewById<View>(R.id.item_download_btn).touch()
        var opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // no browser is installed here: the app offers a chooser around the same view intent
        if (opened.action == Intent.ACTION_CHOOSER) opened = opened.getParcelableExtra(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // This is the second row's address, which shows that the button uses its own row and not
        // the first one.
        assertEquals("https://dl.example/live.apk", opened.dataString)
    }
}
