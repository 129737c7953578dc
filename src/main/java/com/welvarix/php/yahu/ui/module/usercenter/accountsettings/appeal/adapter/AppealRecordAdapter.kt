/*
 * Binds one appeal record row showing its number, creation date, what is being reset, and a status
 * text whose colour comes from the item.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.model.AppealProgressQueryModel
import com.welvarix.yahu.R

class AppealRecordAdapter :
    BaseQuickAdapter<AppealProgressQueryModel, BaseViewHolder>(R.layout.appeal_list_item),
    LoadMoreModule {

    /**
     * The number is shown after a fixed label. The bottom line is gone when isShowBottomLine is
     * true and visible when it is false.
     */
    override fun convert(holder: BaseViewHolder, item: AppealProgressQueryModel) {
        holder.setText(R.id.tv_id, "申诉编号：${item.appealNumber}")
            .setText(R.id.tv_time, item.createDate).setText(R.id.tv_what, item.resetWhat)
            .setTextColor(R.id.tv_status, item.statusTxtColor).setText(R.id.tv_status, item.statusTxt)
            .setGone(R.id.v_bottom_line, item.isShowBottomLine)
    }

}
