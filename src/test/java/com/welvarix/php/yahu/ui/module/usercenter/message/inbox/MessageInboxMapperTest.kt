package com.welvarix.php.yahu.ui.module.usercenter.message.inbox

import android.app.Application
import com.welvarix.php.yahu.data.source.entity.usercenter.MessageListResponse
import com.welvarix.php.yahu.ui.module.usercenter.message.inbox.model.MessageInboxItemLv1ViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class MessageInboxMapperTest {

    private fun message(id: Int, read: Int, time: String?) = MessageListResponse.PageContentsBean().apply {
        setId(id)
        setTitle("t$id")
        setContent("<b>c$id</b>")
        setUserstatus(read)
        setCreatedateString(time)
    }

    @Test
    fun aPageOfMessagesBecomesCollapsedRowsWithTheirContentAsChild() {
        val page = MessageListResponse().apply {
            setPageContents(listOf(message(1, 1, "2024-05-01 12:34:56"), null, message(2, 0, "2024-05-01")))
        }

        val rows = MessageInboxMapper.toItemViewModels(page, true)!!

        assertEquals(listOf(1, 2), rows.map { it.id })
        assertTrue(rows[0].isReaded)
        assertFalse(rows[1].isReaded)
        assertEquals("2024-05-01 12:34", rows[0].createTime)
        assertEquals("2024-05-01", rows[1].createTime)
        assertFalse(rows[0].isExpanded)
        assertTrue(rows[0].isOpenEdit)
        assertEquals("<b>c1</b>", (rows[0].childNode!!.single() as MessageInboxItemLv1ViewModel).content)
        assertNull(MessageInboxMapper.toItemViewModels(MessageListResponse(), false))
        assertEquals("3,5,8", MessageInboxMapper.joinIntegers(arrayListOf(3, 5, 8), ","))
    }
}
