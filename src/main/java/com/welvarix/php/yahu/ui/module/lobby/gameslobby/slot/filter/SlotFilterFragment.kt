/*
 * Shows a slot-game filter as a dialog pinned to the right edge of the screen, and turns the rows
 * the user picks into a SlotGameQueryRequest. The show() call stores the lobby response and the
 * current platform value in arguments. onPostViewCreated then has the view model turn them into
 * filter groups, preselects the matching platform row and builds the first request. Each row tap
 * changes that request through onSelected. Reset and confirm hand the request to the view model,
 * which sends it to the lobby. A platform change is also sent at once, before confirm.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvonor.runtime.utils.setThrottleClickListener
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryRequest
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryResponse
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbyFragment
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.model.SlotFiltrateModel
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentGamesLobbySlotFilterBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 电子游戏筛选弹窗
 */
@AndroidEntryPoint
class SlotFilterFragment :
    Hilt_SlotFilterFragment<FragmentGamesLobbySlotFilterBinding>(),
    SlotFilterRvAdapter.OnSelectedListener {


    /**
     * Built by initQueryRequest and then changed in place by onSelected; it stays null if no
     * response was passed in.
     */
    private var queryRequest: SlotGameQueryRequest? = null
    private var filterModels: List<SlotFiltrateModel>? = null
    private var filterAdapter: SlotFilterRvAdapter? = null
    /**
     * platValue and categoryValue hold the value and code of the selected platform row and are
     * sent together to the lobby.
     */
    private var platValue: String? = null
    private var categoryValue: String? = null
    private val viewModel by viewModels<SlotFilterViewModel>()

    override fun widthScale(): Float = 0f

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGamesLobbySlotFilterBinding {
        return FragmentGamesLobbySlotFilterBinding.inflate(inflater, container, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // The window is 290dp wide, full height and anchored to the right edge.
        dialog?.window?.let { w ->
            w.setWindowAnimations(R.style.SlotFilterDialogAnimation)
            w.setLayout(SizeUtils.dp2px(290f), ViewGroup.LayoutParams.MATCH_PARENT)
            w.setGravity(Gravity.RIGHT)
        }
        binding?.filterRv?.layoutManager = LinearLayoutManager(activity)
        val data = arguments?.getSerializable("data") as? SlotGameQueryResponse
        platValue = arguments?.getString("value")
        data?.let {
            filterModels = viewModel.transformTigerSetFilterData(it)
            // The platform index is kept in the RecyclerView tag so reset can restore the same
            // platform.
            val pos = findCategoryIndex(platValue, it)
            binding?.filterRv?.tag = pos
            setupAdapter(filterModels, pos)
        }
        binding?.resetTv?.setThrottleClickListener {
            onResetClick(it)
        }
        binding?.confirmTv?.setThrottleClickListener {
            onConfirmClick(it)
        }
    }

    private fun onResetClick(v: View) {
        filterAdapter?.let {
            // If the tag was never set, reset falls back to the first platform row.
            val pos = binding?.filterRv?.tag as? Int ?: 0
            // Reset starts a fresh request that carries only the platform, clears the other
            // selections and sends the query at once.
            initQueryRequest(pos)
            it.clearSelection()
            viewModel.click2FilterGame(queryRequest!!, categoryValue)
            dismiss()
        }
    }

    private fun onConfirmClick(v: View) {
        // Confirm sends whatever onSelected has gathered; without data there is no request, so it
        // only dismisses.
        queryRequest?.let { viewModel.click2FilterGame(it, categoryValue) }
        dismiss()
    }

    override fun onSelected(
        titlePosition: Int,
        contentPos: Int,
        item: SlotFiltrateModel.ContentBean
    ) {
        // The title positions follow the group order from transformTigerSetFilterData: 0 is
        // platform, 1 is feature tag, 2 is type and 3 is line count.
        when (titlePosition) {
            0 -> {
                // A platform pick is applied right away: the lobby tab is switched and a query is
                // sent without waiting for confirm.
                platValue = item.value
                categoryValue = item.code
                binding?.filterRv?.tag = contentPos
                queryRequest?.gameCategory = item.code
                notifyLobbyCategory()
                viewModel.switchCategory(queryRequest!!, categoryValue)
            }

            1 -> queryRequest?.gameTag = item.code
            2 -> queryRequest?.gameType = item.code
            3 -> queryRequest?.gameLine = item.code
        }
    }

    /**
     * Compares itemValue to the platform value ignoring case. For example, "pg" against values [A,
     * B, PG] returns 2. A null value or no match returns 0.
     */
    private fun findCategoryIndex(dataValue: String?, data: SlotGameQueryResponse): Int {
        val list = data.categoryList
        for (i in list.indices) {
            if (list[i].itemValue.equals(dataValue, ignoreCase = true)) {
                return i
            }
        }
        return 0
    }

    private fun notifyLobbyCategory() {
        val parent = parentFragment
        // The tab is only synced when both values are set and the host is a SlotLobbyFragment.
        if (categoryValue != null && platValue != null && parent is SlotLobbyFragment) {
            parent.selectTab(Pair(categoryValue!!, platValue!!))
        }
    }

    /**
     * The index points into the first group, the platform list, so it must be smaller than that
     * group's size.
     */
    private fun initQueryRequest(categoryPlatSelectPos: Int) {
        if (filterModels != null) {
            queryRequest = SlotGameQueryRequest()
            if (categoryPlatSelectPos >= 0) {
                val cc = filterModels!![0].contents[categoryPlatSelectPos]
                queryRequest!!.gameCategory = cc.code
                platValue = cc.value
                categoryValue = cc.code
            }
        }
    }

    /**
     * An empty or null list leaves no adapter and no request, so later confirm and reset do
     * nothing.
     */
    private fun setupAdapter(list: List<SlotFiltrateModel>?, categoryPlatSelectPos: Int) {
        if (list.isNullOrEmpty()) return
        filterModels = list
        val sfAd = SlotFilterRvAdapter(list)
        if (categoryPlatSelectPos >= 0) {
            sfAd.setSelectedPosition(categoryPlatSelectPos)
        }
        sfAd.setOnSelectedListener(this)
        binding?.filterRv?.adapter = sfAd
        filterAdapter = sfAd
        // This runs after the adapter is attached, so the request starts with the preselected
        // platform.
        initQueryRequest(categoryPlatSelectPos)
    }

    companion object {
        fun show(fm: FragmentManager, data: SlotGameQueryResponse?, platValue: String?) {
            // Reuses a dialog already registered under the tag and replaces its arguments; show
            // runs only if it is not yet added.
            val oldF = fm.findFragmentByTag("SlotFilterFragment") as? SlotFilterFragment
            val fragment = oldF ?: newInstance()
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            bundle.putString("value", platValue)
            fragment.arguments = bundle
            if (!fragment.isAdded) {
                fragment.show(fm, "SlotFilterFragment")
            }
        }

        private fun newInstance(): SlotFilterFragment {
            return SlotFilterFragment()
        }
    }
}
