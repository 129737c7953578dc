/*
 * Binds one red-packet config, parsed from JSON, through the adapter into a real RecyclerView
 * under the app theme, lays it out, and reads the first row's texts. Engine and AppUtil are
 * initialised before binding, and the list is measured and laid out before the row is looked up,
 * because no row view holder exists until layout has run.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.adapter

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.norvonor.runtime.Engine
import com.welvarix.php.yahu.data.source.entity.dailymission.DepositRedPacketInitInfo
import com.welvarix.php.yahu.ui.utils.AppUtil
import com.welvarix.yahu.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The deposit red packets' list: a row shows its title, bonus, progress and button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiveRedPacketRvAdapterTest {

    @Test
    fun aRowShowsItsTitleBonusProgressAndButton() {
        // What the application's start sets: the runtime's app (the progress bar's rounded fill) and AppUtil's (the button's colour).
        Engine.init(RuntimeEnvironment.getApplication())
        AppUtil.init(RuntimeEnvironment.getApplication())
        // The bare Application under @Config has no app theme, so the row layout gets one from
        // this wrapper.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = ReceiveRedPacketRvAdapter()
        recyclerView.adapter = adapter
        // Gson fills the bean the same way a server reply would. Here deposit 50 and
        // limitStartMoney 200 are shown as "50/200", and remark "18元" is shown as "奖金18元".
        adapter.setList(listOf(Gson().fromJson(
            """{"title":"首存红包","flag":0,"hbType":0,"limitStartMoney":200,"deposit":50,"remark":"18元"}""",
            DepositRedPacketInitInfo.HBConfigBean::class.java)))
        // Exact specs let the list lay out its children without being attached to a window.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 2000)
        // Runs any work that binding posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        // The !! fails fast if row 0 was not laid out.
        val row = recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("首存红包", row.findViewById<TextView>(R.id.item_title_tv).text.toString())
        // The "奖金" prefix and the slash join come from the adapter, not from the JSON.
        assertEquals("奖金18元", row.findViewById<TextView>(R.id.item_bonus_range_tv).text.toString())
        assertEquals("50/200", row.findViewById<TextView>(R.id.item_balance_range_tv).text.toString())
        assertEquals("去充值", row.findViewById<TextView>(R.id.item_click_btn).text.toString())
    }
}
