/*
 * Shows DataAnalysis.Technical rows in three styles: a title bar, a no-more-data row, and content
 * rows for every other identifier. getItemViewType maps the row's uiComponentIdentifier to a
 * layout id, and onCreateViewHolder inflates the binding for that id. onBindViewHolder then passes
 * the row to the holder's bind, while diffCallback matches rows across list updates.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.inflateBinding
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemIntelligenceAnalysisFavorableContentBinding
import com.norvonor.sport.databinding.ItemIntelligenceAnalysisFavorableTitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

class FavorableIntelligenceAdapter :
    BindingListAdapter<DataAnalysis.Technical, FavorableIntelligenceAdapter.ViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only two ids have their own branch; the content layout and any other id reach the else
        // branch.
        return when(viewType) {
            R.layout.item_intelligence_analysis_favorable_title -> {
                val binding = parent.inflateBinding<ItemIntelligenceAnalysisFavorableTitleBinding>(viewType)
                ViewHolder.TitleViewHolder(binding)
            }

            R.layout.item_match_data_analysis_no_more -> {
                val binding = parent.inflateBinding<ItemMatchDataAnalysisNoMoreBinding>(viewType)
                ViewHolder.NoMoreDataViewHolder(binding)
            }
            else -> {
                val binding = parent.inflateBinding<ItemIntelligenceAnalysisFavorableContentBinding>(viewType)
                ViewHolder.ContentViewHolder(binding)
            }
        }
    }

    // The layout id doubles as the view type.
    override fun getItemViewType(position: Int): Int {
        // SUB_TITLE_BAR has no case here, so a subtitle row is drawn with the content layout and
        // bound as content.
        return when(getItem(position).uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR -> R.layout.item_intelligence_analysis_favorable_title
            UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
            else -> R.layout.item_intelligence_analysis_favorable_content
        }
    }

    sealed class ViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(model: DataAnalysis.Technical)

        class TitleViewHolder(val binding: ItemIntelligenceAnalysisFavorableTitleBinding) :
            ViewHolder(binding) {
            // The title holder keeps its binding but sets nothing from the model, so the title
            // comes from the layout alone.
            override fun bind(model: DataAnalysis.Technical) {

            }
        }

        class ContentViewHolder(val binding: ItemIntelligenceAnalysisFavorableContentBinding) :
            ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Technical) {
                // Sets the model as the binding's m variable and runs the bindings now, so the row
                // shows this model before it is drawn.
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) :
            ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Technical) {
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<DataAnalysis.Technical>() {
            override fun areItemsTheSame(
                oldItem: DataAnalysis.Technical,
                newItem: DataAnalysis.Technical
            ): Boolean {
                // Rows are matched by uiComponentIdentifier only. For example, an old and a new
                // content row count as the same row, so a changed content row is reported as a
                // change rather than a removal and an insertion, and areContentsTheSame then
                // decides on a rebind.
                return oldItem.uiComponentIdentifier == newItem.uiComponentIdentifier
            }

            override fun areContentsTheSame(
                oldItem: DataAnalysis.Technical,
                newItem: DataAnalysis.Technical
            ): Boolean {
                // Relies on the model's equals to detect a changed row.
                return oldItem == newItem
            }
        }
    }
}
