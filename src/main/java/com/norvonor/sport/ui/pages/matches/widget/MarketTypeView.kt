/*
 * Shows a fixed row of equally wide market-type tabs whose labels depend on the current platform,
 * then fills in their counts and data from a SportCategoryUiModel. The init block inflates the
 * layout, registers the selection listener and builds one custom tab per default label. Later,
 * bindCategories writes each tab's count and stores the matching category's first item as the tag
 * of the tab's container. When a tab is selected, updateTabStyle reads that tag to set sportId and
 * menuId, refreshTabStyles resets the other tabs, and only then is onMarketTypeTabClick invoked.
 * selectedTabName, sportId and menuId are the state shared between the binding path and the
 * selection path.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvonor.runtime.app
import com.norvonor.runtime.components.adapter.OnTabSelectedListenerAdapter
import com.norvonor.runtime.extension.android.getScreenWidth
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ViewMarketTypeBinding
import com.google.android.material.tabs.TabLayout
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

/**
 * 盘口类型
 */
class MarketTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned only outside edit mode, so in a layout preview any member that reads binding
     * throws.
     */
    private lateinit var binding: ViewMarketTypeBinding
    /**
     * Starts as "滚球" and sport id 1. Selecting a tab overwrites both with the tab's label and the
     * sport id from its container tag.
     */
    private var selectedTabName: String = "滚球"
    private var sportId: Int = 1
    /**
     * Written by both bindCategories and updateTabStyle. The callback receives "" while this is
     * still null.
     */
    private var menuId: String? = null
    /**
     * Computed on first use, which is buildTabs during init. The label list therefore reflects the
     * platform at that moment, and its order fixes every tab position used below.
     */
    private val defaultTabs by lazy { createDefaultTabs() }
    /**
     * Screen width divided by the tab count. For example, 1080 px over 6 tabs gives 180 px per
     * tab, and over the 4 IM tabs gives 270 px.
     */
    private val layoutParamsWidth by lazy { calculateTabWidth() }
    var onMarketTypeTabClick: ((marketTypeName: String, sportId: Int, menuId: String) -> Unit)? =
        null

    init {
        if (!isInEditMode) {
            binding = ViewMarketTypeBinding.inflate(LayoutInflater.from(context), this, true)
            binding.tabs.addOnTabSelectedListener(object : OnTabSelectedListenerAdapter() {
                // selectTab runs first, so the callback sees the newly selected tab's name,
                // sportId and menuId.
                override fun onTabSelected(tab: TabLayout.Tab) = selectTab(tab).also {
                    onMarketTypeTabClick?.invoke(
                        selectedTabName,
                        sportId,
                        menuId ?: ""
                    )
                }

                // Only the background is cleared here. Bold text and dividers of unselected tabs
                // are reset by refreshTabStyles during the next selection.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.background = null
                }
            })
            // The listener is registered before the tabs are built, so the automatic selection of
            // the first tab added to an empty TabLayout is styled too. No caller can have set
            // onMarketTypeTabClick yet at this point.
            buildTabs()
            // Stays set until the first bindCategories call clears it.
            binding.tabs.disableClicks = true
        }
    }

    fun bindCategories(sportCategoryUiModel: SportCategoryUiModel) {
        binding.tabs.setBackgroundResource(R.drawable.bg_market_type_tabs)
        if (binding.tabs.disableClicks) {
            binding.tabs.disableClicks = false
        }
        // Index i matches the tab position because buildTabs added the tabs in defaultTabs order.
        // A label with no matching item shows a count of 0 and leaves the container tag unchanged.
        defaultTabs.indices.forEach { i ->
            val sportCategory = sportCategoryUiModel.items?.find { it.marketTypeName == defaultTabs[i] }
            val total = sportCategory?.totalEventCount ?: 0
            // The "收藏" tab shows 0 while the user is not logged in, whatever the model reports.
            val totalCount = if (sportCategory?.marketTypeName == "收藏" && !App.get().isLoggedIn()) {
                0
            } else {
                total
            }
            binding.tabs.getTabAt(i).let { tab ->
                tab?.customView?.let { tabCustom ->
                    val container: ConstraintLayout =
                        tabCustom.findViewById(R.id.container)
                    val tvCount: TextView = tabCustom.findViewById(R.id.tv_count)
                    tvCount.text = totalCount.toString()
                    tvCount.setVisible()
                    sportCategory?.let {
                        val item = it.items.firstOrNull()
                        // Holds null when the category has no items. updateTabStyle reads this tag
                        // on selection.
                        container.tag = item
                        // Reassigned for every matched tab, so after the loop menuId holds the
                        // value of the last matched label in defaultTabs order.
                        menuId = when (sportCategoryUiModel.platformIdentifier) {
                            PlatformIdentifier.IM -> MarketType.IM.getMarketType(it.marketTypeName).toString()
                            PlatformIdentifier.OB -> item?.platform?.ob?.menuId ?: ""
                            PlatformIdentifier.FB -> MarketType.FB.getMarketType(it.marketTypeName).toString()
                            PlatformIdentifier.BTI -> MarketType.BTI.getMarketType(it.marketTypeName).toString()
                            else -> ""
                        }
                    }
                }
            }
        }
    }

    private fun buildTabs() {
        binding.tabs.removeAllTabs()
        for (i in defaultTabs.indices) {
            binding.tabs.newTab()
                .apply {
                    setCustomView(R.layout.item_market_type)
                    // Clears the tab view's own background so the selection drawables set on the
                    // custom view show through.
                    view.background = null
                }.also { tab ->
                    binding.tabs.addTab(tab)
                    tab.customView?.let { tabCustom ->
                        if (i == defaultTabs.size - 1) {
                            val divide = tabCustom.findViewById<View>(R.id.divide)
                            divide.setGone()
                        }
                        val text = defaultTabs[i]
                        tabCustom.findViewById<TextView>(R.id.tv_label).text = text
                        val layoutParams =
                            tabCustom.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = layoutParamsWidth
                        tabCustom.layoutParams = layoutParams
                    }
                }
        }
    }

    val tabsView: TabLayout get() = binding.tabs

    /**
     * IM gets four labels and every other platform gets six.
     */
    private fun createDefaultTabs() = when (DataManager.getCurrentPlatform()) {
        PlatformIdentifier.IM -> {
            listOf( "滚球", "今日", "早盘", "串关")
        }
        else -> {
            listOf("滚球", "今日", "早盘", "串关", "收藏", "冠军")
        }
    }

    private fun calculateTabWidth(): Int {
        val tabCount = defaultTabs.size // 总数
        return app.getScreenWidth() / tabCount
    }

    /**
     * Order matters: the new tab's state is set before refreshTabStyles reads selectedTabPosition
     * to restyle the other tabs.
     */
    private fun selectTab(tab: TabLayout.Tab) {
        updateTabStyle(tab)
        refreshTabStyles()
    }

    private fun setDividerVisible(tab: TabLayout.Tab, show: Boolean) {
        val divide: View? = tab.customView?.findViewById(R.id.divide)
        // Shows the divider only when requested and the tab is not the last one.
        divide?.visibility =
            if (tab.position != defaultTabs.size - 1 && show) View.VISIBLE else View.GONE
    }

    private fun refreshTabStyles() {
        for (i in 0 until binding.tabs.tabCount) {
            // Example with six tabs and tab 2 selected: tab 1 hides its divider next to the
            // selection, tabs 0, 3 and 4 show theirs, and tab 5, being last, always hides it.
            if (i == binding.tabs.selectedTabPosition) continue
            val tab = binding.tabs.getTabAt(i)
            tab?.let {
                // 非选中状态，设置默认分割线状态
                if (i != binding.tabs.selectedTabPosition - 1) {
                    setDividerVisible(it, true)  // 显示分割线
                } else {
                    setDividerVisible(it, false) // 隐藏分割线
                }

                // ✅ 重置默认样式（非选中状态）
                it.customView?.findViewById<TextView>(R.id.tv_label)?.paint?.isFakeBoldText = false
                it.customView?.findViewById<TextView>(R.id.tv_count)?.paint?.isFakeBoldText = false
            }
        }
    }

    private fun updateTabStyle(tab: TabLayout.Tab) {
        tab.customView?.let { customView ->
            // 设置背景样式
            val drawableRes = when (tab.position) {
                0 -> R.mipmap.bg_market_type_selected_r
                defaultTabs.size - 1 -> R.mipmap.bg_market_type_selected_l
                else -> R.mipmap.bg_market_type_selected_lr
            }
            customView.setBackgroundResource(drawableRes)
            setDividerVisible(tab, false)

            // ✅ 选中时设置加粗
            if (tab.position < defaultTabs.size) {
                customView.findViewById<TextView?>(R.id.tv_label)?.apply {
                    paint.isFakeBoldText = true
                    selectedTabName = defaultTabs[tab.position]
                    text = selectedTabName
                }
                customView.findViewById<ConstraintLayout?>(R.id.container)?.let {
                    // A null tag, meaning bindCategories found no match, keeps the previous
                    // sportId and menuId.
                    it.tag?.let { item ->
                        val value = item as SportCategory.Item
                        sportId = value.sportId
                        menuId = value.platform.ob?.menuId ?: ""
                    }
                }
                // Only OB keeps the menuId taken from the tag; other platforms derive it from the
                // tab name. This reads DataManager.getCurrentPlatform(), whereas bindCategories uses
                // the model's platformIdentifier.
                menuId = when (DataManager.getCurrentPlatform()) {
                    PlatformIdentifier.IM -> MarketType.IM.getMarketType(selectedTabName).toString()
                    PlatformIdentifier.OB -> menuId
                    PlatformIdentifier.FB -> MarketType.FB.getMarketType(selectedTabName).toString()
                    PlatformIdentifier.BTI -> MarketType.BTI.getMarketType(selectedTabName).toString()
                    else -> ""
                }
            }
        }
    }

    // 收藏增加或移除时需要直接改更新盘口变化
    fun updateFavoriteCount(isAddOperation: Boolean) {
        defaultTabs.indexOf("收藏").takeIf { it != -1 }?.let { index ->
            val textView = binding.tabs.getTabAt(index)
                ?.customView?.findViewById<TextView>(R.id.tv_count) ?: return

            // Non-numeric text counts as 0. For example, removing from "3" gives 2, removing from
            // 0 stays 0, and adding to 0 gives 1. No "收藏" tab, as on IM, means nothing happens.
            val currentCount = textView.text.toString().toIntOrNull() ?: 0
            val newCount = if (isAddOperation) {
                currentCount + 1
            } else {
                maxOf(0, currentCount - 1) // 防止负数
            }

            textView.text = newCount.toString()
            textView.setVisible()
        }
    }
}
