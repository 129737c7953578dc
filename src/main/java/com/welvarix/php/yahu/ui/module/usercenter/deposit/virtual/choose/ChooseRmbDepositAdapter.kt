/*
 * Renders the RMB deposit list as two row kinds. Type 1 rows show a DepositListModel's group name.
 * Type 2 rows show a SecondLevel method with its logo, tags, a colour-coded success rate and a
 * tick on the selected row. Taps on clayout are reported as child clicks for the hosting fragment.
 * selectedPosition is compared with the adapter position, so it must index the flattened list of
 * headers and methods.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual.choose

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.engine.base.app
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel
import com.welvarix.php.yahu.ui.utils.buildColumnTagSpans
import com.welvarix.php.yahu.ui.utils.loadImage
import com.welvarix.yahu.R

class ChooseRmbDepositAdapter(
    data: MutableList<MultiItemEntity>,
    var selectedPosition: Int,
    var maxRatio: String
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
    data
) {
    init {
        addItemType(1, R.layout.item_rmb_title_choose_deposit)
        addItemType(2, R.layout.item_rmb_content_choose_deposit)
        // Registering clayout sends taps on that view to the child-click listener, not the
        // item-click listener.
        addChildClickViewIds(R.id.clayout)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Entities must report itemType 1 for DepositListModel and 2 for SecondLevel, or these
        // casts throw.
        when (item.itemType) {
            1 -> {
                val entity = item as DepositListModel
                holder.setText(R.id.tv_title, entity.name)
            }

            2 -> {
                val secondLevel = item as SecondLevel
                holder.getView<ImageView>(R.id.iv_logo).loadImage(secondLevel.selectedImageUrl)
                //超高
                val isMaxZengCount = secondLevel.columnTag?.split(",")?.contains("13")
                // Inside this branch isMaxZengCount is true, so the chained setGone keeps the tag
                // visible.
                if (isMaxZengCount == true && (secondLevel.subType == "55" || secondLevel.subType == "63")) {
                    holder.setText(R.id.tv_tag_zeng, "超高反赠")
                        .setGone(R.id.tv_tag_zeng, isMaxZengCount != true)
                } else {
                    holder.setGone(R.id.tv_tag_zeng, true)
                }
                // A null columnTag becomes the text "null" here, but setGone hides the icon view
                // in that case.
                holder.setText(R.id.tv_tag, secondLevel.name)
                    .setText(R.id.tv_tag_icon, buildColumnTagSpans(secondLevel.columnTag.toString()))
                    .setGone(R.id.tv_tag_icon, secondLevel.columnTag == null)
                    .setText(R.id.tv_tag2, secondLevel.title)
                val iv_selected = holder.getView<ImageView>(R.id.iv_selected)
                val tv_tag_rate = holder.getView<TextView>(R.id.tv_tag_rate)
                if (secondLevel.successRate == null) {
                    tv_tag_rate.visibility = View.GONE
                } else {
                    // 1–49 gets the ee504c style and 50–79 gets the c8a96f style. Everything else,
                    // including 0, negatives and 80 or above, gets 429f61, so 65 picks c8a96f and
                    // 0 picks 429f61.
                    when(secondLevel.successRate) {
                        in 1 until 50 -> {
                            tv_tag_rate.background = ContextCompat.getDrawable(app, R.drawable.shape_ee504c_r2_stroke1_solid)
                            tv_tag_rate.setTextColor(app.resources.getColor(R.color.color_ee504c))
                        }
                        in 50 until 80 -> {
                            tv_tag_rate.background = ContextCompat.getDrawable(app, R.drawable.shape_c8a96f_r2_stroke1_solid)
                            tv_tag_rate.setTextColor(app.resources.getColor(R.color.color_c8a96f))
                        }
                        else -> {
                            tv_tag_rate.background = ContextCompat.getDrawable(app, R.drawable.shape_429f61_r2_stroke1_solid)
                            tv_tag_rate.setTextColor(app.resources.getColor(R.color.color_429f61))
                        }
                    }
                    tv_tag_rate.text = "成功率" + secondLevel.successRate + "%"
                    tv_tag_rate.visibility = View.VISIBLE
                }
                // Visibility is set on every bind because a recycled view keeps the previous row's
                // state.
                iv_selected.visibility =
                    if (holder.bindingAdapterPosition == selectedPosition) View.VISIBLE else View.GONE

            }
        }
    }
}
