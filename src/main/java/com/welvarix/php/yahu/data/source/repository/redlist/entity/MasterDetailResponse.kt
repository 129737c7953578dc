/*
 * Holds a user detail response whose fields are all nullable with null defaults, except
 * maxLianHong, which defaults to 0. Its helpers turn the raw fields into display values: whether
 * to show the plan and the win streak, the follow label, and styled CharSequences for the title
 * list and the recent results. Each helper reads only the constructor values, so results depend on
 * nothing else.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import android.text.SpannableStringBuilder
import com.drake.engine.base.app
import com.drake.engine.utils.a
import com.drake.spannable.a
import com.drake.spannable.c
import com.drake.spannable.span.CenterImageSpan
import com.drake.spannable.span.ColorSpan
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import com.welvarix.yahu.R

data class MasterDetailResponse @JvmOverloads constructor(

    val authentication: String? = null,
    val competitionResultsList: List<String>? = null,
    val fassNum: Int? = null,
    val fireIcon: Int? = null,

//    0	未跟单
    val follow: Int? = null,
    val followNum: Int? = null,
    val headUrl: String? = null,
    val levelConfigIdName: String? = null,
    val lianHong: Int? = null,
    val maxLianHong: Int = 0,
    val nickName: String? = null,
    val pageInfo: PageInfo? = null,
    val profitRate: String? = null,
    val pushOrders: String? = null,
    val redOrderRate: String? = null,
    val titleConfigIdList: List<String>? = null,
    val totalRelease: Int? = null,
    val userId: Int? = null
): BaseProguard {


    /**
     * Only the exact string "0" returns true; a null or any other pushOrders value returns false.
     */
    fun isShowPlan(): Boolean {
        return "0" == pushOrders
    }

    /**
     * A null lianHong counts as 0, so for example 2 gives false and 3 gives true.
     */
    fun isShowWinStreak(): Boolean = ((lianHong ?: 0) >= 3)

    /**
     * A null titleConfigIdList returns an empty string, and an empty list skips the loop and also
     * returns an empty string.
     */
    fun setTitleConfigIdList(): CharSequence {
        var spannable: CharSequence = ""
        val list = titleConfigIdList
        if (list != null) {
            // spannable is reassigned on each pass, so every title builds on the previous result;
            // each one goes through c with a CenterImageSpan on the bg_shape_238e68_r2 drawable,
            // followed by a(" ").
            list.forEach {
                //小图标背景
                spannable = spannable.c(
                    it,
                    CenterImageSpan(
                        app,
                        R.drawable.bg_shape_238e68_r2,
                    )
                        .b(-1)
                        .j(10.a())
                        .g(2.a())
                        .i(2.a())
                        .l()
                )
                    .a(" ")

            }
            return spannable
        } else {
            return ""
        }

    }

    /**
     * Only follow equal to 0 gives the follow prompt; any other value, null included, gives the
     * followed label.
     */
    fun followStatus()=if(follow==0){
        "+ 关注"
    }else{
        "已关注"
    }

    /**
     * 隐藏最近十份
     */
    fun isHideRecently10Results()=competitionResultsList.isNullOrEmpty()||competitionResultsList.size<10

    /**
     * The fixed heading always comes first, and each result code then adds a styled marker to the
     * same builder.
     */
    fun setCompetitionResultsList(): CharSequence {
        val span = SpannableStringBuilder("方案 (近10场战绩) ")
        val c = competitionResultsList
//        1红2黑3和 4未出
        if (!c.isNullOrEmpty()) {
            c.forEach {
                // Codes "1" to "4" map to 红, 黑, 和 and X, each on its own 14-sized drawable with
                // white text; any other code matches no branch and adds nothing.
                when (it) {
                    "1" -> {
                        span.c(
                            "红",
                            listOf(
                                CenterImageSpan(
                                    app,
                                    R.drawable.bg_shape_ee504c,
                                ).a(14.a(), 14.a()).j(8.a()).l(),
                                ColorSpan("#ffffff")
                            )
                        )
                            .a(" ")
                    }
                    "2" -> {
                        span.c(
                            "黑",
                            listOf(
                                CenterImageSpan(
                                    app,
                                    R.drawable.bg_shape_000000,
                                ).a(14.a(), 14.a()).j(8.a()).l(),
                                ColorSpan("#ffffff")
                            )
                        )
                            .a(" ")
                    }
                    "3" -> {
                        span.c(
                            "和",
                            listOf(
                                CenterImageSpan(
                                    app,
                                    R.drawable.bg_shape_52a46e,
                                ).a(14.a(), 14.a()).j(8.a()).l(),
                                ColorSpan("#ffffff")
                            )
                        )
                            .a(" ")
                    }
                    "4" -> {
                        span.c(
                            "X",
                            listOf(
                                CenterImageSpan(
                                    app,
                                    R.drawable.bg_shape_cbac71,
                                ).a(14.a(), 14.a()).j(8.a()).l(),
                                ColorSpan("#ffffff")
                            )
                        )
                            .a(" ")
                    }


                }
            }
        } else {
            // A null or empty list appends the dash placeholder to the heading and returns early.
            return span.a("——")
        }
        return span

    }

}
