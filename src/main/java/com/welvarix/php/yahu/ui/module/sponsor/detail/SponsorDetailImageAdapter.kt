/*
 * Binds each integer item, treated as a drawable resource id, into the item_iv view of
 * item_sponsor_detail. This gives the sponsor pager one image per page.
 */
package com.welvarix.php.yahu.ui.module.sponsor.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.yahu.R

class SponsorDetailImageAdapter(list: MutableList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_sponsor_detail, list) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        convertImage(holder, item)
    }

    fun convertImage(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.item_iv, item)
    }
}
