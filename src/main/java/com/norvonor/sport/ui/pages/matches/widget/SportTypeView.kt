/*
 * A horizontal tab strip of sport categories for the matches page, built on MagicIndicator's
 * CommonNavigator, that keeps one selected sport in step with a bound DataManager and reports taps
 * through onItemClick. The mutable items list feeds the navigator adapter, and changes to it are
 * followed by notifyDataSetChanged so titles are rebuilt from items and selectedIndex. Data
 * arrives through updateItems or switchMarketType, while updateHotLeagueCount adds, refreshes or
 * removes a hot item (sportId -100, built by createHotItem) at index 0 once a hot-league count is
 * known. The current choice lives in latestItems and selectedIndex, moved together via selectIndex
 * and mirrored into DataManager's sportId and isSelected. bindDataManager must run before any data
 * method or the showHotTab setter, because they reach requireDataManager.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norvonor.runtime.extension.android.getViewColor
import com.norvonor.runtime.extension.android.dpToPx
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.runtime.extension.android.setWidth
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.widget.indicator.AppNavigatorPagerIndicator
import com.norvonor.sport.databinding.ViewSportTypeBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * JvmOverloads exposes the one-, two- and three-argument View constructors so the view can be
 * inflated from XML as well as built in code.
 */
class SportTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created only outside edit mode in init; in the layout editor it stays uninitialized.
     */
    lateinit var binding: ViewSportTypeBinding
    private lateinit var navigator: CommonNavigator
    /**
     * Drives the indicator's selection animation; selectIndex goes through it, and setupNavigator
     * attaches it to the indicator.
     */
    private val fragmentHelper = FragmentContainerHelper()

    /**
     * Written only by switchMarketType, from DataManager.getMarketTypeId.
     */
    var marketType: String? = null
    /**
     * Full category model from the last updateItems; switchMarketType picks its per-market item
     * lists from it, and reset clears it.
     */
    var uiModel: SportCategoryUiModel? = null
    /**
     * Backing list for the navigator adapter; the "全部" entry is filtered out on each load, and the
     * hot item, when present, sits at index 0.
     */
    var items: MutableList<SportCategory.Item> = mutableListOf()
    /**
     * The currently selected item, matched by sportId rather than identity when lists are rebuilt;
     * null means nothing has been chosen yet, which updateItems treats as a first load.
     */
    var latestItems: SportCategory.Item? = null
    /**
     * Market type name set by switchMarketType, used by resolveMarketTypeName when DataManager has
     * none.
     */
    var currentMarketTypeName: String? = null

    /**
     * Index of the selected tab; getTitleView reads it to draw a fresh title in its selected or
     * unselected state.
     */
    private var selectedIndex = 0
    /**
     * Last positive hot-league count; copied into the hot item's eventCount when createHotItem
     * builds it.
     */
    private var hotLeagueCount = 0
    /**
     * Set when a hot-league request returns zero, which keeps refreshHotTab from adding the tab
     * again until switchMarketType or reset clears it.
     */
    private var hotLeagueEmpty = false
    /**
     * Armed on first load or a market switch so the hot tab is auto-selected when a positive count
     * arrives; any tap clears it so a late response does not override the user's choice.
     */
    private var hotTabPending = false
    /**
     * Every assignment, even of the same value, runs refreshHotTab, which needs a bound
     * DataManager.
     */
    var showHotTab = false
        set(value) {
            field = value
            refreshHotTab()
        }
    /**
     * Bound via bindDataManager; requireDataManager throws while it is null.
     */
    private var dataManager: DataManager? = null

    /**
     * The hot logo is drawn 16dp wide, other sport logos 28dp.
     */
    private val hotLogoSizePx = 16.dpToPx()
    private val logoSizePx = 28.dpToPx()

    /**
     * Receives tab index, sportId and platform key both on taps and on selection changes this view
     * makes on its own.
     */
    internal var onItemClick: ((Int, Int, String) -> Unit)? = null

    init {
        // Edit-mode previews skip inflation, leaving binding and navigator uninitialized, so any
        // method touching them would throw there.
        if (!isInEditMode) {
            binding = ViewSportTypeBinding.inflate(LayoutInflater.from(context), this, true)
            setupNavigator()
        }
    }


    /**
     * Wires the adapter that builds one title per item, then attaches navigator and fragmentHelper
     * to the indicator; selection moves animate for 300 ms with an overshoot.
     */
    private fun setupNavigator() {
        navigator = CommonNavigator(context)
        fragmentHelper.setDuration(300)
        fragmentHelper.setInterpolator(OvershootInterpolator(1f))
        navigator.adapter = object : CommonNavigatorAdapter() {
            // Reads the live list, so the tab count follows items after each notifyDataSetChanged.
            override fun getCount(): Int = items.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = AppNavigatorPagerIndicator(context, 0)
                indicator.setFillColor(this@SportTypeView.getViewColor(R.color.color_c8a96f))
                return indicator
            }

            @SuppressLint("InflateParams", "MissingInflatedId")
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val item = items[index]

                val commonPagerTitleView = CommonPagerTitleView(context)
                // Inflated without a parent, so the XML root's layout params are not applied.
                val customLayout = LayoutInflater.from(context).inflate(R.layout.item_match_list_sport_type, null)
                val textSportName: TextView = customLayout.findViewById(R.id.tv_sport_name)
                textSportName.text = item.sportName
                val textSportCount: TextView = customLayout.findViewById(R.id.tv_sport_count)
                textSportCount.text = item.eventCount.toString()
                val imageSportLogo: ImageView = customLayout.findViewById(R.id.iv_sport_logo)
                // Chosen by exact sportName match; names not listed fall back to the virtual
                // football logo, and the hot item's name maps to the hot logo.
                val logoResId = when (item.sportName) {
                    "足球" -> R.drawable.sport_soccer_logo
                    "篮球" -> R.drawable.sport_basketball_logo
                    "网球" -> R.drawable.sport_tennis_logo
                    "棒球" -> R.drawable.sport_baseball_logo
                    "乒乓球" -> R.drawable.sport_pingpong_logo
                    "美式足球" -> R.drawable.sport_american_football_logo
                    "冰球" -> R.drawable.sport_ice_hockey_logo
                    "羽毛球" -> R.drawable.sport_badminton_logo
                    "排球" -> R.drawable.sport_volleyball_logo
                    "沙滩排球" -> R.drawable.sport_beach_volleyball_logo
                    "斯诺克" -> R.drawable.sport_snooker_logo
                    "台球" -> R.drawable.sport_snooker_logo
                    "板球" -> R.drawable.sport_cricket_logo
                    "曲棍球" -> R.drawable.sport_hockey_logo
                    "联盟式橄榄球" -> R.drawable.sport_rugby_logo
                    "澳式橄榄球" -> R.drawable.sport_australian_football_logo
                    "手球" -> R.drawable.sport_handball_logo
                    "飞镖" -> R.drawable.sport_dart_logo
                    "赛车" -> R.drawable.sport_motor_racing_logo
                    "五人足球" -> R.drawable.sport_indoor_five_football_logo
                    "水球" -> R.drawable.sport_water_polo_logo
                    "综合格斗" -> R.drawable.sport_comprehensive_combat_logo
                    "拳击" -> R.drawable.sport_boxing_logo
                    "拳击/格斗" -> R.drawable.sport_boxing_logo
                    "电子篮球" -> R.drawable.sport_virtual_basketball_logo
                    "电子竞技" -> R.drawable.sport_game_logo
                    "LOL" -> R.drawable.sport_lol_logo
                    "虚拟篮球" -> R.drawable.sport_virtual_basketball_logo
                    "虚拟足球" -> R.drawable.sport_virtual_football_logo
                    "电子足球" -> R.drawable.sport_virtual_football_logo
                    "自行车" -> R.drawable.sport_bicycle_logo
                    "娱乐" -> R.drawable.sport_entainment_logo
                    "赛狗" -> R.drawable.sport_dog_racing_logo
                    "笼式网球" -> R.drawable.sport_tennis_logo
                    "赛车运动" -> R.drawable.sport_motor_racing_logo
                    "热门" -> R.drawable.sport_hot_logo
                    else -> R.drawable.sport_virtual_football_logo
                }

                // The apply block runs before the request starts: the hot logo gets no
                // transformation and a 16dp width, other logos a CenterInside transform and 28dp;
                // the width is only set when it differs.
                Glide.with(imageSportLogo).load(logoResId).apply {
                    if (logoResId == R.drawable.sport_hot_logo) {
                        dontTransform()
                        if (imageSportLogo.width != hotLogoSizePx) imageSportLogo.setWidth(hotLogoSizePx)
                    } else {
                        optionalTransform(CenterInside())
                        if (imageSportLogo.width != logoSizePx) imageSportLogo.setWidth(logoSizePx)
                    }
                }
                    .addListener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Animated WebP logos play a single loop; returning false lets Glide
                            // still deliver the drawable to the ImageView.
                            if (resource is WebpDrawable) {
                                resource.setLoopCount(1)
                            }
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On a failed load the soccer logo is shown instead.
                            imageSportLogo.setImageResource(R.drawable.sport_soccer_logo)
                            return false
                        }
                    }).into(imageSportLogo)

                // Initial state mirrors onSelected/onDeselected because titles are rebuilt on
                // every notifyDataSetChanged and must show selection before any callback fires:
                // the selected tab shows its logo and hides the name, others the reverse.
                if (index == selectedIndex) {
                    textSportName.isSelected = true
                    textSportCount.isSelected = true
                    textSportName.visibility = View.GONE
                    imageSportLogo.visibility = View.VISIBLE
                } else {
                    textSportName.isSelected = false
                    textSportCount.isSelected = false
                    textSportName.visibility = View.VISIBLE
                    imageSportLogo.visibility = View.GONE
                }

                val bg = customLayout.findViewById<View>(R.id.v_bg)

                commonPagerTitleView.setContentView(customLayout)

                commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        textSportName.isSelected = true
                        textSportCount.isSelected = true
                        textSportName.visibility = View.GONE
                        imageSportLogo.visibility = View.VISIBLE
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        textSportName.isSelected = false
                        textSportCount.isSelected = false
                        textSportName.visibility = View.VISIBLE
                        imageSportLogo.visibility = View.GONE
                    }

                    // Once the title is more than 10% entered its background is hidden; an
                    // enterPercent of 0.05 leaves alpha as it was, 0.2 sets it to 0.
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        if (enterPercent > 0.1f) {
                            bg.alpha = 0.0f
                        }
                    }

                    // The background stays hidden while less than 90% left and returns at full
                    // alpha from 0.9 on.
                    override fun onLeave(mIndex: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        if (leavePercent < 0.9f) {
                            bg.alpha = 0.0f
                        } else {
                            bg.alpha = 1.0f
                        }
                    }
                })

                commonPagerTitleView.setOnClickListener {
                    // Guards against a stale title whose index no longer exists, since items can
                    // shrink, for example when the hot item is removed, before titles are rebuilt.
                    if (index < items.size) {
                        val item = items[index]
                        // A tap cancels any pending auto-selection of the hot tab.
                        hotTabPending = false
                        latestItems = item
                        selectIndex(index)
                        // The hot item reports "-1"; on OB, items whose ob marketType is 6 report
                        // their sportName and others their ob menuId, while other platforms report
                        // an empty key; a null key becomes "" when invoked.
                        val platformKey = if (item.sportId == -100) "-1" else when (requireDataManager().platform) {
                            PlatformIdentifier.OB -> {
                                if (item.platform.ob?.marketType == 6) {
                                    item.sportName
                                } else {
                                    item.platform.ob?.menuId
                                }
                            }

                            else -> ""
                        }
                        // DataManager is updated before the callback so the listener sees the new
                        // sportId and hot flag.
                        requireDataManager().sportId = item.sportId
                        requireDataManager().isSelected = item.sportId == -100
                        onItemClick?.invoke(index, item.sportId, platformKey ?: "")
                    }
                }
                return commonPagerTitleView
            }
        }
        navigator.isSkimOver = true
        binding.indicatorSportType.navigator = navigator
        // Lets selectIndex drive the indicator through handlePageSelected.
        fragmentHelper.attachMagicIndicator(binding.indicatorSportType)
    }

    /**
     * Replaces the list from a fresh model while keeping the prior selection when its sportId is
     * still present.
     */
    fun updateItems(items: List<SportCategory.Item>, uiModel: SportCategoryUiModel) {
        // Computed before any state changes: a first load means nothing chosen here and no sportId
        // in DataManager yet.
        val firstLoad = latestItems == null &&
                requireDataManager().sportId == null
        this.uiModel = uiModel
        this.items.clear()
        this.items.addAll(items.filter { it.sportName != "全部" })
        val marketTypeName = resolveMarketTypeName()
        // Only a first load arms auto-selection of the hot tab; later refreshes keep the user's
        // choice.
        if (firstLoad) {
            hotTabPending = marketTypeName in hotTabMarketTypes && isOBOrFBPlatform()
        }
        // The setter runs refreshHotTab on the new list before restoreSelection, so the hot item
        // may already be inserted at index 0.
        showHotTab = marketTypeName in hotTabMarketTypes && isOBOrFBPlatform()
        // restoreSelection settles latestItems, syncSelectedIndex moves the indicator to its
        // position, and the result is then pushed to DataManager.
        restoreSelection(this.items)
        syncSelectedIndex()
        latestItems?.let {
            requireDataManager().sportId = it.sportId
            requireDataManager().isSelected = it.sportId == -100
        }
        navigator.notifyDataSetChanged()
        // An empty list hides the whole view.
        if (this.items.isEmpty()) setGone() else setVisible()
    }

    fun bindDataManager(dataManager: DataManager) {
        this.dataManager = dataManager
    }

    // 热门赛事数量返回后更新热门标签与选中项
    fun updateHotLeagueCount(count: Int, isHotLeagueRequest: Boolean) {
        // true marks the response to the hot-league request itself; false means the count only
        // refreshes a hot tab that is already shown.
        if (isHotLeagueRequest) {
            if (count > 0) {
                hotLeagueEmpty = false
                hotLeagueCount = count
                val hotItem = items.firstOrNull { it.sportId == -100 }
                if (hotItem != null) {
                    hotItem.eventCount = count
                } else if (resolveMarketTypeName() in hotTabMarketTypes && isOBOrFBPlatform()) {
                    addHotTab()
                }
                // Pending only after a first load or a market switch, so the newly shown hot tab
                // becomes the selection once.
                if (hotTabPending) {
                    hotTabPending = false
                    selectHotItem()
                }
                navigator.notifyDataSetChanged()
            } else {
                // A zero or negative count clears the pending flag and marks hot as empty so
                // refreshHotTab will not re-add it.
                hotTabPending = false
                hotLeagueCount = 0
                hotLeagueEmpty = true
                // addHotTab always inserts at 0, so being on hot means selectedIndex 0 with a -100
                // item there.
                val oldHotIndex = 0
                val wasOnHot = items.getOrNull(0)?.sportId == -100 && selectedIndex == oldHotIndex
                val previousIndex = selectedIndex
                if (items.any { it.sportId == -100 }) {
                    items.removeAll { it.sportId == -100 }
                    // With nothing left, no selection or callback happens.
                    if (items.isEmpty()) {
                        navigator.notifyDataSetChanged()
                        return
                    }
                    // Example: [hot, soccer, basketball] with hot selected becomes [soccer,
                    // basketball], and soccer at 0 is selected and reported.
                    if (wasOnHot) {
                        val nextItem = items.first()
                        latestItems = nextItem
                        selectIndex(0)
                        requireDataManager().sportId = nextItem.sportId
                        requireDataManager().isSelected = false
                        onItemClick?.invoke(0, nextItem.sportId, getPlatformKey(nextItem))
                    } else if (previousIndex > 0) {
                        val restoreIndex = previousIndex - 1
                        val nextItem = items.getOrNull(restoreIndex)
                        latestItems = nextItem
                        if (nextItem != null) {
                            selectIndex(restoreIndex)
                            requireDataManager().sportId = nextItem.sportId
                            requireDataManager().isSelected = false
                            onItemClick?.invoke(restoreIndex, nextItem.sportId, getPlatformKey(nextItem))
                        }
                    }
                    navigator.notifyDataSetChanged()
                    return
                }
            }
        } else {
            // Non-hot responses only matter while DataManager's selection is the hot tab.
            if (requireDataManager().sportId != -100) return
            if (count <= 0) {
                // Reuses the removal path above.
                updateHotLeagueCount(0, true)
                return
            }

            // Without a hot item there is nothing to refresh.
            val hotItem = items.firstOrNull { it.sportId == -100 } ?: return
            hotItem.eventCount = count
            hotLeagueCount = count
            navigator.notifyDataSetChanged()
        }
    }

    fun isOBOrFBPlatform(): Boolean {
        // Falls back to DataManager.getCurrentPlatform(), so this also works before bindDataManager.
        val platform = dataManager?.platform ?: DataManager.getCurrentPlatform()
        return platform == PlatformIdentifier.OB || platform == PlatformIdentifier.FB
    }

    /**
     * Precedence is DataManager's marketTypeName, then currentMarketTypeName, then "今日", with
     * blank treated as missing; with both blank the default is returned, which is one of
     * hotTabMarketTypes.
     */
    private fun resolveMarketTypeName(): String {
        val marketTypeName = requireDataManager().marketTypeName.orEmpty()
            .ifBlank { currentMarketTypeName.orEmpty() }
        return marketTypeName.ifBlank { "今日" }
    }

    /**
     * Adds the hot item only when all five conditions hold; otherwise selectHotOrCurrent
     * re-settles the selection, which does nothing unless a hot item is present. Always ends with
     * notifyDataSetChanged.
     */
    private fun refreshHotTab() {
        val eligibleForHot = showHotTab &&
                hotLeagueCount > 0 &&
                !hotLeagueEmpty &&
                resolveMarketTypeName() in hotTabMarketTypes &&
                isOBOrFBPlatform()
        if (eligibleForHot) {
            if (items.none { it.sportId == -100 }) addHotTab()
        } else {
            selectHotOrCurrent()
        }
        navigator.notifyDataSetChanged()
    }

    /**
     * Matching by sportId lets a rebuilt list with new item objects still find the selection; an
     * absent item leaves selectedIndex untouched.
     */
    fun syncSelectedIndex() {
        latestItems?.let { item ->
            val index = items.indexOfFirst { it.sportId == item.sportId }
            if (index != -1 && index != selectedIndex) {
                selectIndex(index)
            }
        }
    }

    /**
     * Keeps the indicator animation and selectedIndex in step; it does not write DataManager or
     * call onItemClick, which callers do themselves.
     */
    fun selectIndex(index: Int) {
        fragmentHelper.handlePageSelected(index)
        selectedIndex = index
    }

    /**
     * Without a prior choice, the first non-hot item is preferred, else the first item, and its
     * index is selected without a callback. A prior choice still present is kept; if it vanished,
     * index 0 is selected and reported, with sportId 0 and an empty key when the list is empty.
     */
    private fun restoreSelection(items: List<SportCategory.Item>) {
        when (val previousItem = latestItems) {
            null -> latestItems = items.firstOrNull { it.sportId != -100 } ?: items.firstOrNull()
            else -> {
                if (items.none { it.sportId == previousItem.sportId }) {
                    latestItems = items.firstOrNull()
                    selectIndex(0)
                    latestItems?.let {
                        requireDataManager().sportId = it.sportId
                        requireDataManager().isSelected = it.sportId == -100
                    }
                    onItemClick?.invoke(0, latestItems?.sportId ?: 0, latestItems?.let { getPlatformKey(it) } ?: "")
                }
                // Returns so the prior selection is not overwritten; updateItems then calls
                // syncSelectedIndex to find its index.
                return
            }
        }
        latestItems?.let { selectIndex(items.indexOf(it).takeIf { index -> index >= 0 } ?: 0) }
    }

    /**
     * Does nothing when no hot item is listed. If the hot item is selected, index 0 is selected
     * and reported with isSelected false; otherwise the current item is reselected at its index,
     * if found.
     */
    private fun selectHotOrCurrent() {
        val currentItem = latestItems
        if (items.none { it.sportId == -100 }) return
        when (currentItem?.sportId) {
            -100 -> {
                latestItems = items.firstOrNull()
                selectIndex(0)
                latestItems?.let {
                    requireDataManager().sportId = it.sportId
                    requireDataManager().isSelected = false
                    onItemClick?.invoke(0, it.sportId, getPlatformKey(it))
                }
            }
            else -> {
                val restoredIndex = currentItem?.let { item -> items.indexOfFirst { it.sportId == item.sportId }.takeIf { it >= 0 } }
                restoredIndex?.let(::selectIndex)
            }
        }
    }

    /**
     * Selects the hot item wherever it sits, marks DataManager as on hot and reports key "-1".
     */
    private fun selectHotItem() {
        val hotIndex = items.indexOfFirst { it.sportId == -100 }
        if (hotIndex < 0) return
        val hotItem = items[hotIndex]
        latestItems = hotItem
        selectIndex(hotIndex)
        requireDataManager().sportId = hotItem.sportId
        requireDataManager().isSelected = true
        onItemClick?.invoke(hotIndex, hotItem.sportId, "-1")
    }

    /**
     * Inserting at 0 shifts every tab right, so the previous choice is reselected at its new
     * index: basketball at 1 moves to 2. Nothing is reselected when no item, or the hot item, was
     * chosen.
     */
    private fun addHotTab() {
        if (items.any { it.sportId == -100 }) return

        val previousSportId = latestItems?.sportId
        items.add(0, createHotItem())
        if (previousSportId == null || previousSportId == -100) {
            return
        }

        val restoredIndex = items.indexOfFirst { it.sportId == previousSportId }
        if (restoredIndex >= 0) {
            selectIndex(restoredIndex)
        }
    }

    /**
     * Resets hot state and arms auto-selection for eligible market types before loading that
     * market's items from uiModel. If uiModel lacks the market, it returns with latestItems
     * cleared and the old list kept; otherwise the first item is selected and written to
     * DataManager without an onItemClick call.
     */
    fun switchMarketType(marketTypeName: String) {
        latestItems = null
        hotLeagueCount = 0
        hotLeagueEmpty = false
        hotTabPending = marketTypeName in hotTabMarketTypes && isOBOrFBPlatform()
        currentMarketTypeName = marketTypeName
        marketType = requireDataManager().getMarketTypeId(marketTypeName).toString()
        val currentItem = uiModel?.items?.firstOrNull { it.marketTypeName == marketTypeName } ?: return
        items.clear()
        items.addAll(currentItem.items.filter { it.sportName != "全部" })
        // With hotLeagueCount just reset to 0, refreshHotTab cannot add the hot item here; it
        // appears only after updateHotLeagueCount.
        showHotTab = marketTypeName in hotTabMarketTypes && isOBOrFBPlatform()
        val selectedItem = items.firstOrNull()
        latestItems = selectedItem
        selectedItem?.let {
            requireDataManager().sportId = it.sportId
            requireDataManager().isSelected = it.sportId == -100
            selectIndex(items.indexOf(it).takeIf { index -> index >= 0 } ?: 0)
        }
        navigator.notifyDataSetChanged()
    }

    /**
     * Starts with the last known hot-league count as its event count.
     */
    private fun createHotItem(): SportCategory.Item {
        return SportCategory.Item(
            SportCategory.Item.Platform(),
            -100,
            "热门",
            hotLeagueCount,
            listOf(1, 2)
        )
    }

    /**
     * Same key rule as the tap handler except there is no "-1" case for the hot item; null values
     * become "".
     */
    fun getPlatformKey(it: SportCategory.Item): String = when (requireDataManager().platform) {
        PlatformIdentifier.OB -> {
            when {
                it.platform.ob?.marketType == 6 -> it.sportName ?: ""
                else -> it.platform.ob?.menuId ?: ""
            }
        }
        else -> ""
    }

    /**
     * Clears selection, model, hot state and list, then hides the view; the DataManager binding,
     * showHotTab, marketType and currentMarketTypeName are kept.
     */
    fun reset() {
        selectedIndex = 0
        latestItems = null
        uiModel = null
        hotLeagueCount = 0
        hotLeagueEmpty = false
        hotTabPending = false
        items.clear()
        navigator.notifyDataSetChanged()
        setGone()
    }

    /**
     * Most data paths call this, so bindDataManager must run first.
     */
    private fun requireDataManager(): DataManager {
        return dataManager ?: throw IllegalArgumentException("bindHostDataManager must be called before SportTypeView handles data logic")
    }


    companion object {
        private const val maxTabCount = 8
        /**
         * Market type names for which the hot tab may appear; always checked together with
         * isOBOrFBPlatform.
         */
        private val hotTabMarketTypes = listOf("滚球", "今日", "早盘", "串关", "冠军")
    }

}
