/*
 * Renders one cell per WeeklySignInData in a week strip. Each cell's background, text colours and
 * status icon depend on the day's position relative to today and its sign tag. The past check runs
 * before the today check, so an item flagged as both is drawn as past. Tags "0" and "2" count as
 * unsigned and "1" and "3" as signed.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R

class SingInAdapter (data: MutableList<WeeklySignInData>) :
    BaseQuickAdapter<WeeklySignInData, BaseViewHolder>(R.layout.item_preferential_sign1, data) {
    @SuppressLint("ResourceAsColor")
    override fun convert(holder: BaseViewHolder, item: WeeklySignInData) {
        holder.setText(R.id.tv_days, item.weekDay)
        holder.setText(R.id.tv_time, item.date)

        when {
            item.isBeforeToday -> {
                //历史
                holder.setBackgroundResource(R.id.ll_sign, R.drawable.bg_stroke_6b7185_r4)
                holder.setTextColor(R.id.tv_days, getColorById(R.color.color_8a90a2))
                holder.setTextColor(R.id.tv_time, getColorById(R.color.color_8a90a2))
                // Tags outside these four set no icon here, so a recycled cell keeps the icon it
                // last showed.
                when (item.signTag) {
                    "0", "2" -> {
                        //过去未签到
                        holder.setImageResource(R.id.iv_sign_status, R.drawable.icon_signed_in_04)
                    }

                    "1", "3" -> {
                        //过去已签到
                        holder.setImageResource(R.id.iv_sign_status, R.drawable.icon_signed_in_01)
                    }
                }

            }

            item.isToday -> {
                //今天
                holder.setBackgroundResource(
                    R.id.ll_sign,
                    R.drawable.bg_solid_c8a96f_stroke_f6d79e_r4
                )
                holder.setTextColor(R.id.tv_days, getColorById(R.color.white))
                holder.setTextColor(R.id.tv_time, getColorById(R.color.color_c8a96f))
                // Today uses the same tag split as past days, with its own pair of icons and a
                // filled gold background.
                when (item.signTag) {
                    "0", "2" -> {
                        //今天未签到
                        holder.setImageResource(R.id.iv_sign_status, R.drawable.icon_signed_in_02)
                    }

                    "1", "3" -> {
                        //今天已签到
                        holder.setImageResource(R.id.iv_sign_status, R.drawable.icon_signed_in_05)

                    }
                }

            }

            else -> {
                //未来
                holder.setBackgroundResource(R.id.ll_sign, R.drawable.bg_stroke_6b7185_r4)
                // Future days show one fixed icon and ignore signTag.
                holder.setImageResource(R.id.iv_sign_status, R.drawable.icon_signed_in_03)
                holder.setTextColor(R.id.tv_days, getColorById(R.color.c_D6BC6D))
                holder.setTextColor(R.id.tv_time, getColorById(R.color.color_c8a96f))
            }
        }
    }
}
