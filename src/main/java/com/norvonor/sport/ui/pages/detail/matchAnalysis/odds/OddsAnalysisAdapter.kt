/*
 * Shows odds analysis as a list of mixed rows, each an OddsAnalysis.Handicap that is a title, a
 * data row or an end marker. getItemViewType reads both uiComponentIdentifier and type to return a
 * layout resource id, and onCreateViewHolder inflates that same id and wraps it in the matching
 * ViewHolder subtype, so the two methods must stay in step. Only the two content holders pass the
 * model to their layouts; the title and end-marker holders bind nothing. List changes are compared
 * through the shared diffUtil.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.odds

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.inflateBinding
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.norvonor.sport.databinding.ItemOddsAnalysisAsiaHandicapTitleBinding
import com.norvonor.sport.databinding.ItemOddsAnalysisEuHandicapContentBinding
import com.norvonor.sport.databinding.ItemOddsAnalysisEuHandicapTitleBinding
import com.norvonor.sport.databinding.ItemOddsAnalysisHandicapContentBinding
import com.norvonor.sport.databinding.ItemOddsAnalysisOverUnderTitleBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis

class OddsAnalysisAdapter :
    BindingListAdapter<OddsAnalysis.Handicap, OddsAnalysisAdapter.ViewHolder>(diffUtil) {

    companion object {
        /**
         * Passed to BindingListAdapter in the constructor to compare old and new handicaps when
         * the list changes.
         */
        val diffUtil = object : DiffUtil.ItemCallback<OddsAnalysis.Handicap>() {
            override fun areItemsTheSame(
                oldItem: OddsAnalysis.Handicap,
                newItem: OddsAnalysis.Handicap
            ): Boolean {
                // Rows are matched by company alone, so any rows with an equal company value, even
                // a title row and a data row, count as the same item.
                return oldItem.company == newItem.company
            }

            override fun areContentsTheSame(
                oldItem: OddsAnalysis.Handicap,
                newItem: OddsAnalysis.Handicap
            ): Boolean {
                // Relies on the model's equals, so a change in any field causes a rebind.
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder subtype for this position has already been chosen by getItemViewType from the
        // same item.
        holder.bind(getItem(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is the layout resource id returned by getItemViewType and is also the layout
        // that gets inflated, so each branch must pair a layout with its generated binding class.
        return when (viewType) {
            R.layout.item_odds_analysis_asia_handicap_title -> {
                val binding = parent.inflateBinding<ItemOddsAnalysisAsiaHandicapTitleBinding>(viewType)
                ViewHolder.AsiaTitleViewHolder(binding)
            }
            R.layout.item_odds_analysis_eu_handicap_title -> {
                val binding = parent.inflateBinding<ItemOddsAnalysisEuHandicapTitleBinding>(viewType)
                ViewHolder.EuTitleViewHolder(binding)
            }
            R.layout.item_odds_analysis_over_under_title -> {
                val binding = parent.inflateBinding<ItemOddsAnalysisOverUnderTitleBinding>(viewType)
                ViewHolder.OverUnderTitleViewHolder(binding)
            }
            R.layout.item_odds_analysis_eu_handicap_content -> {
                val binding = parent.inflateBinding<ItemOddsAnalysisEuHandicapContentBinding>(viewType)
                ViewHolder.EUContentViewHolder(binding)
            }
            R.layout.item_match_data_analysis_no_more -> {
                val binding = parent.inflateBinding<ItemMatchDataAnalysisNoMoreBinding>(viewType)
                ViewHolder.NoMoreDataViewHolder(binding)
            }
            else -> {
                // Every id not named above lands here, which is how the generic handicap content
                // rows are built; a new layout without its own branch would be inflated with this
                // binding.
                val binding = parent.inflateBinding<ItemOddsAnalysisHandicapContentBinding>(viewType)
                ViewHolder.ContentViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val handicap = getItem(position)
        // The choice depends on two fields: the identifier says whether the row is a title, an end
        // marker or data, and type selects the market.
        return when (handicap.uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR -> {
                // For a title, "asia" and "eu" have their own headers, and any other type value
                // falls back to the over/under header.
                when (handicap.type) {
                    "asia" -> R.layout.item_odds_analysis_asia_handicap_title
                    "eu" -> R.layout.item_odds_analysis_eu_handicap_title
                    else -> R.layout.item_odds_analysis_over_under_title
                }
            }
            // The end marker ignores type.
            UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
            else -> {
                // Only "eu" has its own data layout. For example, a data row of type "asia" maps
                // to item_odds_analysis_handicap_content, while a title row of type "asia" maps to
                // the asia title layout.
                when (handicap.type) {
                    "eu" -> R.layout.item_odds_analysis_eu_handicap_content
                    else -> R.layout.item_odds_analysis_handicap_content
                }
            }
        }
    }

    /**
     * Sealed, so every row kind is one of the nested holders; each uses the root of its binding as
     * the item view.
     */
    sealed class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(model: OddsAnalysis.Handicap)

        class AsiaTitleViewHolder(binding: ItemOddsAnalysisAsiaHandicapTitleBinding) : ViewHolder(binding) {
            // The three title holders bind nothing, so each header shows only what its layout
            // holds, the same for every company.
            override fun bind(model: OddsAnalysis.Handicap) {
            }
        }

        class EuTitleViewHolder(binding: ItemOddsAnalysisEuHandicapTitleBinding) : ViewHolder(binding) {
            override fun bind(model: OddsAnalysis.Handicap) {
            }
        }

        class OverUnderTitleViewHolder(binding: ItemOddsAnalysisOverUnderTitleBinding) :
            ViewHolder(binding) {
            override fun bind(model: OddsAnalysis.Handicap) {
            }
        }

        class ContentViewHolder(val binding: ItemOddsAnalysisHandicapContentBinding) :
        ViewHolder(binding) {
            override fun bind(model: OddsAnalysis.Handicap) {
                // The layout must declare an m variable. Otherwise setVariable
                // returns false and nothing is shown.
                binding.setVariable(BR.m, model)
                // Pushes the new value into the views immediately, so a recycled row does not show
                // the old handicap until the next frame.
                binding.executePendingBindings()
            }
        }

        class EUContentViewHolder(val binding: ItemOddsAnalysisEuHandicapContentBinding) :
        ViewHolder(binding) {
            override fun bind(model: OddsAnalysis.Handicap) {
                // Same steps as ContentViewHolder, against the eu layout, which must also declare
                // m.
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) : ViewHolder(binding) {
            /**
             * Empty; the end-marker row has no per-item content.
             */
            override fun bind(model: OddsAnalysis.Handicap) {
            }
        }
    }
}
