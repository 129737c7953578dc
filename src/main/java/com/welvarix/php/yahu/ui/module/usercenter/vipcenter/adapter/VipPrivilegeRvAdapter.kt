/*
 * Fills each VIP privilege row with its title and bonus-percent text, and picks the active or
 * normal icon from the item's isActive flag.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.model.VipPrivilegeModel
import com.welvarix.yahu.R

class VipPrivilegeRvAdapter(data: ArrayList<VipPrivilegeModel>? = null) :
    BaseQuickAdapter<VipPrivilegeModel, BaseViewHolder>(R.layout.layout_dialog_vip_privilege_item, data = data) {
    override fun convert(holder: BaseViewHolder, item: VipPrivilegeModel) {
        holder.setText(R.id.item_title_tv, item.privilegeTitle)
            .setText(R.id.item_content_tv, item.privilegeBonusPercent)
            .setImageResource(R.id.item_icon_iv, if (item.isActive) item.activeIcon else item.normalIcon)
    }
}
