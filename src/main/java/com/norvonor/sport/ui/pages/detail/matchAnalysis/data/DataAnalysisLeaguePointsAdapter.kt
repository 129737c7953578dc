/*
 * Feeds a RecyclerView with league-points rows, choosing a layout for each row from its UI
 * component identifier, its footer flag and the sport id given at construction. getItemViewType
 * returns a layout resource id, and onCreateViewHolder turns that same id back into the matching
 * ViewHolder subclass. onBindViewHolder then hands the row to that holder's bind. Content and
 * footer holders push the row into their data binding, and the footer also attaches a debounced
 * click that runs the callback passed to the adapter.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.inflateBinding
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemDataAnalysisLeaguePointsTitleBinding
import com.norvonor.sport.databinding.ItemDataBasketballAnalysisLeaguePointsContentBinding
import com.norvonor.sport.databinding.ItemDataBasketballAnalysisLeaguePointsSubtitleBinding
import com.norvonor.sport.databinding.ItemDataSoccerAnalysisLeaguePointsContentBinding
import com.norvonor.sport.databinding.ItemDataSoccerAnalysisLeaguePointsSubtitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisFooterBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

/**
 * sportId picks soccer or basketball layouts for subtitle and content rows; onExpandedItemClicked
 * is passed only to footer holders and runs when a footer is tapped.
 */
class DataAnalysisLeaguePointsAdapter(private val sportId: Int, private val onExpandedItemClicked: () -> Unit) :
    BindingListAdapter<DataAnalysis.Fundamentals.LeaguePoints, DataAnalysisLeaguePointsAdapter.ViewHolder>(diffUtil) {

    companion object {
        /**
         * Both callbacks compare rows with equals, so DiffUtil treats two rows as the same item
         * only when they are equal, and a row whose values change is diffed as one row removed and
         * another inserted.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<DataAnalysis.Fundamentals.LeaguePoints>() {
            override fun areContentsTheSame(oldItem: DataAnalysis.Fundamentals.LeaguePoints, newItem: DataAnalysis.Fundamentals.LeaguePoints): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: DataAnalysis.Fundamentals.LeaguePoints, newItem: DataAnalysis.Fundamentals.LeaguePoints): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Each subclass pairs one layout's binding with a bind step; the adapter picks the subclass in
     * onCreateViewHolder and calls bind for every position it shows.
     */
    abstract class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(model: DataAnalysis.Fundamentals.LeaguePoints)

        /**
         * bind leaves the title row as inflated and never reads the model; the subtitle and
         * no-more holders below do the same.
         */
        class TitleViewHolder(binding: ItemDataAnalysisLeaguePointsTitleBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Fundamentals.LeaguePoints) {

            }
        }

        class SubtitleViewHolderBySoccer(binding: ItemDataSoccerAnalysisLeaguePointsSubtitleBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Fundamentals.LeaguePoints) {

            }
        }

        class SubtitleViewHolderByBasketball(binding: ItemDataBasketballAnalysisLeaguePointsSubtitleBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Fundamentals.LeaguePoints) {

            }
        }

        /**
         * Sets the row as binding variable m and flushes pending bindings at once, so a recycled
         * view shows this row's values right away instead of on a later frame with the previous
         * row's values still visible.
         */
        class ContentViewHolderBySoccer(val binding: ItemDataSoccerAnalysisLeaguePointsContentBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Fundamentals.LeaguePoints) {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        /**
         * Works like the soccer content holder, but against the basketball content binding.
         */
        class ContentViewHolderByBasketball(val binding: ItemDataBasketballAnalysisLeaguePointsContentBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Fundamentals.LeaguePoints) {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        /**
         * The click is attached again on every bind, and a tap runs onExpandedItemClicked with no
         * row argument, so the callback cannot tell which footer was tapped.
         */
        class FooterViewHolder(val binding: ItemMatchDataAnalysisFooterBinding, val onExpandedItemClicked: () -> Unit) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Fundamentals.LeaguePoints) {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()

                binding.rootLayout.debounceClick {
                    onExpandedItemClicked()
                }
            }
        }

        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Fundamentals.LeaguePoints) {

            }
        }
    }

    /**
     * viewType is the layout id from getItemViewType and is also the layout that gets inflated;
     * the soccer content layout has no branch of its own and falls to else, as does any id not
     * listed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.item_data_analysis_league_points_title -> ViewHolder.TitleViewHolder(parent.inflateBinding<ItemDataAnalysisLeaguePointsTitleBinding>(viewType, false))

            R.layout.item_data_soccer_analysis_league_points_subtitle -> ViewHolder.SubtitleViewHolderBySoccer(parent.inflateBinding<ItemDataSoccerAnalysisLeaguePointsSubtitleBinding>(viewType, false))

            R.layout.item_data_basketball_analysis_league_points_subtitle -> ViewHolder.SubtitleViewHolderByBasketball(parent.inflateBinding<ItemDataBasketballAnalysisLeaguePointsSubtitleBinding>(viewType, false))

            R.layout.item_match_data_analysis_no_more -> ViewHolder.NoMoreDataViewHolder(parent.inflateBinding<ItemMatchDataAnalysisNoMoreBinding>(viewType, false))

            R.layout.item_match_data_analysis_footer -> ViewHolder.FooterViewHolder(parent.inflateBinding<ItemMatchDataAnalysisFooterBinding>(viewType, false), onExpandedItemClicked)

            R.layout.item_data_basketball_analysis_league_points_content -> ViewHolder.ContentViewHolderByBasketball(parent.inflateBinding<ItemDataBasketballAnalysisLeaguePointsContentBinding>(viewType, false))

            else -> ViewHolder.ContentViewHolderBySoccer(parent.inflateBinding<ItemDataSoccerAnalysisLeaguePointsContentBinding>(viewType, false))
        }
    }

    /**
     * The holder already matches this row, because viewType was derived from the row at the same
     * position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Example: with sportId 2, a SUB_TITLE_BAR row gets the basketball subtitle layout; a row with
     * any other identifier gets the footer layout if isFooter is true, otherwise the basketball
     * content layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Sport id 1 uses the soccer layouts, every other sport the basketball ones
        return when (item.uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR -> {
                R.layout.item_data_analysis_league_points_title
            }

            UIComponentIdentifier.SUB_TITLE_BAR -> {
                if (sportId == 1) R.layout.item_data_soccer_analysis_league_points_subtitle else R.layout.item_data_basketball_analysis_league_points_subtitle
            }
            UIComponentIdentifier.NO_MORE_DATA -> {
                R.layout.item_match_data_analysis_no_more
            }
            else -> {
                // isFooter is checked before the sport id, so soccer and basketball footers share
                // one layout.
                if (item.isFooter) {
                    R.layout.item_match_data_analysis_footer
                } else if (sportId == 1) {
                    R.layout.item_data_soccer_analysis_league_points_content
                } else {
                    R.layout.item_data_basketball_analysis_league_points_content
                }
            }
        }
    }
}
