/*
 * Binds each object gift entry to a list row. The row gets its picture through Glide and its name,
 * activity, creation time and status texts. The status color depends on an exact string match, and
 * LoadMoreModule adds the adapter library's load-more support.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftPageContent
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R

class ObjectGiftListAdapter :
    BaseQuickAdapter<ObjectGiftPageContent, BaseViewHolder>(R.layout.item_object_gift_list),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ObjectGiftPageContent) {
        // If Glide fails to load the URL, the placeholder drawable is shown in its place.
        Glide.with(context)
            .load(item.picturePathURL)
            .error(R.drawable.img_object_gift_place_holder)
            .into(holder.getView<ImageView>(R.id.item_image_iv))

        holder.setText(R.id.item_title_tv, item.matterName)
            .setText(R.id.item_description_tv, item.activityName)
            .setText(R.id.item_date_tv, item.createTime)
            .setText(R.id.item_status_tv, item.status)
            .setTextColor(
                R.id.item_status_tv,
                getColorById(if (item.status == "已派发") R.color.color_8f97a7 else R.color.color_e55c5c)
            )
    }
}
