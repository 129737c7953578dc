/*
 * Renders one task row showing its title and prize points. It shows either the action button or a
 * completed label, depending on isCompleted. setViewData must be called again to refresh the row
 * when the task changes.
 */
package com.welvarix.php.yahu.ui.module.moment.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.yahu.databinding.LayoutMomentTaskItemBinding

class MomentTaskView @JvmOverloads constructor(
    context: Context,
    val attr: AttributeSet? = null,
    val defStyleArr: Int = 0
) : FrameLayout(context, attr, defStyleArr) {

    private val binding: LayoutMomentTaskItemBinding = LayoutMomentTaskItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    @SuppressLint("SetTextI18n")
    fun setViewData(task: MomentTaskBean) {
        binding.apply {
            nameTitleTv.text = "任务：${task.taskTitle}"
            numTv.text = "+${task.prize}积分"
            // Exactly one of statusButton and completedTv is visible, because both are driven by
            // the same isCompleted result.
            statusButton.visibility = if (task.isCompleted()) GONE else VISIBLE
            completedTv.apply {
                visibility = if (task.isCompleted()) VISIBLE else GONE
                // The text is set even when the label is hidden, so it is correct as soon as the
                // task completes.
                text = "已获得${task.prize}积分"
            }
        }
    }
}
