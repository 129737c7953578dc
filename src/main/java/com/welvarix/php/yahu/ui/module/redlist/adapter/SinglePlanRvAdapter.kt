/*
 * Binds plan rows for a list belonging to a single user. The constructor flag isCurrentUser
 * applies to every row. The delegate gives type 0 (bet option shown) to every row when the flag is
 * set, and otherwise to bought plans and to matches that are not in the not-started or in-progress
 * state. The remaining rows get type 1, where the option is locked behind a points price. convert
 * sets the shared fields, including a title with a coloured status suffix, then fills the views
 * specific to each type.
 */
package com.welvarix.php.yahu.ui.module.redlist.adapter

import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel
import com.welvarix.yahu.R

/**
 * The adapter starts with an empty mutable list. isCurrentUser is fixed for the adapter's
 * lifetime, so one list cannot mix own and other users' plans.
 */
class SinglePlanRvAdapter(private val isCurrentUser: Boolean = false) : BaseDelegateMultiAdapter<RedListPlanCommonModel, RedListCommonViewHolder>(ArrayList()), LoadMoreModule {

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<RedListPlanCommonModel>() {
            override fun getItemType(data: List<RedListPlanCommonModel>, position: Int): Int {
                val item = data[position]
                // For example, another user's unbought plan whose match is still in progress gets
                // type 1, while the same plan after the match ends gets type 0.
                return if (isCurrentUser || item.isBoughtPlan() || !item.isMatchNotStartOrProcess()) {
                    0
                } else {
                    1
                }
            }
        })

        getMultiTypeDelegate()?.addItemType(0, R.layout.item_red_list_single_plan_show_option)
            ?.addItemType(1, R.layout.item_red_list_single_plan_hide_option)
        // Both the follow button and the points button are reported through the child-click
        // listener.
        addChildClickViewIds(R.id.item_follow_orders_tv)
        addChildClickViewIds(R.id.item_points_locked_tv)

    }

    override fun convert(holder: RedListCommonViewHolder, item: RedListPlanCommonModel) {
        val matchStatus = when (item.eventStatus) {
            0 -> context.getString(R.string.text_not_start)
            1 -> context.getString(R.string.text_processing)
            2 -> context.getString(R.string.text_match_finished)
            4 -> context.getString(R.string.text_match_cancel)
            else -> "未知"
        }

        // Cancelled (4) and unknown codes reuse the same red as finished (2).
        val statusColor = when (item.eventStatus) {
            0 -> R.color.color_8a90a2
            1 -> R.color.color_ffc964
            2 -> R.color.color_ee504c
            else -> R.color.color_ee504c
        }

        // The status is appended to the title in full-width brackets, with its own colour and a
        // 10dp text size. A null title leaves the text null.
        holder
            .setText(R.id.item_title_tv, item.title?.addSpan(
                "（${matchStatus}）",
                listOf(ColorSpan(context, statusColor), AbsoluteSizeSpan(10, true))
            )) //计划标题
            .setText(R.id.item_league_tv, item.leagueName) //联赛名称
            .setText(R.id.item_match_time_tv, item.matchTime) //比赛时间
            .setText(R.id.item_team_title_tv, String.format("%s VS %s", item.homeTeamName, item.awayTeamName))
        // matchType 0 puts the football icon on the left of the league name. Any other value gets
        // the basketball icon.
        holder.getView<TextView>(R.id.item_league_tv)
            .setCompoundDrawablesWithIntrinsicBounds(item.matchType.let {
                if (it == 0) R.drawable.icon_red_list_football else R.drawable.icon_red_list_basketball
            }, 0, 0, 0)
        holder
            .setText(R.id.item_release_time_tv, if (item.isBoughtPlan()) {//发表时间或者购买时间
                item.buyCreateTime + " 购买(价值:" + item.price + "积分)"
            } else {
                item.createTime + " 发布"
            })
            .setGone(R.id.item_watch_bought_tv, item.isBoughtPlan())
            .setText(R.id.item_watch_bought_tv, item.setWatchAndBoughtCountText()) //围观/已购人次
            .setGone(R.id.item_result_tv, item.isMatchNotStartOrProcess()) //未开始或进行中时隐藏赛果
            .setText(R.id.item_result_tv, item.setCurrentPlanResult()) //最后的赛果
            .setText(R.id.item_stream_win_tag_tv, "x${item.lianHong}")
            .setGone(R.id.item_stream_win_tag_tv, item.lianHong < 2)

        when (holder.itemViewType) {
            //0显示盘口
            0 -> {
                //绑定viewPager滚动数据
                holder.bindViewPagerData(item)
                // The follow button is hidden for the owner's own list and for plans whose match
                // is cancelled or finished.
                holder.setGone(R.id.item_follow_orders_tv, isCurrentUser || item.isMatchCancelOrFinished())
            }
            //1隐藏盘口 需积分解锁
            1 ->
                holder
                    .setText(R.id.item_play_type_tv, item.setBetItemText()) //盘口
                    .setGone(R.id.item_play_type_tv, item.betItemsList.isNullOrEmpty()) //未设置盘口
                    .setGone(R.id.item_points_locked_tv, isCurrentUser || item.isBoughtPlan() || item.isMatchCancelOrFinished())
                    .setText(R.id.item_points_locked_tv, "${item.price}积分")
        }
    }

    companion object
}
