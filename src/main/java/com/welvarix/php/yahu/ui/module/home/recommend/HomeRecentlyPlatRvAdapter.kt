/*
 * Binds each OtherPlatBean to a list row that shows its game name and icon, and sets every row to
 * a third of the screen width after taking off 50dp.
 */
package com.welvarix.php.yahu.ui.module.home.recommend

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean
import com.welvarix.yahu.R

class HomeRecentlyPlatRvAdapter protected constructor() :
    BaseQuickAdapter<OtherPlatBean, BaseViewHolder>(0) {
    override fun convert(holder: BaseViewHolder, item: OtherPlatBean) {
        // Integer division drops any remainder; for example, a 1080px screen at density 3 gives
        // (1080 - 150) / 3 = 310px.
        holder.itemView.layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50f)) / 3
        holder.setText(R.id.item_title_tv, item.gameName)
        val imageSdv = holder.getView<SimpleDraweeView>(R.id.item_image_sdv)
        imageSdv.setImageURI(item.icon)
    }

}
