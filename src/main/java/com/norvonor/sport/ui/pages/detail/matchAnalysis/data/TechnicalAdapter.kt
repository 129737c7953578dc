/*
 * Shows a list of DataAnalysis.Technical rows in four row styles, chosen from each row's
 * uiComponentIdentifier. getItemViewType turns the identifier into a layout resource id.
 * onCreateViewHolder switches on that same id to inflate the matching binding and holder.
 * onBindViewHolder then hands the row at the position to that holder's bind, and diffCallback
 * decides how list updates are matched to rows already shown.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.inflateBinding
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemDataAnalysisTechnicalContentBinding
import com.norvonor.sport.databinding.ItemDataAnalysisTechnicalSubtitleBinding
import com.norvonor.sport.databinding.ItemDataAnalysisTechnicalTitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

class TechnicalAdapter :
    BindingListAdapter<DataAnalysis.Technical, TechnicalAdapter.ViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each branch must match an id returned by getItemViewType; the content layout has no
        // branch of its own and is built by the else branch.
        return when(viewType) {
            R.layout.item_data_analysis_technical_title -> {
                val binding = parent.inflateBinding<ItemDataAnalysisTechnicalTitleBinding>(viewType)
                ViewHolder.TitleViewHolder(binding)
            }

            R.layout.item_data_analysis_technical_subtitle -> {
                val binding = parent.inflateBinding<ItemDataAnalysisTechnicalSubtitleBinding>(viewType)
                ViewHolder.SubtitleViewHolder(binding)
            }
            R.layout.item_match_data_analysis_no_more -> {
                val binding = parent.inflateBinding<ItemMatchDataAnalysisNoMoreBinding>(viewType)
                ViewHolder.NoMoreDataViewHolder(binding)
            }
            else -> {
                val binding = parent.inflateBinding<ItemDataAnalysisTechnicalContentBinding>(viewType)
                ViewHolder.ContentViewHolder(binding)
            }
        }
    }

    // The layout id doubles as the view type.
    override fun getItemViewType(position: Int): Int {
        // Any identifier other than the three named ones maps to the content layout, so a new
        // identifier shows as a content row unless a case is added both here and in
        // onCreateViewHolder.
        return when(getItem(position).uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR -> R.layout.item_data_analysis_technical_title
            UIComponentIdentifier.SUB_TITLE_BAR -> R.layout.item_data_analysis_technical_subtitle
            UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
            else -> R.layout.item_data_analysis_technical_content
        }
    }

    /**
     * One holder per row style; each passes its binding's root view to RecyclerView.ViewHolder and
     * implements bind for a single model.
     */
    sealed class ViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(model: DataAnalysis.Technical)

        class TitleViewHolder(binding: ItemDataAnalysisTechnicalTitleBinding) :
            ViewHolder(binding) {
            // The title row sets nothing from the model, so what it shows comes from its layout
            // alone.
            override fun bind(model: DataAnalysis.Technical) {
            }
        }

        class SubtitleViewHolder(val binding: ItemDataAnalysisTechnicalSubtitleBinding) :
            ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Technical) {
                // executePendingBindings applies the model at once instead of on the next frame,
                // so a recycled row does not briefly show the previous row's values.
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }


        class ContentViewHolder(val binding: ItemDataAnalysisTechnicalContentBinding) :
            ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Technical) {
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
                // Rows are matched by teamName alone: an old and a new row with equal teamName
                // count as one row that may have changed, and areContentsTheSame then decides
                // whether it is rebound.
                return oldItem.teamName == newItem.teamName
            }

            override fun areContentsTheSame(
                oldItem: DataAnalysis.Technical,
                newItem: DataAnalysis.Technical
            ): Boolean {
                // Compares with the model's equals; when this is false, DiffUtil reports a change
                // and the row is bound again.
                return oldItem == newItem
            }
        }
    }
}
