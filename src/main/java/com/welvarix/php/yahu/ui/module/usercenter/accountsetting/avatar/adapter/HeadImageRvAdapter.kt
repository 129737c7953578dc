/*
 * Shows a list of avatar images that the user can select one at a time. Each row loads its picture
 * from a drawable resource, a URL, or both, and shows a select tag only on the row whose position
 * equals selectedPosition. toggleSelection changes that field and redraws only the rows it
 * affects.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.model.HeadImageModel
import com.welvarix.yahu.R

class HeadImageRvAdapter(defData : List<HeadImageModel>? = null) : BaseQuickAdapter<HeadImageModel, BaseViewHolder>(
    R.layout.item_head_image, defData as MutableList<HeadImageModel>?) {


    var selectedPosition : Int? = null

    override fun convert(holder: BaseViewHolder, item: HeadImageModel) {
        val sdv = holder.getView<SimpleDraweeView>(R.id.item_sdv)

        // If an item has both a resource and a URL, the URL is set second, so that is the request
        // left on the view.
        item.imageRes?.apply {
            sdv.setActualImageResource(this@apply)
        }

        item.imageUrl?.apply {
            sdv.setImageURI(this@apply)
        }
        val nowPos = holder.adapterPosition

        helperSetGone(holder, nowPos)
    }

    private fun helperSetGone(holder: BaseViewHolder, nowPos: Int) {
        // The tag is hidden unless a selection exists and this holder's current adapter position
        // matches it.
        holder.setGone(R.id.item_select_tag, !(selectedPosition != null && nowPos == selectedPosition))
    }

    /**
     * Example: with 2 selected, clicking 2 redraws row 2 and leaves nothing selected. Clicking 5
     * instead redraws 2, selects 5 and redraws 5.
     */
    fun toggleSelection(clickPos: Int) {
        val previousSelection = selectedPosition
        if (previousSelection != null) {
            notifyItemChanged(previousSelection)
        }

        // Clicking the selected item again clears the selection
        selectedPosition = null

        if (previousSelection == null || clickPos != previousSelection) {
            selectedPosition = clickPos
            notifyItemChanged(clickPos)
        }

    }

}
