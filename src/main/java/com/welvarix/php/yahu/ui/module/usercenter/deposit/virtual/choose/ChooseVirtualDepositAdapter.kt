/*
 * Binds rows for virtual deposit methods and keeps one row selected. Tapping clayout moves
 * selectedPosition and redraws the old and new rows so only the new one shows its tick. The tap
 * then reports the method and its position through onItemSelectedListener.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual.choose

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel
import com.welvarix.php.yahu.ui.utils.buildColumnTagSpans
import com.welvarix.php.yahu.ui.utils.loadImage
import com.welvarix.yahu.R

class ChooseVirtualDepositAdapter protected constructor() :
    BaseQuickAdapter<SecondLevel, BaseViewHolder>(R.layout.item_virtual_choose_deposit) {
    /**
     * It starts at 0, so the first row shows as selected until a tap or the owner changes it.
     */
    var selectedPosition = 0
    var onItemSelectedListener: ((SecondLevel, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: SecondLevel) {
        val iv_logo = holder.getView<ImageView>(R.id.iv_logo)
        iv_logo.loadImage(item.selectedImageUrl)
        val iv_selected = holder.getView<ImageView>(R.id.iv_selected)
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_tag, item.name)
            .setText(R.id.tv_tag_zeng, "赠" + item.giftBonus + "%")
            .setGone(R.id.tv_tag_zeng, item.giftBonus == 0.0)
            .setText(R.id.tv_tag_rate, "成功率" + item.successRate + "%")
            .setGone(R.id.tv_tag_rate, item.successRate == null)
            .setText(R.id.tv_tag_icon, buildColumnTagSpans(item.columnTag.toString()))
            .setGone(R.id.tv_tag_icon, item.columnTag == null)
            .setText(R.id.tv_tag2, item.title)
        iv_selected.visibility =
            if (holder.bindingAdapterPosition == selectedPosition) View.VISIBLE else View.GONE
        val clayout = holder.getView<ConstraintLayout>(R.id.clayout)
        // The listener is attached again on each bind and reads bindingAdapterPosition at tap
        // time, so it follows the row if it moves.
        clayout.setOnClickListener { v ->
            val preSelectedPosition = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            notifyItemChanged(preSelectedPosition)
            notifyItemChanged(selectedPosition)
            onItemSelectedListener?.invoke(item, holder.bindingAdapterPosition)
        }
    }
}
