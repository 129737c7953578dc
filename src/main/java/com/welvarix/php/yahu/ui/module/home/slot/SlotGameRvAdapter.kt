/*
 * Shows each slot platform entry as a name label plus an icon that Glide loads into the item
 * layout.
 */
package com.welvarix.php.yahu.ui.module.home.slot

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotPlatInfoBean
import com.welvarix.yahu.R

/**
 * No list is passed to the constructor, so items must be supplied later through the base adapter.
 */
class SlotGameRvAdapter :
    BaseQuickAdapter<SlotPlatInfoBean, BaseViewHolder>(R.layout.item_slot_game_layout) {
    override fun convert(holder: BaseViewHolder, item: SlotPlatInfoBean) {
        holder.setText(R.id.item_game_tv, item.platValue)

        // The same placeholder drawable shows while loading and on error, so a failed icon still
        // leaves a filled image slot.
        Glide.with(context)
            .load(item.icon)
            .error(R.drawable.icon_home_slot_place_holder)
            .placeholder(R.drawable.icon_home_slot_place_holder)
            .into(holder.getView<ImageView>(R.id.item_icon_iv))

    }

}
