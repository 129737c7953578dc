/*
 * Lists handicaps as selectable rows with at most one selected, tracked by handicap id rather than
 * position. Clicks go from each ContentViewHolder to toggleHandicap, which updates the id,
 * refreshes the affected rows and reports through onItemSelected. clearSelection and submitList
 * drop the selection when the list is empty, the handicap is gone, or none of its options can
 * still be chosen.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders.bets

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.inflateBinding
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd.Platform
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption.Handicap
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.ItemNoMoreDataBinding
import com.welvarix.yahu.databinding.ItemRedListPushBetOptionsContentBinding

/**
 * onItemSelected receives whether a handicap is now selected and, only when it is, the platform ob
 * of its first recommended option, which may still be null.
 */
class RedListPushBetOptionsAdapter(
    private val viewModel: RedListPushBetOptionsViewModel,
    private val recyclerView: RecyclerView,
    private val onItemSelected: (boolean: Boolean, ob: Platform.OB?) -> Unit
) : BindingListAdapter<Handicap, RedListPushBetOptionsAdapter.ViewHolder>(diffUtil) {

    // 记录当前选中的handicapId
    private var selectedHandicapId: String? = null
    /**
     * True after an empty or null list was submitted; getItemViewType then returns the
     * no-more-data layout for every position.
     */
    private var noMoreData = false

    fun clearSelection() {
        val previousId = selectedHandicapId
        selectedHandicapId = null

        // 更新所有可见的ViewHolder
        for (i in 0 until currentList.size) {
            ((recyclerView.findViewHolderForAdapterPosition(i) as? ViewHolder.ContentViewHolder)
                ?.binding?.root as? BetOptionViewGroup)
                ?.clearSelection()
        }

        // 如果之前有选中项，需要刷新那个位置的视图
        previousId?.let { oldId ->
            recyclerView.post {
                val oldPosition = currentList.indexOfFirst { it.handicapId == oldId }
                if (oldPosition != -1) {
                    notifyItemChanged(oldPosition)
                }
            }
        }

        // 通知选择状态变更
        onItemSelected(false, null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.item_red_list_push_bet_options_content -> ViewHolder.ContentViewHolder(
                parent.inflateBinding(viewType),
                viewModel,
                onGroupSelected = { handicap, position ->
                    toggleHandicap(handicap, position)
                }
            )

            R.layout.item_no_more_data -> ViewHolder.NoMoreDataViewHolder(
                parent.inflateBinding(
                    viewType
                )
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (noMoreData) {
            R.layout.item_no_more_data
        } else {
            R.layout.item_red_list_push_bet_options_content
        }
    }

    fun toggleHandicap(bet: Handicap, position: Int) {
        // 记录之前选中的位置
        val previousPosition =
            selectedHandicapId?.let { id -> currentList.indexOfFirst { it.handicapId == id } } ?: -1

        // 更新选中状态
        bet.handicapId.let { bet ->
            selectedHandicapId = if (selectedHandicapId == bet) null else bet
        }

        // 只刷新受影响的两个位置
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition)
        }
        notifyItemChanged(position)

        // 通知选择状态变更
        val ob = bet.betOptions.orEmpty().firstOrNull { it.isRecommendedOdds }?.platform?.ob
        onItemSelected(
            selectedHandicapId != null,
            if (selectedHandicapId != null) ob else null
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bet = getItem(position)
        // Selection is recomputed from the id on every bind, so rows that moved stay correct.
        holder.bind(bet, bet.handicapId == selectedHandicapId)
    }

    override fun submitList(list: List<Handicap>?) {
        // Null counts as empty, so both clear the selection and switch to the no-more-data layout.
        val shouldShowNoMoreData = list?.isEmpty() ?: true
        // 如果列表为空，则认为没有更多数据
        if (shouldShowNoMoreData) clearSelection()
        this.noMoreData = shouldShowNoMoreData


        if (selectedHandicapId != null) {
            val selectedHandicap = list?.find { it.handicapId == selectedHandicapId }
            if (selectedHandicap == null) {
                clearSelection()
            } else {
                val options = selectedHandicap.betOptions.orEmpty()
                val hasAvailableOptions = options.any { betOption ->
                    val isOpen = viewModel.hasBeenPurchasedPlan.get() || betOption.matchStatus == "3"
                    // 已开放、未锁定且未结算的选项才保留选中
                    isOpen && !betOption.isLocked && betOption.matchResult !in listOf(
                        "2",
                        "3",
                        "4",
                        "5",
                        "6"
                    )
                }
                if (!hasAvailableOptions) clearSelection()
            }

        }

        super.submitList(list)
    }


    sealed class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(bet: Handicap, isSelected: Boolean)

        class ContentViewHolder(
            val binding: ItemRedListPushBetOptionsContentBinding,
            private val viewModel: RedListPushBetOptionsViewModel,
            private val onGroupSelected: (Handicap, Int) -> Unit
        ) : ViewHolder(binding) {

            override fun bind(bet: Handicap, isSelected: Boolean) {
                // 数据绑定变量：盘口数据与是否已购买方案
                binding.setVariable(13, bet)
                binding.setVariable(
                    6,
                    viewModel.hasBeenPurchasedPlan.get()
                )


                (binding.root as BetOptionViewGroup).apply {
                    setSelectedGroup(isSelected)
                    // The listener is set on every bind and reads adapterPosition at click time,
                    // so a moved row reports its current position and a row at NO_POSITION is
                    // ignored.
                    setOnGroupSelected {
                        val position = adapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            this@ContentViewHolder.onGroupSelected(bet, position)
                        }
                    }
                }
                // Flushes the binding now so the row shows the new values before the next layout.
                binding.executePendingBindings()
            }
        }

        class NoMoreDataViewHolder(binding: ItemNoMoreDataBinding) : ViewHolder(binding) {
            override fun bind(bet: Handicap, isSelected: Boolean) {}
        }
    }

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<Handicap>() {
            override fun areItemsTheSame(oldItem: Handicap, newItem: Handicap): Boolean {
                // Identity needs both id and title to match, so a changed title is treated as a
                // different item rather than an update.
                return oldItem.handicapId == newItem.handicapId &&
                        oldItem.handicapTitle == newItem.handicapTitle
            }

            override fun areContentsTheSame(oldItem: Handicap, newItem: Handicap): Boolean {
                // Contents are compared with equals.
                return oldItem == newItem
            }
        }
    }
}
