/*
 * Draws a tab strip of leagues with a CommonNavigator whose adapter reads the items list live, so
 * every change to items is followed by notifyDataSetChanged. Selection goes through
 * FragmentContainerHelper, which moves the indicator and title colours without a ViewPager, and
 * selectedIndex mirrors the helper's position. setLeagues replaces the data and restores the
 * selection, while taps and resetSelection both go through selectIndex.
 */
package com.norvonor.sport.ui.pages.matches

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norvonor.runtime.extension.android.getViewColor
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ViewLeagueTypeBinding
import com.norvonor.sport.ui.widget.indicator.AppNavigatorPagerIndicator
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Strip of league tabs under the sport tabs of the match list (today and live markets). A tap
 * reports the tab index, the index again and the league id (one or several, comma separated);
 * tab 0 is the first league of the list.
 */
class LeagueTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ViewLeagueTypeBinding
    private lateinit var navigator: CommonNavigator
    private val fragmentHelper = FragmentContainerHelper()
    private val items = mutableListOf<LeagueUiModel>()
    private var selectedIndex = 0
    private var dataManager: DataManager? = null

    var onItemClick: ((Int, Int, String) -> Unit)? = null

    init {
        // In the layout editor nothing is inflated, so binding and navigator stay unset and the
        // other methods must not be called there.
        if (!isInEditMode) {
            binding = ViewLeagueTypeBinding.inflate(LayoutInflater.from(context), this, true)
            setupNavigator()
        }
    }

    private fun setupNavigator() {
        navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = items.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = AppNavigatorPagerIndicator(context, 0)
                indicator.setFillColor(this@LeagueTypeView.getViewColor(R.color.color_c8a96f))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.text = items[index].leagueName
                titleView.normalColor = this@LeagueTypeView.getViewColor(R.color.color_8a90a2)
                titleView.selectedColor = this@LeagueTypeView.getViewColor(R.color.white)
                titleView.setOnClickListener {
                    // The title keeps the index it was built with. If the list has shrunk and the
                    // titles have not been rebuilt, the tap is ignored.
                    if (index < items.size) {
                        // Selecting before the callback means selectedPosition() already returns
                        // the tapped index inside it.
                        selectIndex(index)
                        onItemClick?.invoke(index, index, items[index].leagueId)
                    }
                }
                return titleView
            }
        }
        binding.indicatorSportType.navigator = navigator
        // Links the helper to the indicator so that handlePageSelected drives it directly.
        fragmentHelper.attachMagicIndicator(binding.indicatorSportType)
    }

    fun bindDataManager(dataManager: DataManager) {
        this.dataManager = dataManager
    }

    /** Shows the leagues (null entries are left out) and keeps the selected tab when it still exists. */
    fun setLeagues(leagues: List<LeagueUiModel?>) {
        items.clear()
        items.addAll(leagues.filterNotNull())
        // Example: tab 3 is selected and four leagues arrive, so the tab stays 3. If only two
        // arrive, it falls back to 0.
        if (selectedIndex >= items.size) selectedIndex = 0
        navigator.notifyDataSetChanged()
        // This runs after the titles are rebuilt, and with smooth false the indicator jumps to the
        // tab instead of animating.
        fragmentHelper.handlePageSelected(selectedIndex, false)
    }

    fun selectedPosition(): Int = selectedIndex

    /** Back to the first tab, without reporting a tap. */
    fun resetSelection() {
        selectIndex(0)
    }

    private fun selectIndex(index: Int) {
        // The one-argument form animates the move, unlike the jump in setLeagues.
        fragmentHelper.handlePageSelected(index)
        selectedIndex = index
    }
}
