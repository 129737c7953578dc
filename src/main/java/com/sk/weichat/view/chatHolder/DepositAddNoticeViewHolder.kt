/*
 * Renders a deposit-notice chat bubble. It picks the sent or received layout, binds the text view
 * and root view, and shows the message content through SpannableUtil.parseAndHighlightText with a
 * colour chosen by message direction.
 */
package com.sk.weichat.view.chatHolder

import android.view.View
import android.widget.TextView
import com.sk.weichat.bean.message.ChatMessage
import com.sk.weichat.util.SpannableUtil
import com.bradetix.mtchat.R
import timber.log.Timber

class DepositAddNoticeViewHolder : AChatHolderInterface() {

    //充值添加通知
    private var tvContent: TextView? = null

    override fun itemLayoutId(isMysend: Boolean): Int {
        return if (isMysend) {
            R.layout.item_chat_deposit_welcome_from
        } else {
            R.layout.item_chat_deposit_welcome_to
        }
    }

    override fun initView(view: View?) {
        if (view == null) {
            return
        }
        tvContent = view?.findViewById(R.id.chat_text)
        // mRootView is a base-class field; the other views come from the same inflated item.
        mRootView = view?.findViewById(R.id.chat_warp_view)
    }

    override fun fillData(message: ChatMessage?) {
        if (message == null) {
            return
        }
        Timber.tag("DepositAddNoticeViewHolder").d("content = " + message.content)
        val content = message.content

        // Sent messages pass color_role2 as the highlight colour and received ones pass main_blue.
        tvContent?.text = SpannableUtil.parseAndHighlightText(
            content,
            getColor(
                when (isMysend) {
                    true -> R.color.color_role2
                    false -> R.color.main_blue
                }
            )
        )
    }

    /**
     * This holder adds no action of its own when the bubble root is tapped.
     */
    override fun onRootClick(v: View?) {

    }
}
