/*
 * Renders a team's lineup as a mixed list of title, subtitle, content and end-of-data rows.
 * getItemViewType maps each item's uiComponentIdentifier to a layout resource id.
 * onCreateViewHolder maps that same id back to the matching ViewHolder subclass, and
 * onBindViewHolder passes the item to it. List updates go through the adapter's diffing, which
 * matches rows by name and compares them by equality.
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
import com.norvonor.sport.databinding.ItemLineupAnalysisPreferredContentBinding
import com.norvonor.sport.databinding.ItemLineupAnalysisPreferredSubtitleBinding
import com.norvonor.sport.databinding.ItemLineupAnalysisPreferredTitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis

class PreferredLineupAdapter :
    BindingListAdapter<LineupAnalysis.Team.Lineup, PreferredLineupAdapter.ViewHolder>(diffUtil) {
    companion object {
        /**
         * Rows with equal names count as the same item, so a renamed row is handled as a removal
         * plus an insertion. For a matched row, areContentsTheSame uses the model's equals to
         * decide whether it is rebound.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<LineupAnalysis.Team.Lineup>() {
            override fun areItemsTheSame(
                oldItem: LineupAnalysis.Team.Lineup,
                newItem: LineupAnalysis.Team.Lineup
            ): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: LineupAnalysis.Team.Lineup,
                newItem: LineupAnalysis.Team.Lineup
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * viewType is a layout id from getItemViewType, so it can go straight to inflateBinding. For
     * example, a TITLE_BAR item yields the title layout id, which takes the first branch and gets
     * a TitleViewHolder. An unlisted id falls to the content layout, which matches the else branch
     * of getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.item_lineup_analysis_preferred_title -> {
                val binding = parent.inflateBinding<ItemLineupAnalysisPreferredTitleBinding>(viewType)
                ViewHolder.TitleViewHolder(binding)
            }
            R.layout.item_lineup_analysis_preferred_subtitle -> {
                val binding = parent.inflateBinding<ItemLineupAnalysisPreferredSubtitleBinding>(viewType)
                ViewHolder.SubtitleViewHolder(binding)
            }
            R.layout.item_match_data_analysis_no_more -> {
                val binding = parent.inflateBinding<ItemMatchDataAnalysisNoMoreBinding>(viewType)
                ViewHolder.NoMoreDataViewHolder(binding)
            }
            else -> {
                val binding = parent.inflateBinding<ItemLineupAnalysisPreferredContentBinding>(viewType)
                ViewHolder.ContentViewHolder(binding)
            }
        }
    }

    /**
     * Any identifier other than the three listed here, including unknown ones, is shown as a
     * content row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR -> R.layout.item_lineup_analysis_preferred_title
            UIComponentIdentifier.SUB_TITLE_BAR -> R.layout.item_lineup_analysis_preferred_subtitle
            UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
            else -> R.layout.item_lineup_analysis_preferred_content
        }
    }

    /**
     * The class is sealed, so onCreateViewHolder chooses from a closed set of row kinds. Each
     * subclass decides what, if anything, it binds from the model.
     */
    sealed class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(model: LineupAnalysis.Team.Lineup)

        class TitleViewHolder(private val binding: ItemLineupAnalysisPreferredTitleBinding) :
            ViewHolder(binding) {
            override fun bind(model: LineupAnalysis.Team.Lineup) {
                binding.run {
                    // executePendingBindings applies the new model at once instead of on the next
                    // frame, so a recycled row does not briefly show the previous item.
                    setVariable(BR.m, model)
                    executePendingBindings()
                }
            }
        }

        class SubtitleViewHolder(binding: ItemLineupAnalysisPreferredSubtitleBinding) :
            ViewHolder(binding) {
            /**
             * The subtitle layout receives no model, so every subtitle row looks the same whatever
             * its item holds.
             */
            override fun bind(model: LineupAnalysis.Team.Lineup) {
            }
        }

        class ContentViewHolder(private val binding: ItemLineupAnalysisPreferredContentBinding) :
            ViewHolder(binding) {
            override fun bind(model: LineupAnalysis.Team.Lineup) {
                binding.run {
                    setVariable(BR.m, model)
                    executePendingBindings()
                }
            }
        }

        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) :
            ViewHolder(binding) {
            /**
             * The end-of-data row also binds nothing from the model.
             */
            override fun bind(model: LineupAnalysis.Team.Lineup) {
            }
        }
    }
}
