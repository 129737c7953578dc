/*
 * Shows a deposit-success chat card. JSON content is parsed into DepositSuccessModel and laid out
 * as a title plus three label/value rows: amount, account and order number. The account and order
 * number rows each have a debounced copy button. On any exception the labels fall back to string
 * resources, the values are blanked and the amount shows only the currency sign.
 */
package com.sk.weichat.view.chatHolder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.sk.weichat.bean.message.ChatMessage
import com.sk.weichat.bean.message.DepositSuccessModel
import com.sk.weichat.util.UiUtils
import com.bradetix.mtchat.R

class DepositSuccessViewHolder : AChatHolderInterface() {

    //充值通知
    private var tvTitle: TextView? = null
    private var tvBalanceTitle: TextView? = null
    private var tvBalance: TextView? = null
    private var tvGameAccountTitle: TextView? = null
    private var tvGameAccount: TextView? = null
    /**
     * The copy views get their click listeners in fillData, and only when parsing succeeds.
     */
    private var tvGameAccountCopy: TextView? = null
    private var tvOrderNumberTitle: TextView? = null
    private var tvOrderNumber: TextView? = null
    private var tvOrderNumberCopy: TextView? = null

    override fun itemLayoutId(isMysend: Boolean): Int {
        return if (isMysend) {
            R.layout.item_chat_deposit_success_from
        } else {
            R.layout.item_chat_deposit_success_to
        }
    }

    override fun initView(view: View?) {
        if (view == null) {
            return
        }
        //充值通知
        tvTitle = view?.findViewById(R.id.tvTitle)
        tvBalanceTitle = view?.findViewById(R.id.tvBalanceTitle)
        tvBalance = view?.findViewById(R.id.tvBalance)
        tvGameAccountTitle = view?.findViewById(R.id.tvGameAccountTitle)
        tvGameAccount = view?.findViewById(R.id.tvGameAccount)
        tvGameAccountCopy = view?.findViewById(R.id.tvGameAccountCopy)
        tvOrderNumberTitle = view?.findViewById(R.id.tvOrderNumberTitle)
        tvOrderNumber = view?.findViewById(R.id.tvOrderNumber)
        tvOrderNumberCopy = view?.findViewById(R.id.tvOrderNumberCopy)
    }

    /**
     * The lint suppression covers building the amount text by concatenating a currency sign.
     */
    @SuppressLint("SetTextI18n")
    override fun fillData(message: ChatMessage?) {
        if (message == null) {
            return
        }
        val content = message.content
        if (content != null) {
            // One try covers both parsing and every view update, so a failure anywhere routes to
            // the fallback texts.
            try {
                val bean = GsonUtils.fromJson(content, DepositSuccessModel::class.java)
                tvTitle?.text = bean.title

                tvBalanceTitle?.text = bean.label1
                // The amount is not formatted; for example, an amount of 50 shows as ￥50.
                tvBalance?.text = "￥${bean.amount}"

                tvGameAccountTitle?.text = bean.label2
                tvGameAccount?.text = bean.account
                // The listener captures this bean, so tapping copies the account of the message
                // bound at that time. Rebinding replaces the listener, and debouncing drops rapid
                // repeat taps.
                tvGameAccountCopy?.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
                    override fun onDebouncingClick(v: View) {
                        UiUtils.copyText(mContext, bean.account)
                    }
                })

                tvOrderNumberTitle?.text = bean.label3
                tvOrderNumber?.text = bean.businessId
                // Works like the account copy, using businessId as the copied text.
                tvOrderNumberCopy?.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
                    override fun onDebouncingClick(v: View) {
                        UiUtils.copyText(mContext, bean.businessId)
                    }
                })

            } catch (e: Exception) {
                //解析失败
                tvTitle?.text = getString(R.string.deposit_success_notice)
                tvBalanceTitle?.text = getString(R.string.deposit_amount)
                // The fallback keeps the currency sign with no number, and the account and order
                // values below are emptied.
                tvBalance?.text = "￥"

                tvGameAccountTitle?.text = getString(R.string.game_account)
                tvGameAccount?.text = ""

                tvOrderNumberTitle?.text = getString(R.string.order_number)
                tvOrderNumber?.text = ""
            }
        }
    }

    /**
     * This holder adds no action of its own when the card root is tapped.
     */
    override fun onRootClick(v: View?) {

    }
}
