/*
 * Shows handicap analysis rows in a RecyclerView, using one of four row layouts picked from each
 * item's UI component identifier. getItemViewType maps the identifier to a layout resource id.
 * onCreateViewHolder turns that same id back into the matching ViewHolder subtype, and
 * onBindViewHolder passes the item to that holder's bind. Title, subtitle and content rows set the
 * item as the data-binding variable m. Content rows also color the two recent-results strings
 * token by token. List updates match items by team name and then compare them by full equality.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.inflateBinding
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemDataAnalysisHandicapContentBinding
import com.norvonor.sport.databinding.ItemDataAnalysisHandicapSubtitleBinding
import com.norvonor.sport.databinding.ItemDataAnalysisHandicapTitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

/**
 * Gets its item list through the BindingListAdapter base, which receives the diff callback from
 * the companion object.
 */
class DataAnalysisHandicapAdapter : BindingListAdapter<DataAnalysis.Handicap, DataAnalysisHandicapAdapter.ViewHolder>(diffUtil) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)!!
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = when (viewType) {
            // The view type is already a layout id from getItemViewType, so it is inflated
            // directly. Any id not listed here, which in practice is the content layout, falls
            // through to ContentViewHolder.
            R.layout.item_data_analysis_handicap_title -> ViewHolder.TitleViewHolder(parent.inflateBinding(viewType))
            R.layout.item_data_analysis_handicap_subtitle -> ViewHolder.SubtitleViewHolder(parent.inflateBinding(viewType))
            R.layout.item_match_data_analysis_no_more -> ViewHolder.NoMoreDataViewHolder(parent.inflateBinding(viewType))
            else -> ViewHolder.ContentViewHolder(parent.inflateBinding(viewType))
        }
        return view
    }

    override fun getItemViewType(position: Int): Int {
        val uiModel = getItem(position)
        // Any identifier other than the three listed becomes a content row, which matches the else
        // branch in onCreateViewHolder.
        val layoutId = when (uiModel.uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR -> R.layout.item_data_analysis_handicap_title
            UIComponentIdentifier.SUB_TITLE_BAR -> R.layout.item_data_analysis_handicap_subtitle
            UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
            else -> R.layout.item_data_analysis_handicap_content
        }
        return layoutId
    }

    /**
     * Sealed, so bind is only ever dispatched to the four row kinds built in onCreateViewHolder.
     */
    sealed class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(model: DataAnalysis.Handicap)

        class TitleViewHolder(val binding: ItemDataAnalysisHandicapTitleBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Handicap) {
                binding.setVariable(BR.m, model)
                // executePendingBindings applies the variable now instead of on the next frame, so
                // a recycled row does not briefly show the previous item's values.
                binding.executePendingBindings()
            }
        }

        class SubtitleViewHolder(val binding: ItemDataAnalysisHandicapSubtitleBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Handicap) {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Handicap) {

            }
        }

        class ContentViewHolder(val binding: ItemDataAnalysisHandicapContentBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Handicap) {
                binding.setVariable(BR.m, model)
                // The binding runs first, so if the layout also binds text to the two result
                // views, the spans set below replace it.
                binding.executePendingBindings()

                // If either results string is null, that view keeps whatever text the binding or
                // an earlier item left in it.
                model.asiaHandicap?.recentMatchesResults?.let {
                    binding.dataWinAndLoseIn10L.text = colorizeResults(it)
                }
                // 大小球 赛事结果
                model.overUnderHandicap?.recentMatchesResults?.let {
                    binding.dataWinAndLoseIn10R.text = colorizeResults(it)
                }

            }

            /**
             * Splits the text on single spaces and tracks each token's start offset. Known result
             * tokens get a fixed color and other tokens stay plain. For example, "赢 走 x" gets
             * spans over [0,1) and [2,3), and x is left uncolored.
             */
            fun colorizeResults(text: String): SpannableString {
                var currentIndex = 0
                val spannableString = SpannableString(text)
                text.split(" ").forEach { occurrence ->
                    val color = when (occurrence) {
                        "赢" -> Color.parseColor("#EE504C")
                        "输" -> Color.parseColor("#09B71A")
                        "走" -> Color.parseColor("#4C8AE8")
                        "大" -> Color.parseColor("#EE504C")// 大
                        "小" -> Color.parseColor("#09B71A")// 小
                        else -> null
                    }
                    color?.let {
                        spannableString.setSpan(
                            ForegroundColorSpan(it), currentIndex, currentIndex + occurrence.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Adds one for the separating space. Empty tokens from repeated spaces still
                    // advance by one, so the offsets stay aligned with the original text.
                    currentIndex += occurrence.length + 1
                }
                return spannableString
            }
        }
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<DataAnalysis.Handicap>() {
            override fun areContentsTheSame(oldItem: DataAnalysis.Handicap, newItem: DataAnalysis.Handicap): Boolean {
                // Uses the model's equals, so any field change causes the matched row to rebind.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: DataAnalysis.Handicap, newItem: DataAnalysis.Handicap): Boolean {
                // Rows with equal team names are treated as the same item, so they are matched or
                // animated as moves rather than removed and inserted again.
                return oldItem.teamName == newItem.teamName
            }
        }
    }
}
