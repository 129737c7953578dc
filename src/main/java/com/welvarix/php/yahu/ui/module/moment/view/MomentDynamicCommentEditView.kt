/*
 * Comment input bar for moments that inflates its own layout. A send click hides the keyboard and
 * empties the input, and callers can set the bar's background color or bottom margin.
 */
package com.welvarix.php.yahu.ui.module.moment.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import butterknife.OnClick
import com.blankj.utilcode.util.KeyboardUtils
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.MomentCommentEditControlBinding

class MomentDynamicCommentEditView @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, val defStyleArr: Int = 0
) : LinearLayout(context, attrs, defStyleArr) {

    private val binding =
        MomentCommentEditControlBinding.inflate(LayoutInflater.from(context), this, true)

    interface OnClickSendCommentListener {}

    var commentBeUserId: String? = null
    private lateinit var activity: Activity

    /**
     * The cast requires rootContainer's params to be LinearLayout.LayoutParams; assigning them
     * back makes the view lay out again with the new margin.
     */
    private fun setEditViewBottomMargin(bottomMargin: Int) {
        (binding.rootContainer.layoutParams as LinearLayout.LayoutParams).run {
            this.bottomMargin = bottomMargin
            binding.rootContainer.layoutParams = this
        }
    }

    fun setOnClickSendCommentListener(onClickSendCommentListener: OnClickSendCommentListener) {}

    @OnClick(R.id.btn_send)
    fun onViewClick(view: View) {
        // Only the send button triggers this: the keyboard is hidden first, then the text is
        // cleared.
        if (view.id == R.id.btn_send) {
            KeyboardUtils.hideSoftInput(binding.publishInputEt)
            binding.publishInputEt.text = null
        }
    }

    /**
     * 设置界面背景颜色
     */
    fun setCustomBackground(@ColorRes color: Int) {
        // Takes a color resource id, resolved by getColorRes, not a raw color int.
        binding.rootContainer.setBackgroundColor(getColorRes(color))
    }

}
