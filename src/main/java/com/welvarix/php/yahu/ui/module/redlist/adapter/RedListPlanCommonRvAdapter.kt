/*
 * Binds red-list plan rows in a paged list and shows each row in one of two layouts. The delegate
 * returns type 0 (plan details shown) when the logged-in moment user published the plan, the plan
 * is bought, or its match is cancelled or finished. Every other row gets type 1 (locked). convert
 * fills the header fields shared by both types, then branches on holder.itemViewType. Only type 0
 * rows get carousel data from bindViewPagerData, while every holder's carousel is started on
 * attach and stopped on detach.
 */
package com.welvarix.php.yahu.ui.module.redlist.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel
import com.welvarix.yahu.R
import java.util.Formatter

class RedListPlanCommonRvAdapter : BaseDelegateMultiAdapter<RedListPlanCommonModel, RedListCommonViewHolder>(), LoadMoreModule {

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<RedListPlanCommonModel>() {
            override fun getItemType(data: List<RedListPlanCommonModel>, position: Int): Int {
                val item = data[position]
                val momentUserId = MomentRepository.getInstance().momentUserId
               // A null userId becomes "", which never matches because momentUserId must also be
               // non-empty. For example, userId 42 and momentUserId "42" give type 0 before the
               // bought or finished checks run.
               return if ((item.userId?.toString() ?: "") == momentUserId && !momentUserId.isNullOrEmpty())
                    0 //当前用户发布的计划
                else if (item.isBoughtPlan() || item.isMatchCancelOrFinished())
                    0 //已购买 已取消 已完成
                else
                    1
            }
        })

        // The type ids here must equal the values getItemType returns: 0 uses the "show" layout
        // and 1 uses the "hide" layout.
        getMultiTypeDelegate()?.addItemType(0, R.layout.item_red_list_plan_show_common)
            ?.addItemType(1, R.layout.item_red_list_plan_hide_common)

        // Taps on the avatar and on the points button go to the adapter's child-click listener,
        // which the owner of the adapter sets.
        addChildClickViewIds(R.id.item_avatar_iv, R.id.item_points_locked_tv)
    }

    override fun convert(holder: RedListCommonViewHolder, item: RedListPlanCommonModel) {
        //当前登录用户是否为计划发布者
        val momentUserId = MomentRepository.getInstance().momentUserId
        // This repeats the ownership test from getItemType because convert needs it again to
        // decide visibility of the follow and points views.
        val isCurrentUser = !momentUserId.isNullOrEmpty() && momentUserId == item.userId?.toString()
        Glide.with(context)
            .load(item.headUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.icon_fage)
            .into(holder.getView<ImageView>(R.id.item_avatar_iv))

        holder
            .setGone(R.id.iv_authentication, item.isHideVTag())
            .setText(R.id.item_nickname_tv, item.nickName)
            .setText(R.id.item_level_tv, item.levelConfigIdName)
            .setGone(R.id.item_level_tv, item.levelConfigIdName.isNullOrEmpty())
            .setGone(R.id.item_flame_iv, item.fireIcon == 1)
            .setGone(R.id.item_win_streak_iv, item.isHideStreamWinTag())
            .setText(R.id.item_win_streak_iv, "${item.lianHong}连红")

        if (item.isHideRecently10Results()) {
            holder
                .setGone(R.id.item_rate_ill_iv, true)
                .setGone(R.id.item_rate_tv, true)
        } else {
            // The hit rate is rounded to no decimals, and null counts as 0.0. For example, 66.6
            // shows as "67 %".
            holder
                .setGone(R.id.item_rate_ill_iv, false)
                .setGone(R.id.item_rate_tv, false)
                .setText(
                    R.id.item_rate_tv,
                    "${Formatter().format("%.0f", item.hitRateStr?:0.0)} %"
                )
        }

        // This uses the same condition as the rate block above, so the rate views and the
        // recent-10 group are always hidden or shown together.
        if (item.isHideRecently10Results()) {
            holder
                .setGone(R.id.group_recently_10_plans_group,true)
        } else {
            holder
                .setGone(R.id.group_recently_10_plans_group,false)
                .setText(R.id.item_plan_tag_tv, item.setCompetitionResultsList()) //计划最近10场胜负情况
        }

        holder
            .setText(R.id.item_plan_tv, item.title) //计划标题
            .setText(R.id.item_league_tv, item.setLeagueNameWithIcon()) //联赛名称/图标
            .setText(R.id.item_time_tv, item.matchTime) //比赛时间
            .setText(R.id.item_team_tv, item.homeTeamName + " VS " + item.awayTeamName) //主队 VS 客队
            .setGone(R.id.item_watch_bought_tv, item.isBoughtPlan())
            .setText(R.id.item_watch_bought_tv, item.setWatchAndBoughtCountText()) //围观/已购人次

        // Status codes 0, 1, 2 and 4 map to string resources. Any other code, such as 3, gets the
        // literal fallback label.
        val matchStatus = when (item.eventStatus) {
            0 -> context.getString(R.string.text_not_start)
            1 -> context.getString(R.string.text_processing)
            2 -> context.getString(R.string.text_match_finished)
            4 -> context.getString(R.string.text_match_cancel)
            else -> "未知"
        }

        when (holder.itemViewType) {
            0 -> {
                holder
                    .setText(R.id.item_release_time_tv, if (item.isBoughtPlan()) {//发表时间或者购买时间
                        item.buyCreateTime + " 购买(价值:" + item.price + "积分)"
                    } else {
                        item.createTime + "发布"
                    })

                // A bought plan whose match has not ended shows the live status instead of a
                // result. The follow button is hidden only when the viewer published the plan.
                if (item.isBoughtPlan() && item.isMatchNotStartOrProcess()) {
                    holder
                        .setGone(R.id.item_follow_orders_tv, isCurrentUser)
                        .setGone(R.id.item_points_locked_tv, true)
                        .setGone(R.id.item_result_tv, true)
                        .setGone(R.id.item_match_status, false)
                        .setText(R.id.item_match_status, matchStatus)
                } else {
                    // This covers own plans and ended matches. The result text appears once the
                    // match is no longer not-started or in progress, and the status label is
                    // hidden.
                    holder
                        .setGone(R.id.item_follow_orders_tv, true)
                        .setGone(R.id.item_points_locked_tv, true)
                        .setGone(R.id.item_result_tv, item.isMatchNotStartOrProcess()) //未开始或进行中时隐藏赛果
                        .setText(R.id.item_result_tv, item.setCurrentPlanResult()) //最后的赛果
                        .setGone(R.id.item_match_status, true) //隐藏赛事状态
                }

                //绑定viewPager滚动数据
                holder.bindViewPagerData(item)
            }
            //非本人 未购买 未取消 未完成
            1 -> {
                // A locked row shows the bet option text, the status, and a points price button
                // for unlocking.
                holder
                    .setText(R.id.item_option_tv, item.setBetItemText()) //查看/关注盘口
                    .setText(R.id.item_release_time_tv, "${item.createTime}发布") //计划发表时间
                    .setGone(R.id.item_match_status, false) //显示赛事状态
                    .setText(R.id.item_match_status, matchStatus)
                    .setGone(R.id.item_points_locked_tv, isCurrentUser) //积分锁定
                    .setText(R.id.item_points_locked_tv, "${item.price}积分") //积分锁定
            }
        }
    }

    //开启viewPager滚动
    override fun onViewAttachedToWindow(holder: RedListCommonViewHolder) {
        // Calling super first keeps the library's attach handling ahead of starting the carousel.
        super.onViewAttachedToWindow(holder)
        holder.startCarousel()
    }

    //停止viewPager滚动
    override fun onViewDetachedFromWindow(holder: RedListCommonViewHolder) {
        // Stopping the carousel on detach means rows scrolled off screen stop running it until
        // they attach again.
        super.onViewDetachedFromWindow(holder)
        holder.stopCarousel()
    }

    companion object
}
