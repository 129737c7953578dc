/*
 * Checks RegisterSucAdapter on its own, outside any screen: one welfare bean is bound in a
 * RecyclerView that is sized and laid out by hand, and its row is read back. The adapter is
 * attached, the list is set, and then measure, layout and a main-looper idle run in that order,
 * because rows are only bound during layout.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.success

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.data.source.entity.RegisterSucResponse
import com.welvarix.yahu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The new player's welfare list: each row shows its title, its detail and its picture. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterSucAdapterTest {

    @Test
    fun eachRowShowsItsTitleDetailAndPicture() {
        // The context is wrapped in AppTheme so the row layout inflates with the app's theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = RegisterSucAdapter()
        recyclerView.adapter = adapter
        adapter.setList(listOf(RegisterSucResponse.RegisterSucListBean().apply { title = "首存礼金"; detail = "首次存款送 18 元" }))
        // An exact 1080 by 2000 size gives the list room for its single row. Without measure and
        // layout no holder exists, and the lookup below would return null.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 2000)
        shadowOf(Looper.getMainLooper()).idle()

        val row = recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("首存礼金", row.findViewById<TextView>(R.id.item_title_tv).text.toString())
        assertEquals("首次存款送 18 元", row.findViewById<TextView>(R.id.item_detail_tv).text.toString())
        // Only the picture view's type is checked, not what it shows.
        assertTrue(row.findViewById<View>(R.id.item_iv) is ImageView)
    }
}
