/*
 * Shows a substitutes lineup as a list of mixed rows, each a LineupAnalysis.Team.Lineup whose
 * uiComponentIdentifier decides the row kind. getItemViewType turns that identifier into a layout
 * resource id, and onCreateViewHolder inflates that same id and wraps it in the matching
 * ViewHolder subtype, so those two methods must stay in step. Only the title and content holders
 * pass the model to their layout, and list changes are compared through the shared diffUtil.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.inflateBinding
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemLineupAnalysisSubstituteContentBinding
import com.norvonor.sport.databinding.ItemLineupAnalysisSubstituteSubtitleBinding
import com.norvonor.sport.databinding.ItemLineupAnalysisSubstituteTitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis

class SubstitutesLineupAdapter :
    BindingListAdapter<LineupAnalysis.Team.Lineup, SubstitutesLineupAdapter.ViewHolder>(diffUtil) {

    companion object {
        /**
         * Passed to BindingListAdapter in the constructor and shared by every instance of the
         * adapter, to compare old and new items when the list changes.
         */
        val diffUtil = object : DiffUtil.ItemCallback<LineupAnalysis.Team.Lineup>() {
            override fun areItemsTheSame(
                oldItem: LineupAnalysis.Team.Lineup,
                newItem: LineupAnalysis.Team.Lineup
            ): Boolean {
                // Rows are matched by name alone, so two rows with the same name count as one
                // item, and a renamed row is treated as a removal plus an insertion rather than as
                // a change.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: LineupAnalysis.Team.Lineup,
                newItem: LineupAnalysis.Team.Lineup
            ): Boolean {
                // Uses the model's equals, so a change in any field, not only the name, causes the
                // row to be rebound.
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder subtype for this position has already been chosen by getItemViewType, so bind
        // receives the same item that picked it.
        holder.bind(getItem(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is the layout resource id returned by getItemViewType and is also the layout
        // that is inflated, so each branch must pair a layout with the binding class generated for
        // it.
        return when (viewType) {
            R.layout.item_lineup_analysis_substitute_title -> {
                val binding = parent.inflateBinding<ItemLineupAnalysisSubstituteTitleBinding>(viewType)
                ViewHolder.TitleViewHolder(binding)
            }
            R.layout.item_lineup_analysis_substitute_subtitle -> {
                val binding = parent.inflateBinding<ItemLineupAnalysisSubstituteSubtitleBinding>(viewType)
                ViewHolder.SubtitleViewHolder(binding)
            }
            R.layout.item_match_data_analysis_no_more -> {
                val binding = parent.inflateBinding<ItemMatchDataAnalysisNoMoreBinding>(viewType)
                ViewHolder.NoMoreDataViewHolder(binding)
            }
            else -> {
                // Every id not named above lands here, which is how content rows are built; a new
                // layout returned by getItemViewType but missing a branch here would be inflated
                // with the content binding.
                val binding = parent.inflateBinding<ItemLineupAnalysisSubstituteContentBinding>(viewType)
                ViewHolder.ContentViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a row marked SUB_TITLE_BAR gets the subtitle layout, and a row with any
        // identifier not listed here gets the content layout.
        return when (getItem(position).uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR -> R.layout.item_lineup_analysis_substitute_title
            UIComponentIdentifier.SUB_TITLE_BAR -> R.layout.item_lineup_analysis_substitute_subtitle
            UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
            else -> R.layout.item_lineup_analysis_substitute_content
        }
    }

    /**
     * Sealed, so every row kind is one of the nested holders; each uses the root of its binding as
     * the item view.
     */
    sealed class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(model: LineupAnalysis.Team.Lineup)

        class TitleViewHolder(val binding: ItemLineupAnalysisSubstituteTitleBinding) :
            ViewHolder(binding) {
            override fun bind(model: LineupAnalysis.Team.Lineup) {
                // The layout must declare a variable named m. If it does not,
                // setVariable returns false and the row shows no data.
                binding.setVariable(BR.m, model)
                // Applies the new value now instead of at the next frame, so a recycled row does
                // not briefly show the previous model.
                binding.executePendingBindings()
            }
        }

        class SubtitleViewHolder(binding: ItemLineupAnalysisSubstituteSubtitleBinding) : ViewHolder(binding) {
            /**
             * Left empty, so the subtitle row shows its layout as inflated and takes nothing from
             * the model.
             */
            override fun bind(model: LineupAnalysis.Team.Lineup) {
            }
        }

        class ContentViewHolder(val binding: ItemLineupAnalysisSubstituteContentBinding) :
            ViewHolder(binding) {
            override fun bind(model: LineupAnalysis.Team.Lineup) {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) : ViewHolder(binding) {
            /**
             * Also empty; the no-more-data row carries no per-item content.
             */
            override fun bind(model: LineupAnalysis.Team.Lineup) {
            }
        }
    }
}
