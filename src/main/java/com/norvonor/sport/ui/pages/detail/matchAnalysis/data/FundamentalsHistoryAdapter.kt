/*
 * Shows past match records in a RecyclerView using four row kinds, chosen by each item's UI
 * component identifier: a title bar with limit and filter buttons, a subtitle, a no-more-data
 * footer and content rows. The adapter keeps its attached RecyclerView and the last chosen limit,
 * and the title row reads both on every bind so its button selection survives rebinding. The title
 * row counts content items in a list stored as a tag on that RecyclerView to decide which buttons
 * are enabled. Its clicks pass the chosen limit or filter to extension functions on the
 * RecyclerView. Content rows color the result text and show a popup with the full team or league
 * name when a name is tapped.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.inflateBinding
import com.norvonor.runtime.utils.dpToPx
import com.norvonor.runtime.utils.setDebounceClickListener
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemEventDataHistoryContentBinding
import com.norvonor.sport.databinding.ItemEventDataHistorySubtitleBinding
import com.norvonor.sport.databinding.ItemEventDataHistoryTitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

class FundamentalsHistoryAdapter : BindingListAdapter<DataAnalysis.Fundamentals.HistoricalBattles, FundamentalsHistoryAdapter.ViewHolder>(
    callback = diffUtil
) {

    companion object {
        /**
         * Items are matched by identifier alone, so any two items with equal identifiers count as
         * the same item. Whether a matched item changed is then decided by equals.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<DataAnalysis.Fundamentals.HistoricalBattles>() {
            override fun areItemsTheSame(
                oldItem: DataAnalysis.Fundamentals.HistoricalBattles,
                newItem: DataAnalysis.Fundamentals.HistoricalBattles
            ): Boolean = oldItem.uiComponentIdentifier == newItem.uiComponentIdentifier

            override fun areContentsTheSame(
                oldItem: DataAnalysis.Fundamentals.HistoricalBattles,
                newItem: DataAnalysis.Fundamentals.HistoricalBattles
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * Set while the adapter is attached and null otherwise. The title row reads the original-data
     * tag from it and hands it the limit and filter calls.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Starts at 5, which matches the five-match button that updateEnabledState selects by default.
     * Kept on the adapter rather than the holder, so a recycled title row restores the last
     * choice.
     */
    private var selectedLimit: Int = 5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view type is the layout id returned by getItemViewType, so it picks the holder and
        // is also the layout passed to inflateBinding. Any unmatched type falls through to a
        // content row.
        return when (viewType) {
            R.layout.item_event_data_history_title -> ViewHolder.TitleViewHolder(
                parent.inflateBinding<ItemEventDataHistoryTitleBinding>(viewType)
            )

            R.layout.item_event_data_history_subtitle -> ViewHolder.SubtitleViewHolder(
                parent.inflateBinding<ItemEventDataHistorySubtitleBinding>(viewType)
            )

            R.layout.item_match_data_analysis_no_more -> ViewHolder.NoMoreDataViewHolder(
                parent.inflateBinding<ItemMatchDataAnalysisNoMoreBinding>(viewType)
            )

            else -> ViewHolder.ContentViewHolder(
                parent.inflateBinding<ItemEventDataHistoryContentBinding>(viewType)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a TITLE_BAR item maps to the title layout, and any identifier not listed
        // maps to the content layout.
        return when (getItem(position).uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR -> R.layout.item_event_data_history_title
            UIComponentIdentifier.SUB_TITLE_BAR -> R.layout.item_event_data_history_subtitle
            UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
            else -> R.layout.item_event_data_history_content
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Only content rows own click listeners and a popup. Clearing them keeps a recycled row from
     * leaving a tooltip on screen or showing an earlier item's text.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolder.ContentViewHolder) {
            holder.clearClickListeners()
        }
    }

    /**
     * Keeping the RecyclerView here is what lets the title row reach it through bindingAdapter.
     * onDetachedFromRecyclerView clears it again.
     */
    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        recyclerView = rv
    }

    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        super.onDetachedFromRecyclerView(rv)
        recyclerView = null
    }

    sealed class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        abstract fun bind(model: DataAnalysis.Fundamentals.HistoricalBattles)

        class TitleViewHolder(private val binding: ItemEventDataHistoryTitleBinding) : ViewHolder(binding) {

            override fun bind(model: DataAnalysis.Fundamentals.HistoricalBattles) {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()

                // bindingAdapter is null when the holder is not attached to this adapter, and then
                // the content count comes out as 0.
                val adapter = bindingAdapter as? FundamentalsHistoryAdapter
                val rv = adapter?.recyclerView
                // A missing tag, or a tag that is not a List, is treated as an empty list.
                val originalList = rv?.getTag(R.id.adapter_original_data) as? List<*> ?: emptyList<Any>()
                val contentCount = FundamentalsBindingAdapters.countContentItems(originalList)

                // For example, 7 content items enable the 5 and 10 buttons and leave the 15 button
                // disabled.
                updateEnabledState(contentCount)
                // This replaces the default selection with the stored limit. With zero content
                // items it is skipped, and every button stays unselected and disabled.
                if (contentCount > 0) adapter?.let { setSelectedLimit(it.selectedLimit) }
                setupActions(rv)
            }

            // Each button is enabled only when there are more items than the next smaller limit:
            // more than 0 for 5, more than 5 for 10, more than 10 for 15. Only the 5 button starts
            // selected.
            fun updateEnabledState(contentCount: Int) {
                binding.actionLast5Matches.isEnabled = contentCount > 0
                binding.actionLast5Matches.isSelected = contentCount > 0

                binding.actionLast10Matches.isEnabled = contentCount > 5
                binding.actionLast10Matches.isSelected = false

                binding.actionLast15Matches.isEnabled = contentCount > 10
                binding.actionLast15Matches.isSelected = false

                binding.actionFilterByHomeAway.isEnabled = contentCount > 0
                binding.actionFilterByHomeAway.isSelected = false

                binding.actionFilterByLeague.isEnabled = contentCount > 0
                binding.actionFilterByLeague.isSelected = false
            }

            fun setupActions(rv: RecyclerView?) {
                binding.actionLast5Matches.setDebounceClickListener {
                    // Tapping the button that is already selected does nothing, so the same limit
                    // is not applied twice.
                    if (!binding.actionLast5Matches.isSelected) {
                        setSelectedLimit(5)
                        rv?.let { it.bindDisplayLimit(5) }
                    }
                }

                binding.actionLast10Matches.setDebounceClickListener {
                    if (!binding.actionLast10Matches.isSelected && binding.actionLast10Matches.isEnabled) {
                        setSelectedLimit(10)
                        rv?.let { it.bindDisplayLimit(10) }
                    }
                }

                binding.actionLast15Matches.setDebounceClickListener {
                    if (!binding.actionLast15Matches.isSelected && binding.actionLast15Matches.isEnabled) {
                        setSelectedLimit(15)
                        rv?.let { it.bindDisplayLimit(15) }
                    }
                }

                // This button and the home/away button have no selected check here, so each tap
                // applies its filter again with the argument 15.
                binding.actionFilterByLeague.setDebounceClickListener {
                    setSelectedLimit(99)
                    rv?.let { it.bindLeagueFilter(15) }
                }

                binding.actionFilterByHomeAway.setDebounceClickListener {
                    setSelectedLimit(Int.MAX_VALUE)
                    rv?.let { it.bindTeamFilter(15) }
                }
            }

            // The value is written to the adapter first, so the next bind restores it. The values
            // 5, 10, 15, 99 and Int.MAX_VALUE each select exactly one button; any other value
            // leaves all five unselected.
            fun setSelectedLimit(limit: Int) {
                (bindingAdapter as? FundamentalsHistoryAdapter)?.selectedLimit = limit
                binding.actionLast5Matches.isSelected = limit == 5
                binding.actionLast10Matches.isSelected = limit == 10
                binding.actionLast15Matches.isSelected = limit == 15
                binding.actionFilterByLeague.isSelected = limit == 99
                binding.actionFilterByHomeAway.isSelected = limit == Int.MAX_VALUE
            }
        }

        class SubtitleViewHolder(binding: ItemEventDataHistorySubtitleBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Fundamentals.HistoricalBattles) = Unit
        }

        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Fundamentals.HistoricalBattles) = Unit
        }

        class ContentViewHolder(private val binding: ItemEventDataHistoryContentBinding) : ViewHolder(binding) {

            /**
             * At most one popup is held per row, and it is replaced or dismissed through
             * dismissTooltip.
             */
            private var tooltipPopup: PopupWindow? = null

            override fun bind(model: DataAnalysis.Fundamentals.HistoricalBattles) {
                // Closes a popup left over from the item this row showed before.
                dismissTooltip()

                binding.setVariable(BR.m, model)
                binding.executePendingBindings()

                // Runs after executePendingBindings, so pending binding updates do not write over
                // the colored text.
                binding.awayTeamScoreView.text = colorizeResult(model.result)

                bindTooltipClick(binding.homeTeamNameView, model.homeTeamName)
                bindTooltipClick(binding.awayTeamNameView, model.awayTeamName)
                bindTooltipClick(binding.leagueView, model.leagueName)
            }

            private fun dismissTooltip() {
                tooltipPopup?.dismiss()
                tooltipPopup = null
            }

            // Colors each win / loss / draw marker in the space-separated result text.
            private fun colorizeResult(text: String): SpannableString {
                val spannable = SpannableString(text)
                // Offsets follow the split tokens. For "a bb c" the tokens start at 0, 2 and 5.
                // Consecutive spaces give empty tokens, which still advance the offset by one so
                // later positions stay aligned.
                val parts = text.split(" ")
                var offset = 0
                for (part in parts) {
                    val color = when (part) {
                        "胜" -> Color.parseColor("#EE504C")
                        "负" -> Color.parseColor("#09B71A")
                        "平" -> Color.parseColor("#4C8AE8")
                        else -> null
                    }
                    if (color != null) {
                        spannable.setSpan(
                            ForegroundColorSpan(color),
                            offset,
                            offset + part.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // The +1 steps over the single space that split removed.
                    offset += part.length + 1
                }
                return spannable
            }

            private fun bindTooltipClick(view: TextView, tooltipText: String) {
                // The old listener is removed at once, so a tap before the posted block runs
                // cannot open a popup with the previous item's text.
                view.setOnClickListener(null)
                view.post {
                    // Clicking toggles the tooltip: hide it if shown, otherwise show it.
                    view.setOnClickListener {
                        if (tooltipPopup?.isShowing == true) {
                            dismissTooltip()
                        } else {
                            showTooltip(view, tooltipText)
                        }
                    }
                }
            }

            @SuppressLint("InflateParams")
            private fun showTooltip(anchorView: TextView, tooltipText: String) {
                // Closes any open popup first, so a row never shows two at once.
                dismissTooltip()

                // Inflated with no parent because the PopupWindow hosts the view; the lint
                // suppression above covers this.
                val popupView = LayoutInflater.from(anchorView.context)
                    .inflate(R.layout.view_toolip_popup, null)

                popupView.findViewById<TextView>(R.id.tvTooltip).text = tooltipText

                // Unspecified specs give the popup's natural size before it is shown, and the
                // offsets below need that size.
                popupView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val measuredWidth = popupView.measuredWidth
                val measuredHeight = popupView.measuredHeight

                // The final true makes the window focusable.
                val window = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                window.isOutsideTouchable = true
                window.setBackgroundDrawable(null)

                anchorView.getLocationOnScreen(IntArray(2))

                // Centers the popup horizontally above the anchor.
                val offsetX = anchorView.width / 2 - measuredWidth / 2
                // showAsDropDown measures yoff from the anchor's bottom edge, so this lifts the
                // popup by its own height plus 10 dp. For example, a 60 px popup with 10 dp equal
                // to 30 px gives -90. For x, an anchor 200 px wide and a popup 120 px wide give
                // 100 - 60 = 40.
                val offsetY = -measuredHeight - 10.dpToPx()

                window.showAsDropDown(anchorView, offsetX, offsetY)
                // Tapping the popup itself closes it.
                popupView.setOnClickListener { dismissTooltip() }

                // Stored only after showing, so the toggle in bindTooltipClick sees it as showing.
                tooltipPopup = window
            }

            /**
             * Called from onViewRecycled. It closes the popup and drops the three name listeners
             * that bind set up.
             */
            fun clearClickListeners() {
                dismissTooltip()
                binding.homeTeamNameView.setOnClickListener(null)
                binding.awayTeamNameView.setOnClickListener(null)
                binding.leagueView.setOnClickListener(null)
            }
        }
    }
}
