/*
 * Inflates a comment input layout into this FrameLayout and reports taps on its send button. The
 * tap reaches onClickView through the listener set in init, which passes the current input text to
 * listener. Callers must assign listener before the user can tap send.
 */
package com.welvarix.php.yahu.ui.module.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import butterknife.OnClick
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.LayoutMomentLiveCommentEditBinding

class MomentLiveCommentEditView @JvmOverloads constructor(
    context: Context,
    var attr: AttributeSet? = null,
    var defStyleArr: Int = 0
) : FrameLayout(context, attr, defStyleArr) {

    /**
     * Because attachToRoot is true, the inflated layout becomes this view's child.
     */
    private val binding: LayoutMomentLiveCommentEditBinding = LayoutMomentLiveCommentEditBinding.inflate(
        LayoutInflater.from(this@MomentLiveCommentEditView.context),
        this@MomentLiveCommentEditView,
        true
    )

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so a tap on
     * send before setup would crash.
     */
    lateinit var listener: OnCommentSendListener

    init {
        // The click is wired here by hand, and the clicked view is passed on so onClickView can
        // dispatch by id.
        binding.layoutSendTv.setOnClickListener { onClickView(it) }
    }

    /**
     * 设置评论编辑 View 底部距离
     */
    private fun setEditViewBottomMargin(bottomMargin: Int) {
        binding.apply {
            this@MomentLiveCommentEditView.apply {
                (layoutContent.layoutParams as LayoutParams).apply {
                    this.bottomMargin = bottomMargin
                    layoutContent.layoutParams = this
                }
            }
        }
    }

    @OnClick(R.id.layout_send_tv)
    fun onClickView(view: View) {
        when (view.id) {
            // The text is sent as typed, with no trimming or empty check, and the field is not
            // cleared afterwards.
            R.id.layout_send_tv -> listener.onClickSendData(binding.layoutInputEt.text.toString())
        }
    }

    interface OnCommentSendListener {
        fun onClickSendData(content: String)
    }
}
