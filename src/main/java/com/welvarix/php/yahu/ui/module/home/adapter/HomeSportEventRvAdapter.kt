/*
 * Shows sport events in a horizontal list with team logos, team names and league name. The
 * companion's bindEvents is the entry point. On the first call it builds the adapter, layout
 * manager and click listener. On later calls it only swaps the data. It always shows or hides a
 * surrounding Group depending on whether events exist. Clicks go through handleItemClick, which
 * drops rapid repeats before handing the event to the caller's navigation lambda.
 */
package com.welvarix.php.yahu.ui.module.home.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.yahu.R

class HomeSportEventRvAdapter(var events: List<EventUiModel>?) :
    BaseQuickAdapter<EventUiModel, BaseViewHolder>(
        R.layout.item_home_sport_event,
        events?.toMutableList()
    ) {
    companion object {
        /**
         * Only clicks that ClickUtils.isFastClick(600) does not flag as too quick reach
         * jumpToMarketsDetail.
         */
        fun handleItemClick(jumpToMarketsDetail: (EventUiModel) -> Unit, adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
            if (!ClickUtils.isFastClick(600)) {
                (adapter.data[pos] as EventUiModel?)?.let {
                    jumpToMarketsDetail(it)
                }
            }
        }
        fun bindEvents(rvSport: RecyclerView?, data: List<EventUiModel>, parent: Group?, jumpToMarketsDetail: (EventUiModel) -> Unit){
            rvSport?.let { it ->
                if (it.adapter == null) {
                    it.layoutManager =
                        LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                    val adapter =
                        HomeSportEventRvAdapter(data)
                    adapter.setOnItemClickListener {  a, view, pos ->
                        handleItemClick(jumpToMarketsDetail,a , view, pos)
                    }
                    it.adapter = adapter
                } else {
                    // This cast expects that the RecyclerView holds no adapter other than this
                    // one.
                    val adapter = it.adapter as HomeSportEventRvAdapter?
                    adapter?.setNewInstance(data.toMutableList())
                    it.adapter?.notifyDataSetChanged()
                }
            }
            // Visibility follows the data even when rvSport is null, so an empty list hides the
            // whole Group.
            if (data.isEmpty()) {
                parent?.visibility = View.GONE
            } else {
                parent?.visibility = View.VISIBLE
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: EventUiModel) {
        holder.getView<SimpleDraweeView>(R.id.sdv_home_team).setImageURI(item.homeTeamLogo)
        holder.getView<SimpleDraweeView>(R.id.sdv_away_team).setImageURI(item.awayTeamLogo)

        holder.getView<TextView>(R.id.tv_home_team).let {
            it.text = item.homeTeamName
            // If the layout uses marquee ellipsizing, a TextView must be selected for long names
            // to scroll.
            it.isSelected = true
        }
        holder.getView<TextView>(R.id.tv_away_team).let {
            it.text = item.awayTeamName
            it.isSelected = true
        }
        holder.getView<TextView>(R.id.tv_play_name).let {
            it.text = item.leagueName
            it.isSelected = true
        }
    }
}
