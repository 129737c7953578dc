/*
 * Shows a league filter page with two lists: leagues grouped under letter headers with a letter
 * side bar, and a two-column grid of hot leagues. Both lists read and write one shared set of
 * picked league ids in the activity-scoped view model, and the select-all box is worked out again
 * from that set after each change. Polling asks the view model for league data; updateLeagues and
 * onHotLeaguesReceived then fill the lists. The side bar and list scrolling keep each other in
 * step through letterDistances and the scrolling flag. Clicking the confirm button returns the
 * picked ids to the activity as its result.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setInvisible
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.runtime.extension.android.setVisibleOrInvisible
import com.norvonor.runtime.utils.dpToPx
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentLeagueFilterBinding
import com.norvonor.sport.ui.UiHelperFactory
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel
import com.norvonor.sport.ui.pages.searchfilter.buildSideBarDistances
import com.norvonor.sport.ui.pages.searchfilter.findLetterForPosition
import com.norvonor.sport.ui.pages.searchfilter.widget.OnQuickSideBarTouchListener
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.listener.OnHoverAttachListener
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import java.util.concurrent.TimeUnit

class LeagueFilterFragment : BaseFragment(){
    private var binding: FragmentLeagueFilterBinding? = null
    /**
     * Scoped to the activity, so the picked ids and the request counter live on with the activity
     * and are shared with its other fragments.
     */
    val viewModel by viewModels<SearchAndFilterViewModel>(ownerProducer = { requireActivity() })
    /**
     * The cast fails at first access if the factory returns another helper type for the current
     * platform.
     */
    val uiHelper by lazy {
        UiHelperFactory.create(DataManager.getCurrentPlatform(), this) as SearchAndFilterUiHelper
    }
    /**
     * Holds one header item per letter group, each owning its league children; it is rebuilt on
     * every non-empty updateLeagues call.
     */
    val letterItems = mutableListOf<FilterLetterItem>()
    private var letters: List<String>? = null
    /**
     * Maps each side-bar letter to its group's start position in the list; it is null until the
     * first non-empty league data arrives.
     */
    private var letterDistances: LinkedHashMap<String, SideBarLetterDistance>? = null
    /**
     * True while a scroll driven by the list is under way; while set, it stops side-bar callbacks
     * from scrolling the list again or changing the tip view's visibility.
     */
    private var scrolling = false
    private val hotLeagues = mutableListOf<LeagueUiModel>()
    val handler by lazy { WeakHandler() }
    private fun initLetterList(
        binding: FragmentLeagueFilterBinding,
        adapter: BindingAdapter,
        recyclerView: RecyclerView
    ) {
        // Letter headers and league rows share one adapter, told apart by layout id in the bind
        // and click callbacks below.
        adapter.addType<FilterLetterItem>(R.layout.item_filter_letter)
        adapter.addType<FilterLeagueItem>(R.layout.item_filter)
        adapter.onBind {
            if (itemViewType == R.layout.item_filter) {
                val item = getModel<FilterLeagueItem>()
                val checkBox = findView<AppCompatCheckBox>(R.id.cb_league_selected)
                // The checkbox state comes from the shared id set, not the item's own flag, so
                // rows that are recycled or rebound show the current selection.
                checkBox.isChecked = viewModel.leagueIdsSelected.contains(item.leagueId)
            }
        }
        adapter.onFastClick(R.id.container,R.id.tv_letter_title) {
            if (itemViewType == R.layout.item_filter_letter) {
                val letter = getModel<FilterLetterItem>()
                // A tap on a header jumps the list to that group's stored position.
                binding.list.scrollToPosition(letter.itemPosition)
            } else if (itemViewType == R.layout.item_filter) {
                val league = getModel<FilterLeagueItem>()
                val checkBox = findView<AppCompatCheckBox>(R.id.cb_league_selected)
                // The box is flipped first, and its new state then decides whether the id is
                // removed or added.
                checkBox.isChecked = !checkBox.isChecked
                if (!checkBox.isChecked) {
                    val id = viewModel.leagueIdsSelected.firstOrNull { it == league.leagueId }
                    // id is null when the league was not in the set, so removal and clearing
                    // select-all happen only for an id that was really there.
                    if (!TextUtils.isEmpty(id)) {
                        viewModel.leagueIdsSelected.remove(id!!)
                        binding.cbLeagueSelectAll.isChecked = false
                    }
                } else {
                    // A league picked already in the hot list, whose row here still shows it
                    // unpicked, is not added twice.
                    if (!viewModel.leagueIdsSelected.contains(league.leagueId)) {
                        viewModel.leagueIdsSelected.add(league.leagueId)
                    }
                    // For example, with a league total of 30, picking the thirtieth id ticks
                    // select-all.
                    binding.cbLeagueSelectAll.isChecked =
                        viewModel.leagueIdsSelected.size == viewModel.totalFilterLeaguesCount
                }
            }
        }
        // Raises the sticky header above the rows while it hovers and drops it back on detach; the
        // background color is the same in both cases.
        adapter.setOnHoverAttachListener(object : OnHoverAttachListener {
            override fun attachHover(hover: View) {
                hover.setBackgroundColor(Color.parseColor("#181c2a"))
                ViewCompat.setTranslationZ(hover, 10f)
            }

            override fun detachHover(hover: View) {
                hover.setBackgroundColor(Color.parseColor("#181c2a"))
                ViewCompat.setTranslationZ(hover, 0f)
            }
        })
    }

    private fun initHotLeagueList(
        binding: FragmentLeagueFilterBinding,
        adapter: BindingAdapter,
        recyclerView: RecyclerView
    ) {
        adapter.addType<LeagueUiModel>(R.layout.item_hot_leagues)
        adapter.onBind {
            if (itemViewType == R.layout.item_hot_leagues) {
                val item = getModel<LeagueUiModel>()
                val cbLeagueSelected = findView<AppCompatCheckBox>(R.id.cb_league_selected)
                // The checkbox is forced visible on each bind, since the row layout may hide it by
                // default.
                cbLeagueSelected.visibility = View.VISIBLE
                cbLeagueSelected.isChecked = viewModel.leagueIdsSelected.contains(item.leagueId)
            }
        }
        adapter.onClick(R.id.container) {
            val league = getModel<LeagueUiModel>()
            val checkBox = findView<AppCompatCheckBox>(R.id.cb_league_selected)
            checkBox.isChecked = !checkBox.isChecked
            if (!checkBox.isChecked) {
                val id = viewModel.leagueIdsSelected.firstOrNull { it == league.leagueId }
                if (!TextUtils.isEmpty(id)) {
                    viewModel.leagueIdsSelected.remove(id!!)
                    binding.cbLeagueSelectAll.isChecked = false
                }
            } else {
                // Likewise for a league picked already in the letter list.
                if (!viewModel.leagueIdsSelected.contains(league.leagueId)) {
                    viewModel.leagueIdsSelected.add(league.leagueId)
                }
                binding.cbLeagueSelectAll.isChecked =
                    viewModel.leagueIdsSelected.size == viewModel.totalFilterLeaguesCount
            }
        }
    }

    /**
     * The letter list is linear; the hot grid has two columns with grid dividers of 10.
     */
    private fun initRecyclerViews() {
        binding!!.run {
            list.linear().setup {
                initLetterList(binding = this@run, adapter = this, recyclerView = it)
            }
            rvSearchHotLeague.grid(2).dividerSpace(10, DividerOrientation.GRID).setup {
                initHotLeagueList(binding = this@run, adapter = this, recyclerView = it)
            }
        }
    }

    /**
     * Puts the side bar on its first letter and shows it; setVisible is reached only after
     * non-empty league data.
     */
    private fun updateLetters(data: List<String>) {
        letters = data
        binding!!.quickSideBarView.setLetters(data)
        binding!!.quickSideBarView.setChoosed(0)
        binding!!.quickSideBarView.setVisible()
    }

    /**
     * League and hot-league data arriving before onCreateView has inflated the binding is dropped
     * by its callers.
     */
    fun isBindingReady():Boolean {
        return binding != null
    }

    fun updateLeagues(newData: List<LeagueUiModel>) {
        if(!isBindingReady()){
            return
        }
        // Empty data keeps any list already shown; the empty state appears only when nothing has
        // been loaded yet.
        if (newData.isEmpty()) {
            if(letterItems.isEmpty()) {
                binding!!.state.showEmpty()
            }
            return
        }
        letterItems.clear()
        binding!!.state.showContent()
        // The league total is read from the first item's currentPageNumber; for example, 42 shows
        // the title with "42" and sets the total that select-all compares against. A value of 0 or
        // less leaves the title and total as they were.
        val totalPageCount = newData.firstOrNull()?.currentPageNumber?:0
        if(totalPageCount > 0){
            binding!!.tvTitle.setVisible()
            viewModel.totalFilterLeaguesCount = totalPageCount
            binding!!.tvTitle.text =
                getString(R.string.text_league_letter_a_z, totalPageCount.toString())
        }
        var groupIndex = 0
        val outs = uiHelper.groupLeaguesByLetter(newData)
        outs.forEach {
            val children = mutableListOf<FilterLeagueItem>()
            // Groups are numbered in the order groupLeaguesByLetter returns them, so the first
            // header gets 0, the second 1, and so on.
            val letterItem = FilterLetterItem(it.key, children, groupIndex)
            letterItem.itemGroupPosition = groupIndex++
            letterItems.add(letterItem)
            it.value.forEachIndexed { itemIndex, item ->
                children.add(
                    FilterLeagueItem(
                        item.leagueName,
                        item.leagueId,
                        item.leagueLogo,
                        item.eventCount,
                        item.sportId,
                        item.isChecked,
                        itemIndex
                    )
                )
                // Leagues flagged as checked by the server are added to the selection once; ids
                // the user already holds are kept and not duplicated.
                if (item.isChecked && !viewModel.leagueIdsSelected.contains(item.leagueId)) {
                    viewModel.leagueIdsSelected.add(item.leagueId)
                }
            }
        }
        // Side-bar letters follow the grouping's key order, so side-bar position n matches group
        // n.
        updateLetters(outs.keys.toList())
        letterDistances = outs.buildSideBarDistances()
        binding!!.list.models = letterItems
    }

    fun onHotLeaguesReceived(newData: List<LeagueUiModel>) {
        if(!isBindingReady()){
            return
        }
        updateHotLeagues(newData)
    }
    /**
     * Unlike onHotLeaguesReceived, this does not check that the binding exists.
     */
    fun updateHotLeagues(newData: List<LeagueUiModel>) {
        if (newData.isEmpty()) {
            if(hotLeagues.isEmpty()) {
                binding!!.stateHotLeagues.showEmpty()
            }
            return
        }
        hotLeagues.clear()
        // Only items flagged isHotLeague are kept; if none are, the whole hot section is hidden
        // rather than shown empty.
        newData.forEach {
            if(it.isHotLeague){
                hotLeagues.add(it)
            }
        }
        if(hotLeagues.isEmpty()) {
            binding!!.clSearchHotLeague.setGone()
            return
        }
        binding!!.stateHotLeagues.showContent()
        binding!!.rvSearchHotLeague.models = hotLeagues
    }

    private fun showContent() {
        // Shows loading until the first updateLeagues call changes the state.
        binding!!.state.showLoading(refresh = false)
        startPolling()
    }

    fun startPolling() {
        PollingHandler.getInstance()
            .create(this, "polling_filter_leagues_api")
            .setAction {
                pollFilterLeagues()
            }.setTiming(5, 0, TimeUnit.SECONDS)
            .start()
    }
    
    /**
     * Each tick before the count reaches 2 sends a new request and raises the count. From then on,
     * a tick with no leagues loaded returns without a request, and a tick with leagues cancels the
     * named job and destroys this polling.
     */
    private fun pollFilterLeagues() {
        if (viewModel.filterLeaguesApiRequestTimes >= 2) {
            if(letterItems.isEmpty() && viewModel.filterLeaguesApiRequestTimes < 5) {
                // No leagues yet: keep the polling alive without a new request
                return
            }
            viewModel.cancelJob("polling_all_sport_tab_api")
            PollingHandler.getInstance()
                .destroy(this, "polling_filter_leagues_api")
            return
        }
        viewModel.filterLeaguesApiRequestTimes++
        viewModel.fetchFilterLeagues()
    }

    /**
     * Handles touches on the letter side bar: it moves the tip view and, unless the list is
     * already scrolling, scrolls the list to the touched letter.
     */
    private fun setupSideBarListener() {
        binding!!.quickSideBarView.setOnQuickSideBarTouchListener(object :
            OnQuickSideBarTouchListener {
            override fun onTipVisibilityChanged(touching: Boolean) {
                if(!scrolling){
                    binding!!.quickSideBarTipsView.setVisibleOrInvisible(touching)
                }
            }
            override fun onLetterSelected(letter: String, position: Int, y: Float) {
                binding!!.quickSideBarTipsView.showTipAt(letter, y)
                val distance = letterDistances
                if (distance.isNullOrEmpty()) {
                    return
                }
                if (!distance.containsKey(letter)) {
                    return
                }
                // Skipping while the list scrolls stops the call made from onScrolled from
                // starting a second scroll.
                if(scrolling){
                    return
                }
                val distance1 = distance[letter]
                // Scrolls so the letter's group starts at the top of the list, with an offset of
                // 0.
                val scrollTopY = distance1?.startPosition ?: -1
                (binding!!.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    scrollTopY,
                    0
                )
                binding!!.quickSideBarView.setChoosed(position)
            }
        })
    }


    private fun setupListeners() {
        binding!!.run {
            // Select-all works on the shared id set and then rebinds both lists so every checkbox
            // shows the new state.
            cbLeagueSelectAll.setOnClickListener {
                val leagueIds = viewModel.leagueIdsSelected
                // Everything counts as selected when the selection size equals the league total (the
                // hot leagues are among them). Then a click clears all; otherwise it adds every
                // loaded id.
                if (leagueIds.size == viewModel.totalFilterLeaguesCount) {
                    leagueIds.clear()
                    binding!!.cbLeagueSelectAll.isChecked = false
                } else {
                    // A hot league is listed twice (under "热" and its letter) but added once.
                    list.models
                        ?.filterIsInstance<FilterLeagueItem>()
                        ?.distinctBy { it.leagueId }
                        ?.filterNot { viewModel.leagueIdsSelected.contains(it.leagueId) }
                        ?.forEach { viewModel.leagueIdsSelected.add(it.leagueId) }
                    rvSearchHotLeague.models
                        ?.filterIsInstance<LeagueUiModel>()
                        ?.filterNot { viewModel.leagueIdsSelected.contains(it.leagueId) }
                        ?.forEach { viewModel.leagueIdsSelected.add(it.leagueId) }
                    binding!!.cbLeagueSelectAll.isChecked = true
                }
                list.adapter?.notifyDataSetChanged()
                rvSearchHotLeague.adapter?.notifyDataSetChanged()
            }
            // Inverts the selection over every loaded id. For example, with list ids a, b and c,
            // no hot leagues, and a picked, the selection becomes b and c. Select-all is then
            // ticked only if the new size equals the league total.
            tvReverse.setOnClickListener {
                val leagueIds = mutableListOf<String>()
                binding!!.list.models
                    ?.filterIsInstance<FilterLeagueItem>()
                    ?.forEach { leagueIds.add(it.leagueId) }

                binding!!.rvSearchHotLeague.models
                    ?.filterIsInstance<LeagueUiModel>()
                    ?.forEach { leagueIds.add(it.leagueId) }

                leagueIds.removeAll(viewModel.leagueIdsSelected)
                viewModel.leagueIdsSelected.clear()
                viewModel.leagueIdsSelected.addAll(leagueIds)
                binding!!.cbLeagueSelectAll.isChecked =
                    viewModel.leagueIdsSelected.size == viewModel.totalFilterLeaguesCount
                list.adapter?.notifyDataSetChanged()
                rvSearchHotLeague.adapter?.notifyDataSetChanged()
            }

            // Records an analytics event named after the host activity, then finishes it with
            // RESULT_OK and the picked ids under the extra key.
            rippleButton.throttleClick {
                activity?.let {
                    Umeng.recordEvent("filter_leagues"
                        ,it.javaClass.simpleName
                    )
                    val data = Intent()
                    data.putStringArrayListExtra(
                        "request_data_for_competition_ids_filter",
                        viewModel.leagueIdsSelected
                    )
                    it.setResult(Activity.RESULT_OK, data)
                    it.finish()
                }
            }
            
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // When scrolling stops, the tip is hidden and side-bar touches can scroll the
                    // list again.
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        binding!!.quickSideBarTipsView.setInvisible()
                        scrolling = false
                    }
                }
                
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Idle-state callbacks, such as those from layout passes or from
                    // scrollToPosition, are ignored, so only active scrolling moves the side bar.
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) return
                    if (letterDistances == null || letterDistances!!.size <= 0) {
                        return
                    }
                    scrolling = true
                    val firstVisibleItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    findLetterForPosition(
                        letterDistances!!,
                        letters,
                        firstVisibleItemPosition
                    ) { letter, position ->
                        binding!!.quickSideBarTipsView.setVisible()
                        // Places the tip at the chosen letter's row; for example, startY 100,
                        // itemHeight 20 and position 3 give 160 plus 6 dp in pixels.
                        val y: Float = (quickSideBarView.startY
                                + quickSideBarView.itemHeight * position
                                + 6.dpToPx())
                        // This goes through the side-bar listener only to move the tip; the
                        // scrolling flag set above makes it return before any list scroll.
                        binding!!.quickSideBarView.listener.onLetterSelected(letter, position, y)
                        binding!!.quickSideBarView.setChoosed(position)
                    }
                }
            })
        }
    }
    
    
    /**
     * Destroys the polling here so no tick keeps running after the view is gone.
     */
    override fun onDestroyView() {
        uiHelper.release()
        handler.removeMessages(0)
        PollingHandler.getInstance()
            .destroy(this, "polling_filter_leagues_api")
        super.onDestroyView()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is set before onViewCreated runs, and every binding!! in this class depends
        // on that.
        binding = FragmentLeagueFilterBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.setViewModel(viewModel)
        binding!!.setDataManager(DataManager.getInstance())
        return binding!!.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: listeners and lists are set up before showContent starts polling,
        // whose results fill those lists.
        uiHelper.bindHost(this)
        setupListeners()
        setupSideBarListener()
        initRecyclerViews()
        showContent()
    }
}
