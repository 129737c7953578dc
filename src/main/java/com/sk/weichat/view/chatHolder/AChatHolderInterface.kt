package com.sk.weichat.view.chatHolder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.sk.weichat.bean.message.ChatMessage

/**
 * Base of a chat message holder: the layout of its kind for a sent or a received message, its
 * views, the message it shows and a tap on its bubble (mRootView). The list that shows the
 * messages sets mContext and isMysend.
 */
abstract class AChatHolderInterface {
    lateinit var mContext: Context
    var isMysend: Boolean = false
    var mRootView: View? = null

    abstract fun itemLayoutId(isMysend: Boolean): Int

    abstract fun initView(view: View?)

    abstract fun fillData(message: ChatMessage?)

    abstract fun onRootClick(v: View?)

    fun getString(resId: Int): String = mContext.getString(resId)

    fun getColor(resId: Int): Int = ContextCompat.getColor(mContext, resId)
}
