/*
 * Binds each MatchPreferred to one row of the event selection list. It sets the match time, plan
 * count, both team names, circle-cropped team logos, the league label, and a
 * MultiImageLinearLayout filled from the item's listHeadUrl. BaseQuickAdapter calls convert for
 * each row it shows, and LoadMoreModule lets the list page in more items.
 */
package com.welvarix.php.yahu.ui.module.redlist.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MatchPreferred
import com.welvarix.php.yahu.ui.widget.MultiImageLinearLayout
import com.welvarix.yahu.R

class EventSelectionAdapter : BaseQuickAdapter<MatchPreferred, BaseViewHolder>(R.layout.item_red_list_event_selection), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MatchPreferred) {
        //球队
        holder.setText(R.id.item_race_time_tv, item.matchTime)
        // The count is joined to the suffix 方案, so a pushOrdersNum of 5 shows "5方案".
        holder.setText(R.id.item_program_number_tv, item.pushOrdersNum.toString() + "方案")
        holder.setText(R.id.item_team_left_name_tv, item.homeTeamName)
        holder.setText(R.id.item_team_right_name_tv, item.awayTeamName)
        // Glide replaces any request still pending on the holder's ImageView, so a recycled row
        // does not end up with the previous match's logo.
        Glide.with(context).load(item.homeLogoUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(holder.getView<ImageView>(R.id.item_team_left_icon_iv))
        Glide.with(context).load(item.awayLogoUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(holder.getView<ImageView>(R.id.item_team_right_icon_iv))
        //联赛
        holder.setText(R.id.item_league_tv, item.setLeagueNameWithIcon())
        val multiImageLinearLayout =
            holder.getView<MultiImageLinearLayout>(R.id.item_multi_image_ll)
        multiImageLinearLayout.renderImagesWithUrl(item.listHeadUrl)
    }
}
