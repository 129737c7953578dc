/*
 * Shows a paged list of event selections whose filters follow the match types held by the
 * activity-wide RedListMainViewModel. Changes to those types are passed to the screen's own
 * EventSelectionViewModel. While the view is started, the fragment collects that view model's list
 * results, load-more failures, refresh completions and effects. Tapping an item asks the view
 * model for match data, which comes back as a SkipToMatchDetail effect that opens the detail
 * route. The paging base drives loadPage.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvonor.runtime.QYApp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MatchPreferred
import com.welvarix.php.yahu.ui.module.redlist.RedListMainViewModel
import com.welvarix.php.yahu.ui.module.redlist.adapter.EventSelectionAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentEventSelectionBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EventSelectionFragment: Hilt_EventSelectionFragment<FragmentEventSelectionBinding>() {

    companion object {

        fun newInstance(): EventSelectionFragment = EventSelectionFragment()
    }

    private val viewModel by viewModels<EventSelectionViewModel>()
    /**
     * Scoped to the activity, so match type selections made elsewhere in the same activity reach
     * this screen.
     */
    private val redListViewModel: RedListMainViewModel by activityViewModels()


    /**
     * 可以在这里统一收集 UI 事件（Loading / Toast / Error ）
     */
    override fun initPaging(){
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // they don't pile up on recreation.
        redListViewModel.matchType.observe(viewLifecycleOwner) { matchType ->
            viewModel.onMatchTypeChanged(matchType)
        }

        redListViewModel.matchTypeOne.observe(viewLifecycleOwner) {
            viewModel.onMatchTypeOneChanged(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Declared outside repeatOnLifecycle so it survives stop/start cycles: if listResult
            // re-emits its current object when collection restarts, the identity check skips it
            // instead of loading the same page into the list twice.
            var lastAppliedResult: Any? = null
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listResult.filterNotNull().collect { result ->
                        if (result === lastAppliedResult) return@collect
                        lastAppliedResult = result
                        // Resets the paging base's counter so the next page request starts again
                        // from 1.
                        if (result.resetNextPage) {
                            pageIndex = 1
                        }
                        loadPageData(result.isFirstPage, result.hasMoreData, result.items)
                        // Only a first-page result ends the pull-to-refresh indicator; later pages
                        // arrive through load-more and leave it alone.
                        if (result.isFirstPage) {
                            stopRefreshing()
                        }
                    }
                }
                launch {
                    viewModel.loadMoreFailed.collect {
                        onLoadMoreFailed()
                    }
                }
                launch {
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }

                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is EventSelectionEffect.SkipToMatchDetail -> {
                                val eventUiModel = effect.eventUiModel
                                // Builds the detail request from the event's sportId, eventId and
                                // isHKOddsType. The route also receives the whole model and a flag
                                // marking that it was opened from the red list plan.
                                val request: MarketsRequest.Request = MarketsRequest.createMarketsRequest(
                                    eventUiModel.sportId,
                                    eventUiModel.eventId,
                                    eventUiModel.isHKOddsType
                                )
                                QYApp.getInstance().appRouter.build("/matches_page/detail")
                                    .withSerializable("markets_request", request)
                                    .withParcelable("param_league_ui_model", eventUiModel)
                                    .withBoolean("param_from_red_list_plan", true)
                                    .navigation()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        viewModel.loadPage(pageIndex, pageSize)
    }

    override fun disableAdapterAnimation(): Boolean {
        return true
    }

    override fun getEmptyViewId(): Int {
        return R.layout.layout_moment_empty
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEventSelectionBinding {
        return FragmentEventSelectionBinding.inflate(inflater, container, false)
    }

    /**
     * The adapter is typed by its own item class, so it is cast to the Any-typed adapter the base
     * class expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        return EventSelectionAdapter().also {
            it.setOnItemClickListener { adapter, view, position ->
                if (!checkLogin(false)) {
                    navigate("/login/login")
                    return@setOnItemClickListener
                }
                GLogger.logDebugTag("EventSelectionFragment", "查询联赛数据")
                // Assumes every adapter item is a MatchPreferred; any other item type would make
                // this cast throw.
                val item = adapter.data[position] as MatchPreferred
                viewModel.fetchMatchWithLeagueIdAndMatchId(item)
            }
        } as BaseQuickAdapter<Any, *>
    }

    override fun onReshow() {
        super.onReshow()
        // When the adapter is null or has no data, showing the screen again triggers a refresh; a
        // populated list is kept as it is.
        if (adapter?.data.isNullOrEmpty()) {
            onRefresh()
        }
    }

}
