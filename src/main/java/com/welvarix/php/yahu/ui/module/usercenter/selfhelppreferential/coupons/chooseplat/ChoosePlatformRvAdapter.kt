/*
 * Binds each platform to a grid cell showing its name, its balance and a selected or unselected
 * background. The hint button is shown only for items that ask for it. The button is registered
 * for child clicks so the owning dialog's child-click listener receives its taps.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.chooseplat

import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.model.PlatformViewModel
import com.welvarix.yahu.R

class ChoosePlatformRvAdapter(
    data: MutableList<PlatformViewModel>?
) : BaseQuickAdapter<PlatformViewModel, BaseViewHolder>(
    R.layout.choose_platform_rv_item,
    data
) {
    init {
        // Without this registration, taps on the hint button would not reach the child-click
        // listener.
        addChildClickViewIds(R.id.choose_platform_hint_ib)
    }

    override fun convert(holder: BaseViewHolder, item: PlatformViewModel) {
        val platformName = item.name
        holder.setText(R.id.choose_platform_name_tv, platformName)
        val itemRoot = holder.itemView
        // The background is recomputed on every bind, so a notifyItemChanged after toggling
        // isSelected is enough to redraw the selection.
        itemRoot.setBackgroundResource(
            if (item.isSelected) R.drawable.srect_4dp_ffcc6b_32364d_bg
            else R.drawable.rrect_4dp_32364d_bg
        )

        val balanceStr = item.balance
        // An empty balance clears the balance text until a value arrives.
        if (!TextUtils.isEmpty(balanceStr)) {
            holder.setText(R.id.choose_platform_balance_tv, balanceStr)
        } else {
            // Rows are recycled, so the text must be cleared explicitly or a previous item's
            // balance would remain.
            holder.setText(R.id.choose_platform_balance_tv, "")
        }

        val hintIb = holder.getView<ImageButton>(R.id.choose_platform_hint_ib)
        // GONE rather than INVISIBLE, so a hidden hint button takes no space in the cell.
        hintIb.visibility = if (item.isShowHint) View.VISIBLE else View.GONE
    }
}
