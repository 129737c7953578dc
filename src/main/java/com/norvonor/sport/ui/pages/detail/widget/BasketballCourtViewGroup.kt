/*
 * Places up to five basketball players on a court in three rows, each shown as a number badge
 * above a name label. populateTeam rebuilds the children in pairs, with the badge at child 2i and
 * the name at child 2i+1, and stores the players in the same order in lineups; onLayout depends on
 * that pairing. onMeasure hands each child the parent's specs and takes the spec sizes for itself.
 * onLayout groups the pairs into rows, either by position code or by list index, and asks
 * computePlayerPositions for each row's x centres. bindTeam is a static entry point that does
 * nothing when data is null.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norvonor.runtime.extension.android.getViewColor
import com.norvonor.runtime.extension.dsl.dpToPx
import com.norvonor.sport.R
import com.norvonor.runtime.R as RuntimeR
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis.Team
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis.Team.Lineup

class BasketballCourtViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val lineups = mutableListOf<Lineup>()
    /**
     * True means onLayout picks rows by position code; false means populateTeam sorts by position
     * and onLayout picks rows by index.
     */
    private var usePreferredPositions: Boolean = true

    // 位置映射表：中锋(C)在第一排，前锋(F)在第二排，后卫(G)和(--)在第三排
    private val positionOrder = mapOf("C" to 1, "F" to 2, "G" to 3, "--" to 3)


    /**
     * 填充球队阵容，为每个球员创建号码视图和姓名视图
     */
    fun populateTeam(data: Team, calculatePlayerViewPosition: Boolean) {
        // 重置并保存预期阵容设置
        removeAllViews()
        // Cleared together with removeAllViews so that lineups[i] always matches children 2i and
        // 2i+1.
        lineups.clear()
        usePreferredPositions = calculatePlayerViewPosition

        // 过滤有号码的球员并取前5名；非预设位置模式下先按位置排序
        val filteredLineups = data.preferredLineup.filter { it.shirtNumber.isNotEmpty() }.let {
            // In this mode, input order is kept. A player whose position is not a key of
            // positionOrder still gets views, but onLayout skips them.
            if (calculatePlayerViewPosition) {
                it.take(5)
            } else {
                // sortedBy is stable and unknown positions sort last. For example, G, C, X, F, F,
                // G becomes C, F, F, G, G, X, and take(5) drops X.
                it.sortedBy { player ->
                    positionOrder[player.position] ?: Int.MAX_VALUE
                }.take(5)
            }
        }

        // 添加所有阵容球员
        lineups.addAll(filteredLineups)

        // 为每个球员创建视图并添加到布局
        filteredLineups.forEach { lineup ->
            // 创建球员视图
            BasketballPlayerView(context).apply {
                // The !! throws if the drawable resource cannot be loaded.
                setBackgroundImage(
                    ContextCompat.getDrawable(context, R.drawable.basketball_player_background)!!
                )
                setPlayerNumber(lineup.shirtNumber)
                // The badge is added before its name, which fixes the even/odd child pairing.
                addView(this)
            }
            // 创建名称视图
            TextView(context).apply {
                typeface = ResourcesCompat.getFont(context, RuntimeR.font.pingfang_regular)
                text = lineup.name
                textSize = 12f
                setTextColor(getViewColor(RuntimeR.color.white))
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                // Together with maxLines and END ellipsizing, long names become one truncated line
                // no wider than 120dp.
                maxWidth = 120.dpToPx()
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                )
                addView(this)
            }
        }
        // 触发布局重新计算
        requestLayout()
    }

    /**
     * 计算给定数量球员在一行中的水平位置
     *
     * @param row 行索引
     * @param width 总宽度
     * @param playerCount 球员数量
     * @return 每个球员位置的X坐标列表
     */
    private fun computePlayerPositions(row: Int, width: Int, playerCount: Int): List<Int> {
        // Returns one x centre per player. onLayout centres any player whose index has no entry.
        val positions = mutableListOf<Int>()

        when (playerCount) {
            1 -> positions.add(width / 2)
            2 -> {
                // Quarter points: with a width of 1000, the centres are 250 and 750.
                if (usePreferredPositions) {
                    // 在preferredLineup模式下，两名球员分别放在width/4和width*3/4处
                    positions.add(width / 4)
                    positions.add(width * 3 / 4)
                } else {
                    // 在非preferredLineup模式下，按行索引计算位置
                    when (row) {
                        // Index mode only puts two players in rows 1 and 2. Any other row adds
                        // nothing, so both players fall back to width/2.
                        1 -> {
                            // 中间行两个球员
                            positions.add(width / 3)
                            positions.add(width * 2 / 3)
                        }

                        2 -> {
                            // 下方行两个球员
                            positions.add(width / 4)
                            positions.add(width * 3 / 4)
                        }
                    }
                }
            }

            // The margin is 50dp on each side. At density 3 with a width of 1000: span is 700,
            // itemSpan is 350 and margin is 150, giving 150, 500 and 850.
            3 -> {
                val span = width - 100.dpToPx()
                val itemSpan = span / 2
                val margin = (width - span) / 2
                positions.add(margin)
                positions.add(margin + itemSpan)
                positions.add(margin + itemSpan * 2)
            }

            // The margin is 25dp. At density 3 with a width of 1000: span is 850, itemSpan is 283
            // and margin is 75, giving 75, 358, 641 and 924.
            4 -> {
                val span = width - 50.dpToPx()
                val itemSpan = span / 3
                val margin = (width - span) / 2
                positions.add(margin)
                positions.add(margin + itemSpan)
                positions.add(margin + itemSpan * 2)
                positions.add(margin + itemSpan * 3)
            }

            else -> {
                // 更多球员，均匀分布
                val segment = width / (playerCount + 1)
                // Five players in one row, which is possible when all share a position code, split
                // the width into sixths: with a width of 1200, the centres are 200, 400, 600, 800
                // and 1000.
                for (i in 1..playerCount) {
                    positions.add(segment * i)
                }
            }
        }
        return positions
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The bounds are relative to the parent, so only the differences are used.
        val width = r - l
        val height = b - t

        // 定义各行的中心位置
        val rowTops = listOf(0.9 * height / 4, height / 2, 2.9 * height / 4)

        // 创建一个字典，按位置索引对球员进行分组
        val rowViews = mutableMapOf<Int, MutableList<Pair<View, TextView>>>()

        // 根据布局模式和球员位置进行视图分组
        if (!usePreferredPositions) {
            // 在非preferredLineup模式下，按照球员索引分组
            rowViews[0] = mutableListOf() // 第一排：第一个球员
            rowViews[1] = mutableListOf() // 第二排：第二和第三个球员
            rowViews[2] = mutableListOf() // 第三排：第四和第五个球员

            // Relies on populateTeam having sorted by position, so row 0 holds the first sorted
            // player.
            for (i in lineups.indices) {
                val playerIndex = i * 2
                val playerView = getChildAt(playerIndex)
                // If the child is not a TextView, as? gives null and the pair is left unplaced.
                val nameView = getChildAt(playerIndex + 1) as? TextView

                val rowIndex = when (i) {
                    0 -> 0      // 第一个球员放在第一排
                    1, 2 -> 1   // 第二、三个球员放在第二排
                    3, 4 -> 2   // 第四、五个球员放在第三排
                    else -> -1  // 超过5个的忽略
                }

                if (rowIndex >= 0 && playerView != null && nameView != null) {
                    rowViews[rowIndex]?.add(playerView to nameView)
                }
            }
        } else {
            // 在preferredLineup模式下，按照position分组
            for (i in lineups.indices) {
                val lineup = lineups[i]
                // C maps to row 0, F to row 1, and G or "--" to row 2; any other code gets no
                // layout.
                val rowIndex = positionOrder[lineup.position]?.let { it - 1 } ?: continue

                // 每个球员对应号码视图和姓名视图两个子视图
                val playerIndex = i * 2
                val playerView = getChildAt(playerIndex)
                val nameView = getChildAt(playerIndex + 1) as? TextView

                if (playerView != null && nameView != null) {
                    // Rows are created only when a player lands in them, so rows may be missing.
                    rowViews.getOrPut(rowIndex) { mutableListOf() }.add(playerView to nameView)
                }
            }
        }

        // 对每个位置组进行布局
        for (rowIndex in 0 until 3) {
            // Missing or empty rows are skipped, so computePlayerPositions never sees a count of
            // zero.
            val viewPairs = rowViews[rowIndex] ?: continue
            if (viewPairs.isEmpty()) continue

            // 获取当前行的中心位置和计算该行球员的水平位置
            val rowTop = rowTops[rowIndex].toInt()
            // How many players share the row, not who they are, decides the spacing.
            val positions = computePlayerPositions(rowIndex, width, viewPairs.size)

            // 对该行中的每对视图进行布局
            viewPairs.forEachIndexed { index, (playerView, nameView) ->
                // 为球员视图设置位置
                playerView.let { view ->
                    val wp = view.measuredWidth
                    val hp = view.measuredHeight
                    val xp = positions.getOrNull(index) ?: (width / 2)

                    // 调整Y坐标使其垂直居中
                    val l = xp - wp / 2
                    // rowTop is the badge's vertical centre, so half its height is subtracted.
                    val t = rowTop - hp / 2
                    view.layout(l, t, l + wp, t + hp)
                }

                // Recomputes the badge top so the name can sit 2dp below the badge's bottom.
                val t = rowTop - playerView.measuredHeight / 2

                // 为姓名视图设置位置
                nameView.let { view ->
                    val wp = view.measuredWidth
                    val hp = view.measuredHeight

                    // Uses the same x centre as the badge, so each name is centred under its
                    // number.
                    val l = (positions.getOrNull(index) ?: (width / 2)) - wp / 2
                    val top = t + playerView.measuredHeight + 2.dpToPx()
                    view.layout(l, top, l + wp, top + hp)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 测量所有子视图
        for (i in 0 until childCount) {
            // WRAP_CONTENT children fit within the parent's specs; the names are capped further by
            // maxWidth.
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec)
        }
        // 设置视图组的测量尺寸
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    companion object {
        @JvmStatic
        fun bindTeam(
            root: BasketballCourtViewGroup,
            data: Team?,
            calculatePlayerViewPosition: Boolean?
        ) {
            // Null data leaves the current children unchanged, and a null flag defaults to
            // position-based rows.
            data?.let {
                // 如果没有指定参数，默认为true（使用preferredLineup）
                val shouldUsePreferredPositions = calculatePlayerViewPosition ?: true
                root.populateTeam(it, shouldUsePreferredPositions)
            }
        }
    }
}
