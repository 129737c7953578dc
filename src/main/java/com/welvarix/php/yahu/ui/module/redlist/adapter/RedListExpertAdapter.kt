/*
 * Lists experts as rows with a circular avatar, nickname, level name, and fire and authentication
 * icons. It supports load-more, and taps on the avatar are reported as child clicks.
 */
package com.welvarix.php.yahu.ui.module.redlist.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfo
import com.welvarix.yahu.R

/**
 * 专家 adapter
 */
class RedListExpertAdapter :
    BaseQuickAdapter<RedListMasterInfo, BaseViewHolder>(R.layout.item_red_list_master), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.item_iv)
    }

    override fun convert(holder: BaseViewHolder, item: RedListMasterInfo) {
        holder.setText(R.id.item_name_tv, item.nickName)
            .setText(R.id.item_class_tv, item.levelConfigIdName)

        // CircleCrop crops the avatar to a circle, and icon_fage shows until the image loads.
        Glide.with(context).load(item.headUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.icon_fage)
            .into(holder.getView<ImageView>(R.id.item_iv))
        // fireIcon is compared as the string "1", while authentication is compared as the number
        // 1. Each result is passed to setGone as its hide flag.
        holder
            .setGone(R.id.iv_fireIcon, "1" == item.fireIcon)
            .setGone(R.id.iv_authentication, 1 == item.authentication)
    }
}
