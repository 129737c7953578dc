/*
 * Checks that the other platforms' list shows each row as a bare image view that carries the row's
 * picture id. A one-item list is set on a RecyclerView. The view is then measured and laid out at
 * a fixed size, and the main looper is drained. Only after that is the first holder looked up.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.adapter

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean
import com.welvarix.yahu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The other platforms' list: each row is the platform's picture. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectionPlatsRvAdapterTest {

    @Test
    fun eachRowIsThePlatformsPicture() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = SelectionPlatsRvAdapter()
        recyclerView.adapter = adapter
        adapter.setList(listOf(OtherPlatBean().apply { icon = "https://img.example/jdb.png" }))
        // A RecyclerView creates and binds its holders only during layout. Without this exact
        // measure and layout, there would be no holder at position 0 to find.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 2000)
        // Any work posted to the main looper during layout runs before the row is read.
        shadowOf(Looper.getMainLooper()).idle()

        val row = recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row is ImageView)
        assertEquals(R.id.item_plat_iv, row.id)
    }
}
