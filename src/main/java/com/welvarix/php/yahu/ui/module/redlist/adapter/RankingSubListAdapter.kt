/*
 * Binds each MonthlyRankingBean to a row of a ranking list whose metric depends on rankType. The
 * full convert styles the row by its index in the data. The first three rows get a taller layout,
 * a gold, silver or copper crown, a larger highlighted number, a full-size avatar and their own
 * backgrounds; every later row gets a shorter plain style and a shrunk avatar. Both convert
 * overloads set the follow button from item.follow, so a payload refresh can change that button
 * without rebinding the rest.
 */
package com.welvarix.php.yahu.ui.module.redlist.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.engine.utils.a
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MonthlyRankingBean
import com.welvarix.yahu.R

/**
 * rankType picks the metric: 0 shows redOrderRate with a % sign, 1 the lianHong streak, and 2
 * totalPopularity. Any other value sets neither the number nor its label.
 */
class RankingSubListAdapter(val rankType: Int) :
    BaseQuickAdapter<MonthlyRankingBean, BaseViewHolder>(R.layout.item_ranking_sub_list), LoadMoreModule {
    /**
     * BaseQuickAdapter calls this overload when an item is changed with a payload; it redraws only
     * the follow button, the same way the full bind below does.
     */
    override fun convert(holder: BaseViewHolder, item: MonthlyRankingBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val tvFollow = holder.getView<TextView>(R.id.tv_follow)
        item.follow.apply {
            when (this) {
                0 -> {
                    //未关注
                    tvFollow.setBackgroundResource(R.drawable.bg_red_list_radius_2)
                    tvFollow.text = tvFollow.context.getString(R.string.add_guan)
                }

                1 -> {
                    //已关注
                    tvFollow.setBackgroundResource(
                        R.drawable.rrect_2dp_ffc964_bg
                    )
                    tvFollow.text = tvFollow.context.getString(R.string.followed_already)
                }

                2 -> {
                    tvFollow.setBackgroundResource(0)
                    tvFollow.text = ""
                }
            }
        }
        // Selected only for follow 0, so the selected state marks a user not yet followed.
        tvFollow.isSelected = item.follow == 0

    }

    init {
        // Registers the avatar and follow button so that their taps reach the child click listener
        // set by the owner.
        addChildClickViewIds(R.id.item_avatar_iv, R.id.tv_follow)
    }

    override fun convert(holder: BaseViewHolder, item: MonthlyRankingBean) {

        // getItemPosition gives the item's index in the data list, or -1 if it is absent, and an
        // item equal to an earlier one gets that earlier index. This index drives both the
        // top-three styling and the rank number.
        val layoutPosition = getItemPosition(item)
        when (layoutPosition) {
            // Each of the three top branches sets height, row background, crown, number size and
            // colour, avatar scale and avatar background, and they differ only in the drawables
            // used.
            0 -> {
                holder.itemView.layoutParams.height = 95.a
                holder.itemView.setBackgroundResource(R.drawable.bg_blanking_image_1)

                holder.setGone(R.id.item_crown_iv, false)
                holder.setImageResource(R.id.item_crown_iv, R.drawable.icon_gold_crown)
                val tvPercentage = holder.getView<TextView>(R.id.tv_percentage)
                // setTextSize without a unit uses scaled pixels, so 24 here and 20 for later rows
                // are sp values.
                tvPercentage.setTextSize(24F)
                tvPercentage.setTextColor(tvPercentage.context.getColor(R.color.color_ffc964))

                val itemAvatarIv: ImageView = holder.getView(R.id.item_avatar_iv)
                itemAvatarIv.scaleX = 1.0F
                itemAvatarIv.scaleY = 1.0F
                holder.setBackgroundResource(R.id.item_avatar_iv, R.drawable.bg_rank_avatar_bg)
            }

            1 -> {
                holder.itemView.layoutParams.height = 95.a
                holder.itemView.setBackgroundResource(R.drawable.bg_blanking_image_2)

                holder.setGone(R.id.item_crown_iv, false)
                holder.setImageResource(R.id.item_crown_iv, R.drawable.icon_silver_crown)
                val tvPercentage = holder.getView<TextView>(R.id.tv_percentage)
                tvPercentage.setTextSize(24F)
                tvPercentage.setTextColor(tvPercentage.context.getColor(R.color.color_ffc964))
                val itemAvatarIv: ImageView = holder.getView(R.id.item_avatar_iv)
                itemAvatarIv.scaleX = 1.0F
                itemAvatarIv.scaleY = 1.0F
                holder.setBackgroundResource(R.id.item_avatar_iv, R.drawable.bg_rank_avatar_bg2)
            }

            2 -> {
                holder.itemView.layoutParams.height = 95.a
                holder.itemView.setBackgroundResource(R.drawable.bg_blanking_image_3)

                holder.setGone(R.id.item_crown_iv, false)
                holder.setImageResource(R.id.item_crown_iv, R.drawable.icon_copper_crown)

                val tvPercentage = holder.getView<TextView>(R.id.tv_percentage)
                tvPercentage.setTextSize(24F)
                tvPercentage.setTextColor(tvPercentage.context.getColor(R.color.color_ffc964))


                val itemAvatarIv: ImageView = holder.getView(R.id.item_avatar_iv)
                itemAvatarIv.scaleX = 1.0F
                itemAvatarIv.scaleY = 1.0F
                holder.setBackgroundResource(R.id.item_avatar_iv, R.drawable.bg_rank_avatar_bg3)

            }
            else -> {
                // Every property the top branches change is set back here, since a recycled holder
                // may last have shown a top-three row.
                holder.itemView.layoutParams.height = 62.a
                holder.itemView.setBackgroundResource(R.drawable.bg_shape_1e2334)

                holder.setGone(R.id.item_crown_iv, true)
                holder.setImageResource(R.id.item_crown_iv, 0)

                val tvPercentage = holder.getView<TextView>(R.id.tv_percentage)
                tvPercentage.setTextSize(20F)
                tvPercentage.setTextColor(tvPercentage.context.getColor(R.color.color_e1e9ff))

                val itemAvatarIv: ImageView = holder.getView(R.id.item_avatar_iv)
                itemAvatarIv.scaleX = 0.68F
                itemAvatarIv.scaleY = 0.68F
                holder.setBackgroundResource(R.id.item_avatar_iv, 0)

            }
        }
        //在售
        holder.setText(R.id.tv_sale, "在售${item.saleOfNum}")
            .setGone(R.id.tv_sale, item.saleOfNum == null || item.saleOfNum == "0")
        //头像
        Glide.with(context).load(item.headUrl).apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.icon_fage).into(holder.getView<ImageView>(R.id.item_avatar_iv))
        // The rank number is one more than the index, so the first item shows "1".
        holder.setText(R.id.tv_number, "${layoutPosition + 1}")
        // The level tag is hidden when levelConfigIdName is null or empty.
        holder.setText(R.id.item_tag_tv, item.levelConfigIdName).setGone(R.id.item_tag_tv, item.levelConfigIdName.isNullOrEmpty())
        holder.setText(R.id.item_name_tv, item.nickName).setGone(R.id.iv_fire, item.fireIcon == 1)
        when (rankType) {
            0 -> holder.setText(R.id.tv_percentage, "${item.redOrderRate}%")
                .setText(R.id.tv_lian_hong, "红单率")

            1 -> holder.setText(R.id.tv_percentage, "${item.lianHong}")
                .setText(R.id.tv_lian_hong, "连红")

            2 -> holder.setText(R.id.tv_percentage, "${item.totalPopularity}")
                .setText(R.id.tv_lian_hong, "人气值")
        }
        // Same follow handling as the payload overload: 0 and 1 set their own background and
        // string, 2 clears both, and any other value leaves the view as it was last bound.
        val tvFollow = holder.getView<TextView>(R.id.tv_follow)
        item.follow.apply {
            when (this) {
                0 -> {
                    //未关注
                    tvFollow.setBackgroundResource(R.drawable.bg_red_list_radius_2)
                    tvFollow.text = tvFollow.context.getString(R.string.add_guan)
                }

                1 -> {
                    //已关注
                    tvFollow.setBackgroundResource(
                        R.drawable.rrect_2dp_ffc964_bg
                    )
                    tvFollow.text = tvFollow.context.getString(R.string.followed_already)
                }

                2 -> {
                    tvFollow.setBackgroundResource(0)
                    tvFollow.text = ""
                }
            }
        }
        tvFollow.isSelected = item.follow == 0

    }
}
