/*
 * Bottom action bar for a hotspot comment screen, with like, comment and share buttons and an
 * input field that all report to one OnButtonClickListener. bindListener both stores the listener
 * and wires the buttons, while setOnButtonClickListener only replaces the listener. The like state
 * lives in ibLike's selected flag, which setLikeStatus sets.
 */
package com.welvarix.php.yahu.ui.module.moment.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.MomentHotspotCommentEditControlBinding

class MomentHotSpotCommentEditView @JvmOverloads constructor(
    context: Context, val attr: AttributeSet? = null, val defStyleArr: Int = 0
) : LinearLayout(context, attr, defStyleArr) {

    private val binding = MomentHotspotCommentEditControlBinding.inflate(LayoutInflater.from(context), this, true)

    private var buttonClickListener: OnButtonClickListener? = null
    var commentBeUserId: String? = null

    fun bindListener(activity: Activity, listener: OnButtonClickListener) {
        buttonClickListener = listener
        setTriggerClickListeners({ clickedView ->
            when (clickedView.id) {
                R.id.ib_like -> {
                    // Sends the opposite of the current state; the button is not toggled here, so
                    // the caller has to update it through setLikeStatus.
                    buttonClickListener?.onLikeClick(!binding.ibLike.isSelected)
                }
                // A tap on the input field is handled like the comment button and passes the
                // current commentBeUserId, which may be null.
                R.id.ib_comment, R.id.publish_input_et -> {
                    buttonClickListener?.onCommentClick(commentBeUserId)
                }
                R.id.ib_share -> {
                    buttonClickListener?.onShareClick()
                }
            }
        }, binding.ibLike, binding.ibComment, binding.ibShare, binding.publishInputEt)
    }

    fun setLikeStatus(isLike: Boolean) {
        binding.ibLike.isSelected = isLike
    }

    fun setOnButtonClickListener(onButtonClickListener: OnButtonClickListener?) {
        buttonClickListener = onButtonClickListener
    }

    interface OnButtonClickListener {
        fun onLikeClick(isLike: Boolean)
        fun onCommentClick(beUserId: String?)
        fun onShareClick()
    }
}
