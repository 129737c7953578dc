/*
 * Lays out one team's lineup as player markers on a pitch. fillUIs creates one SoccerPlayerView
 * per listed player that has a shirt number, sorted by position, then turns the formation string
 * into row counts. onLayout then places the children by index onto the points from
 * computeLineupPositions, so the row order there must match the child order. setTeam has to run
 * before fillUIs, because fillUIs reads teamTag to decide both the child order and the reverse
 * flag.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis

class SoccerFieldViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Row counts come only from setFormation; the goalkeeper row is fixed at one inside
     * computeLineupPositions.
     */
    private var forwardCount = 0
    private var defenderCount = 0
    private var midfielderCount = 0
    /**
     * Picks which end of the row list comes first, so each position index lines up with a child
     * index; fillUIs only ever sets it to true.
     */
    private var reverseOrder = false
    /**
     * fillUIs reads this; any value other than "away" is handled like the home side.
     */
    private var teamTag = "home"

    // Spread the players of one row evenly across the width
    private fun layoutRow(count: Int, widthPixels: Int, topPadding: Int): List<Pair<Int, Int>> {
        val youngPlayer1fXFormFactorMap = mutableListOf<Pair<Int, Int>>()
        if (count == 0) return youngPlayer1fXFormFactorMap
        // Dividing by count+1 leaves equal gaps at both edges: a width of 1000 with 4 players
        // gives step 200 and centers at x=200,400,600,800.
        val step = widthPixels / (count + 1)
        for (index in 1..count) {
            val x = step * index
            val position = Pair(x, topPadding)
            youngPlayer1fXFormFactorMap.add(position)
        }
        return youngPlayer1fXFormFactorMap
    }
    private fun computeLineupPositions(
        w: Int, h: Int
    ): List<Pair<Int, Int>> {
        // 1 goalkeeper
        val goalkeeperCount = 1

        val positionMap = mutableListOf<Pair<Int, Int>>()
        // The height is split into four equal bands, with each row at the middle of its band: a
        // height of 800 gives rowPadding 200 and rows at y=100,300,500,700.
        val rowPadding = h / 4
        val defenderTopPadding = rowPadding / 2
        val midfielderTopPadding = defenderTopPadding + rowPadding
        val forwardTopPadding = defenderTopPadding + rowPadding * 2
        val goalkeeperTopPadding = defenderTopPadding + rowPadding * 3

        // Both branches put the goalkeeper in the top band and the forwards in the bottom band.
        // Only the list order differs, which makes the positions come out in the same order as the
        // children that fillUIs sorted.
        val config = if (reverseOrder) {
            listOf(
                Pair(goalkeeperCount, defenderTopPadding),
                Pair(defenderCount, midfielderTopPadding),
                Pair(midfielderCount, forwardTopPadding),
                Pair(forwardCount, goalkeeperTopPadding)
            )
        } else {
            listOf(
                Pair(forwardCount, goalkeeperTopPadding),
                Pair(midfielderCount, forwardTopPadding),
                Pair(defenderCount, midfielderTopPadding),
                Pair(goalkeeperCount, defenderTopPadding)
            )
        }
        config.forEach {
            val result = layoutRow(it.first, w, it.second)
            positionMap.addAll(result)
        }
        return positionMap
    }
    fun fillUIs(data: LineupAnalysis.Team) {
        // A blank formation returns before any view is added.
        if (data.preferredFormation.isBlank()) return
        val map = mapOf("G" to 1, "D" to 2, "M" to 3, "F" to 4)
        // Players without a shirt number get no marker and take no position slot.
        val validLineups = data.preferredLineup.filter { it.shirtNumber.isNotEmpty() }
        // Ranks G<D<M<F; a position missing from the map ranks as null, which sortedBy puts first
        // and sortedByDescending puts last.
        val lineups = if (teamTag != "away") {
            validLineups.sortedBy { map[it.position] }
        } else {
            validLineups.sortedByDescending { map[it.position] }
        }
        lineups.forEach {
            val item = SoccerPlayerView(context)
            item.setBackgroundImage(ContextCompat.getDrawable(context, R.drawable.soccer_player_background)!!)
            item.setPlayerNumber(it.shirtNumber)
            item.setPlayerName(it.name)
            addView(
                item
            )
        }
        // "4-4-2" gives 4 defenders, 4 midfielders and 2 forwards. Parts after the third are
        // ignored, a non-numeric part makes toInt throw, and fewer than three parts keeps the old
        // counts.
        val formations = data.preferredFormation.split("-")
        // Every team except the away team is drawn with the goalkeeper at the top
        if (formations.size >= 3) {
            if (teamTag != "away") {
                setReverseOrder(true)
            }
            setFormation(
                defenderCount = formations[0].toInt(),
                midfielderCount = formations[1].toInt(),
                forwardCount = formations[2].toInt(),
            )
        }

    }

    fun setFormation(
        defenderCount: Int,
        midfielderCount: Int,
        forwardCount: Int
    ) {
        this.forwardCount = forwardCount
        this.defenderCount = defenderCount
        this.midfielderCount = midfielderCount
        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val layoutWidth = r - l
        val layoutHeight = b - t
        val configs = computeLineupPositions(layoutWidth, layoutHeight)
        // Positions and children are paired by index; a position without a child is skipped, and
        // children past the last position are not laid out.
        configs.forEachIndexed { index, p ->
            val child = getChildAt(index)
            if (child != null) {
                // Each child is centered on its point.
                val childLeft = p.first - child.measuredWidth / 2
                val childTop = p.second - child.measuredHeight / 2
                child.layout(
                    childLeft,
                    childTop,
                    childLeft + child.measuredWidth,
                    childTop + child.measuredHeight
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The group sizes itself from the specs by default, then measures each marker against
        // those same specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        for (child in 0 until childCount) {
            measureChild(getChildAt(child), widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setReverseOrder(reverse: Boolean) {
        reverseOrder = reverse
        requestLayout()
    }

    fun setTeam(teamTag: String) {
        this.teamTag = teamTag
    }

    companion object {
        @JvmStatic
        fun fillUIs(root: SoccerFieldViewGroup, data: LineupAnalysis.Team?) {
            data?.let { root.fillUIs(it) }
        }
        @JvmStatic
        fun applyTeam(root: SoccerFieldViewGroup, teamTag: String?) {
            teamTag?.let { root.setTeam(it) }
        }
    }
}
