/*
 * Static helpers that change ConstraintLayout constraints at runtime. The width percent is set
 * through layout params. Vertical bias and a platform-dependent top-to-bottom order of tab rows
 * are set by cloning the parent's constraints into a ConstraintSet, editing them and applying them
 * back. Those two need the view's parent to be a ConstraintLayout; otherwise the cast throws and
 * the exception is only printed.
 */
package com.norvonor.sport.ui.extension.android.app

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

object ConstraintLayoutExt {

    /**
     * 设置宽度占父布局的比例（0-1）
     */
    @JvmStatic
    fun setWidthPercent(view: View, percent: Float) {
        // Views not in a ConstraintLayout are left unchanged. The params are reassigned so the new
        // percent triggers a layout pass.
        val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.matchConstraintPercentWidth = percent
        view.layoutParams = params
    }

    /**
     * 设置垂直位置偏差（0-1）
     * @param value 0（顶部）-1（底部）
     */
    @JvmStatic
    fun setVerticalBias(view: View, value: Float) {
        try {
            val layout = view.parent as ConstraintLayout
            val set = ConstraintSet().apply {
                // Cloning copies every current constraint, so applyTo changes only this view's
                // bias.
                clone(layout)
                setVerticalBias(view.id, value)
            }
            set.applyTo(layout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置约束（根据平台标识）
     */
    @JvmStatic
    fun applyPlatformConstraints(view: View, platformIdentifier: Int) {
        try {
            val layout = view.parent as ConstraintLayout
            val set = ConstraintSet().apply {
                clone(layout)
            }

            // For IM, the date tabs sit directly under the market tabs and the page follows the
            // league line; functions_bar gets no constraint here.
            if (platformIdentifier == PlatformIdentifier.IM.ordinal) {
                set.connect(R.id.tabs_date_type_host, ConstraintSet.TOP, R.id.tabs_market_type, ConstraintSet.BOTTOM)
                set.connect(R.id.tabs_sport_type, ConstraintSet.TOP, R.id.tabs_date_type_host, ConstraintSet.BOTTOM)
                set.connect(R.id.sport_type_line, ConstraintSet.TOP, R.id.tabs_sport_type, ConstraintSet.BOTTOM)
                set.connect(R.id.tabs_league_type, ConstraintSet.TOP, R.id.sport_type_line, ConstraintSet.BOTTOM)
                set.connect(R.id.league_type_line, ConstraintSet.TOP, R.id.tabs_league_type, ConstraintSet.BOTTOM)
                set.connect(R.id.page, ConstraintSet.TOP, R.id.league_type_line, ConstraintSet.BOTTOM)

            } else {
                // Otherwise the order is market, sport, sport line, league, league line, functions
                // bar, date tabs and page, with each top pinned to the bottom of the one before.
                set.connect(R.id.tabs_sport_type, ConstraintSet.TOP, R.id.tabs_market_type, ConstraintSet.BOTTOM)
                set.connect(R.id.sport_type_line, ConstraintSet.TOP, R.id.tabs_sport_type, ConstraintSet.BOTTOM)
                set.connect(R.id.tabs_league_type, ConstraintSet.TOP, R.id.sport_type_line, ConstraintSet.BOTTOM)
                set.connect(R.id.league_type_line, ConstraintSet.TOP, R.id.tabs_league_type, ConstraintSet.BOTTOM)
                set.connect(R.id.functions_bar, ConstraintSet.TOP, R.id.league_type_line, ConstraintSet.BOTTOM)
                set.connect(R.id.tabs_date_type_host, ConstraintSet.TOP, R.id.functions_bar, ConstraintSet.BOTTOM)
                set.connect(R.id.page, ConstraintSet.TOP, R.id.tabs_date_type_host, ConstraintSet.BOTTOM)
            }

            set.applyTo(layout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
