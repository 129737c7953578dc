/*
 * Three unrelated top-level helpers for the match screens. The first turns collapse-on-scroll
 * behaviour on or off for an AppBarLayout's first child. The second applies one keypad key to a
 * bet amount string. The third picks up to eight events to feature. They share no state; the only
 * side effects are the layout change and a toast.
 */
package com.norvonor.sport.ui.pages.matches

import android.view.View
import com.norvonor.runtime.app
import com.norvonor.sport.R
import com.google.android.material.appbar.AppBarLayout
import com.welvarix.sport.sdk.core.toast
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

/**
 * 是否支持滑动，滑动时是否悬浮
 *    scrollFlags
 *      SCROLL_FLAG_NO_SCROLL 不滚动
 *      SCROLL_FLAG_SCROLL 可滚动，AppBarLayout的滚动范围只有在有设置SCROLL_FLAG_SCROLL的子视图上才有效。
 *      SCROLL_FLAG_EXIT_UNTIL_COLLAPSED 子视图折叠时退出屏幕。只能和SCROLL_FLAG_SCROLL一起使用，AppBarLayout在子视图折叠完后，滚出屏幕。
 *      SCROLL_FLAG_ENTER_ALWAYS 所有的滚动事件。AppBarLayout上向下滚动时，具备完整的迅速返回。
 *
 * @param isScroll 是否可以滑动的标记
 * @param isScrolling 是否正在滚动
 *
 */
fun AppBarLayout.setScrollFlagsEnabled(
    isScroll: Boolean,
    isScrolling: ((Boolean) -> Unit)? = null
) {
    val child: View = getChildAt(0)
    val lp = child.layoutParams as AppBarLayout.LayoutParams
    if (isScroll) {
        lp.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        isScrolling?.invoke(true)
    } else {
        // Zero clears every flag, so the child stays fixed and no longer collapses.
        lp.scrollFlags = 0
        isScrolling?.invoke(false)
    }
    // Assigning the params back is what makes the new flags take effect.
    child.layoutParams = lp
}

/**
 * 用户输入赛事详情页的金额的合规性监测和格式化
 */
fun inputBetAmount(
    oldText: String?,
    newString: String,
    max: Int,
    min: Int
): String {
    val sb = StringBuilder(oldText ?: "")
    // Strips "+" and turns the "最大" key into the max limit, so "+100" appends "100".
    val newValue = newString.replace("+", "").replace("最大", max.toString())
    if (newString.isEmpty()) {
        return ""
    }
    //前面已经有8位数了，不能再输入！只能删除
    if (newString != "x" && newString.length == 1 && sb.length + newString.length > 8) {
        return sb.toString()
    }
    try {
        when (newValue) {
            "x" -> {
                if (sb.isNotEmpty()) {
                    sb.deleteCharAt(sb.length - 1)
                }
            }
            "." -> {
                if (sb.isNotEmpty() && !sb.contains(".")) {
                    sb.append(".")
                }
            }
            "最小" -> {
                sb.clear()
                sb.append(min.toString())
            }
            else -> {
                //第一位为0时不能再输入！
                if (sb.length == 1 && sb.toString().toInt() == 0) {
                    return newValue
                }
                //小数后面已经有了2位小数点，就不可以再输入！
                if (sb.contains(".") && newValue.length == 1 &&
                    sb.split(".")[1].length >= 2
                ) {
                    return sb.toString()
                }
                sb.append(newValue)
                //大于最大限额时，设置成当前赛事最大值，并且toast!
                if (sb.toString().isNotEmpty() && sb.toString().toDouble() > max) {
                    toast(app.getString(R.string.msg_over_maximum_betting_limited_s, max.toString()))
                    sb.clear()
                    sb.append(max.toString())
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return sb.toString()
}

/**
 * 按顺序遍历所有联赛，每个至少有两场比赛的联赛取前两场，取满八场后停止；
 * 如果不足八场，则从所有联赛的全部比赛中按顺序取前八场
 */
fun selectTopEvents(uiModel: EventsAndMarketsUiModel?): List<EventUiModel> {
    // oneEventList gets the first two events of each league with two or more events. twoEventList
    // gets every event and is the fallback.
    val oneEventList = mutableListOf<EventUiModel>()
    val twoEventList = mutableListOf<EventUiModel>()

    uiModel?.let {
        for (item in it.items ?: emptyList()) {
            for (league in item.leagues()) {
                twoEventList.addAll(league.events())
                if (league.events().size >= 2) {
                    oneEventList.addAll(league.events().take(2))
                }
            }


            // The check runs only after a whole item, so the list may pass eight; take(8) trims
            // it.
            if (oneEventList.size >= 8) {
                break
            }
        }
    }

    // If the leagues have 3, 1 and 2 events, oneEventList holds 4. The fallback then returns all 6
    // events in their original order.
    return if (oneEventList.size < 8) {
        twoEventList.toList().take(8)
    } else {
        oneEventList.take(8)
    }
}
