/*
 * Binds each purchased plan (RedListPlanCommonModel) to a row of the purchase list, using
 * RedListCommonViewHolder so the row can also bind its image pager. convert fills the avatar,
 * nickname, flame and streak tags, follow button or result text, hit rate, level and badge tags,
 * recent-results text, title, teams, purchase time with price, and league. Each visibility flag is
 * set in both directions, because rows are recycled and would otherwise keep the state of an
 * earlier item.
 */
package com.welvarix.php.yahu.ui.module.redlist.adapter

import android.widget.ImageView
import com.alibaba.android.arouter.utils.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel
import com.welvarix.yahu.R
import java.util.Formatter

class MyPurchaseAdapter :
    BaseQuickAdapter<RedListPlanCommonModel, RedListCommonViewHolder>(R.layout.item_red_list_my_purchase),
    LoadMoreModule {

    init {
        // Registering these ids with BaseQuickAdapter routes taps on the avatar, follow button and
        // row background to the child click listener set by the owner.
        addChildClickViewIds(R.id.item_avatar_iv, R.id.item_follow_orders_tv, R.id.item_bg_v)
    }

    /**
     * The follow button is hidden for cancelled or finished matches, while the result text is
     * hidden for matches not started or in progress, so the two are driven by different status
     * checks.
     */
    override fun convert(holder: RedListCommonViewHolder, item: RedListPlanCommonModel) {
        //头像
        Glide.with(context).load(item.headUrl).apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.icon_fage).into(holder.getView<ImageView>(R.id.item_avatar_iv))
        //昵称
        holder.setText(R.id.item_nick_tv, item.nickName)
        //火焰
        val fireIcon = item.fireIcon
        holder.setGone(R.id.item_flame_iv, fireIcon == 1)
        //连红
        holder.setGone(R.id.item_win_streak_iv, !item.isShowStreamWinTag())
        // Shows the streak count with the 连红 suffix, e.g. a lianHong of 3 gives "3连红".
        holder.setText(R.id.item_win_streak_iv, item.lianHong.toString() + "连红")
        //跟单
        holder.setGone(R.id.item_follow_orders_tv, item.isMatchCancelOrFinished())
            .setGone(R.id.tv_orders_results, item.isMatchNotStartOrProcess())
            .setText(R.id.tv_orders_results, item.setCurrentPlanResult())
        //命中率
        if (item.isHideRecently10Results()) {
            // The rate icon and rate text follow the same flag as the recent-10 group below, so
            // all three hide or show together.
            holder.setGone(R.id.item_rate_ill_iv, true)
            holder.setGone(R.id.item_rate_tv, true)
        } else {
            // A null rate falls back to 0.0, which shows as "0 %", and %.0f rounds to a whole
            // number, so a rate of 66.6 shows as "67 %".
            holder.setGone(R.id.item_rate_ill_iv, false)
                .setGone(R.id.item_rate_tv, false)
                .setText(
                    R.id.item_rate_tv,
                    Formatter().format("%.0f", item.hitRateStr ?: 0.0)
                        .toString() + " %"
                )
        }
        //用户等级
        holder.setGone(R.id.item_tag_tv, TextUtils.isEmpty(item.levelConfigIdName))
            .setText(R.id.item_tag_tv, item.levelConfigIdName)
        //认证标签
        holder.setGone(R.id.iv_authentication, item.isHideVTag())
        //最近10场计划
        if (item.isHideRecently10Results()) {
            holder.setGone(R.id.group_recently_10_plans_group, true)
        } else {
            holder.setGone(R.id.group_recently_10_plans_group, false)
                .setText(R.id.item_plan_tag_tv, item.setCompetitionResultsList())
        }
        //title
        holder.setText(R.id.tv_title_01, item.title)
        //比赛时间
        holder.setText(R.id.item_time_tv, item.matchTime)
        //球队
        holder.setText(R.id.item_team_title_tv, item.homeTeamName + " VS " + item.awayTeamName)
        //图片轮播
        holder.bindViewPagerData(item)
        //购买时间
        holder.setText(R.id.item_release_time_tv, item.buyCreateTime + " 购买(价值:" + item.price + "积分)")
        //联赛
        holder.setText(R.id.item_league_tv, item.setLeagueNameWithIcon())
    }
}
