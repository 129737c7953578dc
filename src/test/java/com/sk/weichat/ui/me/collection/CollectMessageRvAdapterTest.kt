/*
 * Builds four collected messages from JSON: text only, a voice, a video with an image, and a
 * single image. They are bound through CollectMessageRvAdapter in a RecyclerView laid out tall
 * enough to hold every row. The test then checks which of the body text, single image, voice and
 * video views each row shows. A fake media source is registered for the voice URL, so a tap on the
 * voice view starts playback, seen as the view being selected, and a second tap stops it.
 */
package com.sk.weichat.ui.me.collection

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradetix.mtchat.databinding.ItemCollectMessageBinding
import com.bradetix.mtchat.databinding.ViewVoiceAnimBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sk.weichat.bean.ConfigBean
import com.sk.weichat.bean.User
import com.sk.weichat.bean.circle.PublicMessage
import com.sk.weichat.sdk.ChatSdkInitProvider
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.storeage.UserStorage
import com.welvarix.yahu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The collected messages list: each row shows its author, time and text, and the image, voice or video it holds; a tap plays the voice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectMessageRvAdapterTest {

    /**
     * The same string is the key for ShadowMediaPlayer's media info, so it must match the voice
     * row's audio oUrl exactly.
     */
    private val voiceUrl = "http://127.0.0.1:9/voice.amr"

    @Test
    fun eachRowShowsItsTextAndMediaAndATapPlaysTheVoice() {
        // As at the app's start: the manifest's provider sets the chat SDK up.
        Robolectric.setupContentProvider(ChatSdkInitProvider::class.java)
        // A loopback avatar base, set before any row binds.
        AppStorage.getStorage().config = ConfigBean().apply { downloadAvatarUrl = "http://127.0.0.1:9/" }
        UserStorage.storage.setUserId("10001")
        // The nickname the first row is expected to show for userId 10001.
        UserStorage.storage.setUser(User().apply { userId = "10001"; nickName = "Lan" })
        // The third item has both videos and images; its row is expected to show the video and
        // hide the single image.
        val json = """[
            {"userId":"10001","time":1700000000,"body":{"text":"a note"}},
            {"userId":"10001","time":1700000000,"body":{"audios":[{"oUrl":"$voiceUrl","length":3}]}},
            {"userId":"10001","time":1700000000,"body":{"videos":[{"oUrl":"http://127.0.0.1:9/v.mp4"}],"images":[{"oUrl":"http://127.0.0.1:9/c.jpg"}]}},
            {"userId":"10001","time":1700000000,"body":{"images":[{"oUrl":"http://127.0.0.1:9/p.jpg"}]}}]"""
        // TypeToken keeps the List's element type for Gson, which erasure would otherwise lose.
        val messages: List<PublicMessage> = Gson().fromJson(json, object : TypeToken<List<PublicMessage>>() {}.type)

        // Themed with AppTheme so the row layouts can resolve theme attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = CollectMessageRvAdapter()
        recyclerView.adapter = adapter
        adapter.setList(messages)
        // An exact 20000-pixel height lets all four rows be laid out at once, so each has a view
        // holder to look up.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 20000)
        // Runs whatever binding posted to the main looper before any view is read.
        shadowOf(Looper.getMainLooper()).idle()
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out; the !! then
        // fails the test.
        fun row(position: Int) =
            ItemCollectMessageBinding.bind(recyclerView.findViewHolderForAdapterPosition(position)!!.itemView)
        // Maps views to whether they are VISIBLE, so listOf(true, false, false, false) means only
        // the first is shown.
        fun shown(vararg views: View) = views.map { it.visibility == View.VISIBLE }

        val text = row(0)
        assertEquals("Lan", text.tvNickname.text.toString())
        assertEquals("a note", text.tvBody.text.toString())
        assertEquals(listOf(true, false, false, false), shown(text.tvBody, text.ivSingle, text.voiceAnimView, text.flVideo))
        val voice = row(1)
        assertEquals(listOf(false, false, true, false), shown(voice.tvBody, voice.ivSingle, voice.voiceAnimView, voice.flVideo))
        // The JSON's length of 3 is shown as 3 followed by two single quotes.
        assertEquals("3''", ViewVoiceAnimBinding.bind(voice.voiceAnimView.getChildAt(0)).voiceTimeTvRight.text.toString())
        val video = row(2)
        assertEquals(listOf(false, false, true), shown(video.ivSingle, video.voiceAnimView, video.flVideo))
        val image = row(3)
        assertEquals(listOf(true, false, false), shown(image.ivSingle, image.voiceAnimView, image.flVideo))

        // Registers a 3000 ms clip with no preparation delay for the voice URL, so the shadow
        // player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voiceUrl), ShadowMediaPlayer.MediaInfo(3000, 0))
        voice.voiceAnimView.performClick()
        // Playback starts through the looper; after idling, the view is selected.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(voice.voiceAnimView.isSelected)
        // The second tap clears the selection with no looper step in between.
        voice.voiceAnimView.performClick()
        assertFalse(voice.voiceAnimView.isSelected)
    }
}
