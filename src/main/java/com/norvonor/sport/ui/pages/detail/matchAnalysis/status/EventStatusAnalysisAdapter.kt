/*
 * Shows a list of statistic rows in a RecyclerView through data binding. Submitted lists are
 * compared with diffUtil, and each row inflates item_event_status_analysis. Each row's bind passes
 * its model to the layout's m variable.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.status

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.inflateBinding
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemEventStatusAnalysisBinding
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis

class EventStatusAnalysisAdapter :
    BindingListAdapter<EventStatusAnalysis.OtherDataStatistics, EventStatusAnalysisAdapter.ViewHolder>(
        diffUtil
    ) {
    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<EventStatusAnalysis.OtherDataStatistics>() {
            override fun areItemsTheSame(
                oldItem: EventStatusAnalysis.OtherDataStatistics,
                newItem: EventStatusAnalysis.OtherDataStatistics
            ): Boolean {
                // Identity rests only on the two values. Two rows with home 2 and away 1 count as
                // the same item whatever else they hold. A row whose values change is seen as a
                // removal plus an insertion, not an update.
                return oldItem.homeTeamValue == newItem.homeTeamValue &&
                        oldItem.awayTeamValue == newItem.awayTeamValue
            }

            override fun areContentsTheSame(
                oldItem: EventStatusAnalysis.OtherDataStatistics,
                newItem: EventStatusAnalysis.OtherDataStatistics
            ): Boolean {
                // Relies on the model's equals, which decides whether a matched row is rebound.
                return oldItem == newItem
            }
        }
    }

    class ViewHolder(val binding: ItemEventStatusAnalysisBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: EventStatusAnalysis.OtherDataStatistics) {
            binding.apply {
                setVariable(BR.m, model)
                // Runs the binding at once, so the row shows its new model before RecyclerView
                // measures it.
                executePendingBindings()
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            parent.inflateBinding(viewType)
        )
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder inflates straight from
     * viewType. Every position returns the same id.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_event_status_analysis
    }
}
