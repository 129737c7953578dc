/*
 * Shows a bottom-sheet list of expert recommended bets, lets the user tick up to three, and passes
 * the ticked bets to a callback when they confirm. Loading starts after the view is created. The
 * view model's non-null recommendations are filtered, deduplicated, marked against the bets passed
 * in, and then shown. Each tick flips the bet's own isChecked flag, rebuilds selectedBets from
 * recommendedBets and redraws a list narrowed to bets compatible with the current ticks.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvonor.runtime.utils.throttleClick
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendedBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.filterByBetOption
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.filterByMatchStartRemainingTime
import com.welvarix.sport.sdk.core.toast
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogPushOrderSelectedPlanFragmentBinding
import com.welvarix.yahu.databinding.ItemPushOrderPlanBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class PushOrdersSelectedPlanDialogFragment : Hilt_PushOrdersSelectedPlanDialogFragment<DialogPushOrderSelectedPlanFragmentBinding>() {

    companion object {
        /**
         * Both values are written straight into fields, and a null list becomes empty, so nothing
         * starts ticked.
         */
        fun newInstance(selectedList: List<ExpertRecommendedBet>?, callback: ((List<ExpertRecommendedBet>) -> Unit)?): PushOrdersSelectedPlanDialogFragment {
            return PushOrdersSelectedPlanDialogFragment().apply {
                this.selectedBets = selectedList ?: emptyList()
                this.onConfirmCallback = callback
            }
        }
    }

    /**
     * Cleared in onDestroyView, so the dialog drops the caller's lambda once its view is gone.
     */
    private var onConfirmCallback: ((List<ExpertRecommendedBet>) -> Unit)? = null

    override fun isBottomSheetStyle(): Boolean = true

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogPushOrderSelectedPlanFragmentBinding {
        return DialogPushOrderSelectedPlanFragmentBinding.inflate(inflater, parent, false)
    }

    private val viewModel by viewModels<PushOrdersSelectPlanViewModel>()

    /**
     * Matched by betOptionId in markCheckedBets and rebuilt from the isChecked flags on every item
     * click.
     */
    private var selectedBets: List<ExpertRecommendedBet> = emptyList()
    /**
     * The filtered recommendations on offer; the isChecked flags on these elements are what
     * refresh and confirm read.
     */
    private var recommendedBets: MutableList<ExpertRecommendedBet> = mutableListOf()
    private lateinit var adapter: BindingAdapter

    override fun observeViewModel() {
        this.collectUiEvents(viewModel)
        // repeatOnLifecycle restarts collection each time the view reaches STARTED and cancels it
        // on stop, so a value received again re-applies the current ticks.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.recommendations.filterNotNull().collect { recommendations ->
                    applyRecommendations(recommendations)
                }
            }
        }
    }

    /**
     * Mutates the given bets in place and returns the same list, so the flags carry into
     * recommendedBets. A bet whose betOptionId is in selectedBets is checked, and every other bet
     * is explicitly unchecked.
     */
    private fun markCheckedBets(bets: List<ExpertRecommendedBet>): List<ExpertRecommendedBet> {
        val checkedBetOptionIds = selectedBets.map { it.betOptionId }.toSet()
        bets.forEach { bet ->
            bet.isChecked.set(bet.betOptionId in checkedBetOptionIds)
        }
        return bets
    }

    private fun applyRecommendations(recommendations: ExpertRecommendationsUiModel?) {
        recommendations?.bets?.let {
            recommendedBets = it
                .filterByBetOption()
                .filterByMatchStartRemainingTime(3, 72)
                .distinctBy { bet -> bet.betOptionId }
                .let(::markCheckedBets)
                .toMutableList()
            refreshAdapterModels()
        }
    }

    private fun setupRecycler(binding: DialogPushOrderSelectedPlanFragmentBinding) {
        adapter = binding.rv.linear()
            .dividerSpace(10, true)
            .setup {
                addType<ExpertRecommendedBet>(R.layout.item_push_order_plan)
                onBind {
                    val binding = getBinding<ItemPushOrderPlanBinding>()
                    binding.setVariable(13, getModel<Any?>())
                    binding.executePendingBindings()
                }
                onFastClick(R.id.item) {
                    val data = getModel<ExpertRecommendedBet>(bindingAdapterPosition)
                    val newIsChecked = !data.isChecked.get()

                    // 这里只切换选中状态，过滤交给 refreshAdapterModels 处理
                    data.isChecked.set(newIsChecked)
                    // Rebuilt from the flags rather than toggled, so selectedBets mirrors
                    // recommendedBets and later data gets the same ticks back.
                    selectedBets = recommendedBets.filter { it.isChecked.get() }

                    refreshAdapterModels()
                }
                onClick(R.id.tvCopyOrderId) {
                    UiUtils.copyToClipboard(context, (getModel<ExpertRecommendedBet>()).id)
                }
            }
    }

    private fun refreshAdapterModels() {
        val checked = recommendedBets.filter { it.isChecked.get() }

        // 如果没有选中项，直接显示 recommendedBets (full)
        // 如果有选中项，执行过滤
        val displayList = if (checked.isEmpty()) {
            recommendedBets
        } else {
            // A checked bet never passes canSelectBet, because its own handicapId is in the
            // checked list, so checked rows are not listed twice. With one tick on event E with
            // handicap H1, only other E bets with a different handicap follow it. With three
            // ticks, countAllowed fails and only those three remain.
            checked + recommendedBets.filter { canSelectBet(it, checked) }
        }

        binding?.rv?.setModels(displayList)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        binding?.let { binding ->
            setupRecycler(binding)

            binding.ivClose.throttleClick { dismissAllowingStateLoss() }

            binding.tvConfirm.throttleClick {
                confirmSelection()
            }
        }
        viewModel.loadExpertRecommendations()
    }

    private fun canSelectBet(
        bet: ExpertRecommendedBet,
        selectedBets: List<ExpertRecommendedBet>
    ): Boolean {
        // A bet is offered only if it shares an event with some selected bet, uses a handicap that
        // none of them uses, and fewer than three bets are selected.
        val eventAllowed = selectedBets.any { it.eventId == bet.eventId }
        val handicapAllowed = selectedBets.none { it.handicapId == bet.handicapId }
        val countAllowed = selectedBets.size < 3
        return eventAllowed && handicapAllowed && countAllowed
    }

    private fun confirmSelection() {
        // The display list always holds every checked bet, so this equals the checked
        // recommendations.
        val selectedList = adapter.models
            ?.filterIsInstance<ExpertRecommendedBet>()
            ?.filter { it.isChecked.get() }
            .orEmpty()

        // With nothing ticked, the dialog stays open and the callback is not called.
        if (selectedList.isEmpty()) {
            toast("请先选择推荐注单")
            return
        }

        onConfirmCallback?.invoke(selectedList)
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onConfirmCallback = null
    }
}
