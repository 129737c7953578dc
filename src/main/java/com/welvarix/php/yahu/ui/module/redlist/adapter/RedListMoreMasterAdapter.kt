/*
 * Lists experts either as followed-expert rows or as fuller rows with popularity and on-sale
 * count; myFollow picks one of the two for the whole adapter. Both layouts share the avatar, name,
 * level tag, badges and follow button, and taps on the avatar and follow button come back as child
 * clicks. The payload bind redraws only the follow button, so a change in follow state can be
 * pushed as a partial update.
 */
package com.welvarix.php.yahu.ui.module.redlist.adapter

import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.utils.TextUtils
import com.norvonor.runtime.utils.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfo
import com.welvarix.yahu.R

/**
 * 更多（全部）专家
 */
class RedListMoreMasterAdapter(
    private val myFollow: Boolean
) : BaseDelegateMultiAdapter<RedListMasterInfo, BaseViewHolder>(), LoadMoreModule {

    init {
        // Every position gets the same type: myFollow true gives 0 (item_red_list_hot_follow), and
        // false gives 1 (item_red_list_hot_more).
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<RedListMasterInfo>() {
            override fun getItemType(data: List<RedListMasterInfo>, position: Int): Int {
                return  if (!myFollow) 1 else 0
            }
        })
        getMultiTypeDelegate()?.addItemType(0, R.layout.item_red_list_hot_follow)
        getMultiTypeDelegate()?.addItemType(1, R.layout.item_red_list_hot_more)

        addChildClickViewIds(R.id.item_iv, R.id.tv_follow)
    }

    override fun convert(holder: BaseViewHolder, item: RedListMasterInfo) {
        Glide.with(context).load(item.headUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.icon_fage)
            .into(holder.getView<ImageView>(R.id.item_iv))

        // The level tag is removed from the layout when its name is null or empty. The
        // authentication and fire flags are passed to setGone as its hide flag.
        holder.setText(R.id.item_name_tv, item.nickName)
            .setText(R.id.item_tag_tv, item.levelConfigIdName)
            .setGone(R.id.item_tag_tv, TextUtils.isEmpty(item.levelConfigIdName))
            .setGone(R.id.iv_authentication, 1 == item.authentication)
            .setGone(R.id.iv_fire,"1" == item.fireIcon)

        // Popularity and on-sale count are bound only for type 1 rows, which use the myFollow
        // false layout.
        if (holder.itemViewType == 1) {
            // Each count is hidden when it is null, empty or "0". For example, saleOfNum "5" shows
            // 在售: 5.
            holder.setGone(R.id.item_popularity_tv, TextUtils.isEmpty(item.totalPopularity) || item.totalPopularity == "0")
                .setGone(R.id.item_sell_count_tv, TextUtils.isEmpty(item.saleOfNum) || item.saleOfNum == "0")
                .setText(R.id.item_sell_count_tv, "在售: ${item.saleOfNum}")

            // The popularity number is drawn at size 24 in white, followed by the 人气值 label at
            // size 10 in color_717687.
            SpanUtils.with(holder.getView<TextView>(R.id.item_popularity_tv))
                .append(item.totalPopularity).setRange(0, item.totalPopularity.length).setForegroundColor(context.getColor(R.color.white)).setFontSize(24, true)
                .append(" 人气值").setRange(0, item.totalPopularity.length).setForegroundColor(context.getColor(R.color.color_717687)).setFontSize(10, true)
                .create()
        }

        // Follow state 0 shows the add-follow style and marks the button selected, 1 shows the
        // followed style, and 2 clears the background and text. Any other value keeps what a
        // previous binding left but still clears isSelected.
        holder.getView<TextView>(R.id.tv_follow)?.apply {
            when (item.follow) {
                0 -> {
                    setBackgroundResource(R.drawable.bg_red_list_radius_2)
                    text = context.getString(R.string.add_guan)
                }
                1 -> {
                    setBackgroundResource(R.drawable.rrect_2dp_ffc964_bg)
                    text = context.getString(R.string.followed_already)
                }
                2 -> {
                    setBackgroundResource(0)
                    text = ""
                }
            }

            isSelected = item.follow == 0
        }
    }

    /**
     * Runs for updates that carry payloads and redraws only the follow button, using the same
     * mapping as the full bind, so the two blocks must change together.
     */
    override fun convert(holder: BaseViewHolder, item: RedListMasterInfo, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.getView<TextView>(R.id.tv_follow)?.apply {
            when (item.follow) {
                0 -> {
                    setBackgroundResource(R.drawable.bg_red_list_radius_2)
                    text = context.getString(R.string.add_guan)
                }
                1 -> {
                    setBackgroundResource(R.drawable.rrect_2dp_ffc964_bg)
                    text = context.getString(R.string.followed_already)
                }
                2 -> {
                    setBackgroundResource(0)
                    text = ""
                }
            }

            isSelected = item.follow == 0
        }
    }
}
