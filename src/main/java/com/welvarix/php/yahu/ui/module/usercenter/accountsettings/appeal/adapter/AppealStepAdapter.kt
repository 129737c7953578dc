/*
 * Draws a horizontal step indicator in which the items share the screen width. The item at index
 * currentStep - 1 is marked as the active step, and the connectors of that step and every earlier
 * one are enabled. setCurrentStep moves the marker and redraws every row.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.adapter

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealStepModel
import com.welvarix.yahu.R

class AppealStepAdapter(data: ArrayList<AppealStepModel>) :
    BaseQuickAdapter<AppealStepModel, BaseViewHolder>(R.layout.item_appeal_step, data),
    LoadMoreModule {

    /**
     * currentStep is 1-based, matching the step numbers in AppealStepModel.
     */
    @JvmField
    var currentStep = 1

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        // Steps share the screen width evenly
        val lp = view.layoutParams
        // Integer division: with a 1080-pixel screen and 4 items, each item is 270 pixels wide.
        // itemCount is read when the holder is created, so widths do not change if the data size
        // changes later.
        lp.width = ScreenUtils.getScreenWidth() / itemCount
        return super.createBaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: AppealStepModel) {
        val stepNumber = holder.getView<TextView>(R.id.tv_step_number)
        val stepTitle = holder.getView<TextView>(R.id.step_title)
        val header = holder.getView<View>(R.id.header)
        val footer = holder.getView<View>(R.id.footer)
        // The position comes from the first equal item in data, not from the holder.
        val position = (data.indexOf(item))
        holder.setVisible(R.id.header, position == 0)
        holder.setVisible(R.id.footer, position == data.size - 1)
        stepTitle.text = item.title
        // With currentStep 3, positions 0 to 2 get enabled connectors, but only position 2 gets an
        // enabled number and title.
        val enabled = position <= currentStep - 1
        stepNumber.isEnabled = currentStep - 1 == position
        stepTitle.isEnabled = currentStep - 1 == position
        header.isEnabled = enabled
        footer.isEnabled = enabled
        // The first item's footer is always disabled. For every other item the footer keeps the
        // value set just above.
        if (position == 0) {
            footer.isEnabled = false
        } else {
            footer.isEnabled = enabled
        }
    }

    /**
     * A full refresh is needed because each row's state depends on currentStep.
     */
    fun setCurrentStep(step: Int) {
        currentStep = step
        notifyDataSetChanged()
    }
}
