/*
 * Binds a list of ServiceMoreModel rows into item_exclusive_more_content views through
 * BaseQuickAdapter, which calls convert once per row.
 */
package com.welvarix.php.yahu.ui.module.navigator.customerservice.model

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.yahu.R

class ExclusiveMoreRvAdapter(val items: List<ServiceMoreModel>) :
    BaseQuickAdapter<ServiceMoreModel, BaseViewHolder>(
        R.layout.item_exclusive_more_content,
        items as MutableList<ServiceMoreModel>
    ) {
    /**
     * Icon, title and content all come from resource ids in the model, not from runtime text.
     */
    override fun convert(holder: BaseViewHolder, item: ServiceMoreModel) {
        holder
            .setImageResource(R.id.item_icon_iv, item.iconRes)
            .setText(R.id.item_title_tv, item.titleRes)
            ?.setText(R.id.item_content_tv, item.contentRes)
    }
}
