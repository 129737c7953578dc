/*
 * Binds VpnServer items into item_network_check rows, showing each server's country, a selected
 * marker and a signal icon chosen from its measured delay. Both convert overloads fill the row the
 * same way, and the payload overload handles the partial updates that selectItem triggers.
 * selectItem leaves only the chosen server selected by flipping isSelected in the shared data list
 * and notifying just the rows it changed.
 */
package com.welvarix.php.yahu.ui.module.app.netcheck.vpn.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.module.app.netcheck.vpn.bean.VpnServer
import com.welvarix.php.yahu.ui.utils.AppUtil
import com.welvarix.yahu.R

class ServerListRVAdapter(data: MutableList<VpnServer> = ArrayList()):
    BaseQuickAdapter<VpnServer, BaseViewHolder>(R.layout.item_network_check,data) {
    init {
        // Taps on the hint button reach the adapter's child click listener rather than the row
        // click listener.
        addChildClickViewIds(R.id.choose_platform_hint_ib)
    }

    override fun convert(holder: BaseViewHolder, item: VpnServer) {
        // When AppUtil.isDebugMode() is true, the row text becomes the country, a colon and the
        // server ip.
        holder.setText(R.id.item_line_tv, item.country+ (if(AppUtil.isDebugMode()) ": ${item.ip}" else ""))
        holder.getView<ImageView>(R.id.item_status_iv).setImageResource(if (item.isSelected) R.drawable.ic_round_blue_selected else R.drawable.ic_round_blue_normal)
              val ivServerStatus = holder.getView<ImageView>(R.id.iv_server_status)
            // 延迟设置状态 上限3秒
        when{
            // Thresholds use the same unit as speedDelay. A delay of 450 skips the first branch
            // and shows img_signal_good2, 3000 or more shows img_signal_bad, and the default 0
            // shows the best icon.
            item.speedDelay < 200 -> ivServerStatus.setImageResource(R.drawable.img_signal_good)
            item.speedDelay < 500 -> ivServerStatus.setImageResource(R.drawable.img_signal_good2)
            item.speedDelay < 1000 -> ivServerStatus.setImageResource(R.drawable.img_signal_good3)
            item.speedDelay < 3000 -> ivServerStatus.setImageResource(R.drawable.img_signal_good4)
            else -> ivServerStatus.setImageResource(R.drawable.img_signal_bad)
        }
    }

    /**
     * Runs for notifyItemChanged calls that carry a payload, such as those from selectItem, and
     * redraws the whole row.
     */
    override fun convert(holder: BaseViewHolder, item: VpnServer, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setText(R.id.item_line_tv, item.country+ (if(AppUtil.isDebugMode()) ": ${item.ip}" else ""))
        holder.getView<ImageView>(R.id.item_status_iv).setImageResource(if (item.isSelected) R.drawable.ic_round_blue_selected else R.drawable.ic_round_blue_normal)
        val ivServerStatus = holder.getView<ImageView>(R.id.iv_server_status)
        // 延迟设置状态 上限3秒
        when{
            item.speedDelay < 200 -> ivServerStatus.setImageResource(R.drawable.img_signal_good)
            item.speedDelay < 500 -> ivServerStatus.setImageResource(R.drawable.img_signal_good2)
            item.speedDelay < 1000 -> ivServerStatus.setImageResource(R.drawable.img_signal_good3)
            item.speedDelay < 3000 -> ivServerStatus.setImageResource(R.drawable.img_signal_good4)
            else -> ivServerStatus.setImageResource(R.drawable.img_signal_bad)

        }

    }

    /**
     * Deselects every other selected server and selects the one at position, notifying each
     * changed row with its item as payload. A position outside the list only clears selections.
     */
    fun selectItem(position: Int){
        data.forEachIndexed { index, vpnServer ->
            if (vpnServer.isSelected && index != position){
                vpnServer.isSelected = false
                notifyItemChanged(index, vpnServer)
            } else if (index == position){
                vpnServer.isSelected = true
                notifyItemChanged(index, vpnServer)
            }
        }
    }

}
