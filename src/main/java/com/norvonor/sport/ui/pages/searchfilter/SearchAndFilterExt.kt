/*
 * Extension helpers for the search and filter page: tab styling, keyboard dismissal and the side
 * bar letter index. buildSideBarDistances turns letter-grouped leagues into position ranges, and
 * findLetterForPosition finds the range holding a list position and reports that letter's index in
 * the full letter list.
 */
package com.norvonor.sport.ui.pages.searchfilter

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.searchfilter.filter.SideBarLetterDistance
import com.google.android.material.tabs.TabLayout
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

fun TabLayout.Tab?.setTabSelectedStyle(selected: Boolean) {
    // A null tab is ignored, and a title or count view missing from the custom view is skipped on
    // its own.
    if (this == null) return
    // Selected tabs get fake bold at 17 sp and unselected ones plain text at 14 sp, so calling
    // this for both states switches cleanly.
    if (selected) {
        val title = customView?.findViewById<TextView?>(R.id.tv_title)
        if (title != null) {
            title.paint.isFakeBoldText = true
            title.textSize = 17f
        }
        val count = customView?.findViewById<TextView?>(R.id.tv_count)
        if (count != null) {
            count.paint.isFakeBoldText = true
            count.textSize = 17f
        }
    } else {
        val title = customView?.findViewById<TextView?>(R.id.tv_title)
        if (title != null) {
            title.paint.isFakeBoldText = false
            title.textSize = 14f
        }
        val count = customView?.findViewById<TextView?>(R.id.tv_count)
        if (count != null) {
            count.paint.isFakeBoldText = false
            count.textSize = 14f
        }
    }
}

fun View.resetSoftInput() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The keyboard is first requested for this view and then hidden through its window token, so
    // the last request leaves it hidden.
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * 将 联赛数据 转换为 联赛名称起始距离 的 映射
 *
 * @return [LinkedHashMap]<[String], [SideBarLetterDistance]> key:名称首字母 value:数值对
 */
fun Map<String, List<LeagueUiModel>>.buildSideBarDistances(): LinkedHashMap<String, SideBarLetterDistance> {
    var endPosition = 0
    val sideBarDistanceMaps = linkedMapOf<String, SideBarLetterDistance>()
    this.forEach { entry ->
        val startPosition = endPosition
        // Each group takes its size plus one position, in the receiver's iteration order; groups A
        // with 2 leagues and B with 3 give A 0 to 3 and B 3 to 7.
        endPosition += entry.value.size + 1
        sideBarDistanceMaps[entry.key] = SideBarLetterDistance(startPosition, endPosition)
    }
    return sideBarDistanceMaps
}

/**
 * 根据游标位置找出相应的字母索引
 *
 * @param sideBarDistanceLimitedMaps [HashMap]<[String], [SideBarLetterDistance]> 当前有联赛的字母表
 * @param sideBarLetterList [List]<[String]> 完整的字母（#～Z）列表
 * @param firItemPosition [Int] 首个完整显示item的下标
 * @param findLetterCallback [Function2] 找到要查找的字母时的回调
 */
inline fun findLetterForPosition(
    sideBarDistanceLimitedMaps: HashMap<String, SideBarLetterDistance>,
    sideBarLetterList: List<String>?,
    firItemPosition: Int,
    crossinline findLetterCallback: (
        letter: String, position: Int
    ) -> Unit
) {
    sideBarDistanceLimitedMaps.forEach { (letter, distance) ->
        if (firItemPosition < distance.endPosition && firItemPosition >= distance.startPosition) {
            // A null letter list gives no callback, and the callback fires once for each list
            // entry equal to the letter.
            sideBarLetterList?.forEachIndexed { letterIndex, s ->
                if (s == letter) {
                    findLetterCallback(letter, letterIndex)
                }
            }
        }
    }
}
