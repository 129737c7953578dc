/*
 * Shows a deposit-link chat card. The message content is parsed as JSON into DepositLinkModel,
 * whose fields fill three text views, with a product icon placed left of the account text. If
 * parsing or binding throws, fixed string resources fill the texts instead. Null content skips
 * binding entirely.
 */
package com.sk.weichat.view.chatHolder

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.sk.weichat.bean.message.ChatMessage
import com.sk.weichat.bean.message.DepositLinkModel
import com.sk.weichat.net.entity.toDepositProductIcon
import com.bradetix.mtchat.R

class DepositLinkViewHolder : AChatHolderInterface() {

    //充值链接
    private var tvDepositTitle: TextView? = null
    private var tvTips: TextView? = null
    private var tvDepositAccount: TextView? = null

    override fun itemLayoutId(isMysend: Boolean): Int {
        return if (isMysend) {
            R.layout.item_chat_deposit_link_from
        } else {
            R.layout.item_chat_deposit_link_to
        }
    }

    override fun initView(view: View?) {
        if (view == null) {
            return
        }
        //充值链接
        tvDepositTitle = view?.findViewById(R.id.tvTitle)
        tvTips = view?.findViewById(R.id.tvTips)
        tvDepositAccount = view?.findViewById(R.id.tvDepositAccount)
        mRootView = view?.findViewById(R.id.chat_warp_view)
    }

    override fun fillData(message: ChatMessage?) {
        if (message == null) {
            return
        }
        val content = message.content
        if (content != null) {
            // Any exception raised in this block, such as malformed JSON, switches to the fallback
            // texts in the catch.
            try {
                val bean = GsonUtils.fromJson(content, DepositLinkModel::class.java)
                // The mapping crosses names: the bean's text fills the title view, and the bean's
                // title fills the account view.
                tvDepositTitle?.text = bean.text
                tvTips?.text = bean.subTitle
                tvDepositAccount?.text = bean.title
                // The product is mapped to a drawable resource id that goes on the left of the
                // account text. The zeros mean no drawable on the other three sides.
                val drawable = bean.product.toDepositProductIcon()
                tvDepositAccount?.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
            } catch (e: Exception) {
                //解析失败
                tvDepositTitle?.text = getString(R.string.click_goto_deposit_page)
                // The fallback texts replace only the strings; this path does not touch the icon.
                tvTips?.text = getString(R.string.deposit_link_subtitle)
                tvDepositAccount?.text = getString(R.string.deposit_account)
            }
        }
    }

    override fun onRootClick(v: View?) {

    }
}
