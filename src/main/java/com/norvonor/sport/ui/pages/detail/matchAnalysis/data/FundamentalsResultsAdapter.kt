/*
 * Shows a team's recent results as a RecyclerView list of title, subtitle, content and no-more
 * rows, and picks each row's holder from the item's uiComponentIdentifier, which is mapped to a
 * layout id. The adapter keeps the RecyclerView it is attached to and the currently selected
 * filter key. The title row reads that RecyclerView's original-data tag, counts its content items
 * to enable the filter buttons, and on a click stores the new key in the adapter before calling a
 * RecyclerView extension with the chosen number. Content rows colour result tokens and open a
 * popup with a full name on tap, and that popup is dismissed on every rebind and on recycle.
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
import com.norvonor.sport.databinding.ItemEventDataResultsContentBinding
import com.norvonor.sport.databinding.ItemEventDataResultsSubtitleBinding
import com.norvonor.sport.databinding.ItemEventDataResultsTitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.RecentTeamResults

class FundamentalsResultsAdapter :
    BindingListAdapter<RecentTeamResults, FundamentalsResultsAdapter.ViewHolder>(diffUtil) {

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView; the title holder
     * reads it to get the data tag and to call the filter extensions.
     */
    private var recyclerView: RecyclerView? = null

    // The title row restores this key when it is bound again.
    private var selectedLimit = 5

    /**
     * Base for every row type, so onBindViewHolder can call bind without knowing which layout was
     * inflated.
     */
    abstract class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(model: RecentTeamResults)

        class TitleViewHolder(val binding: ItemEventDataResultsTitleBinding) : ViewHolder(binding) {
            override fun bind(model: RecentTeamResults) {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()

                // bindingAdapter can be null while the holder is not bound, and then the safe cast
                // and the calls that follow fall back to an empty list and skip the restore.
                val adapter = bindingAdapter as? FundamentalsResultsAdapter
                val recyclerView = adapter?.recyclerView
                val rawContent = recyclerView?.getTag(R.id.adapter_original_data) as? List<*>
                    ?: emptyList<Any>()

                // The count decides which buttons are enabled, so the button state follows the
                // full original list and not the rows on screen.
                val contentCount = FundamentalsBindingAdapters.countContentItems(rawContent)
                // This first resets selection, leaving only the 5 button selected, and the next
                // line then applies the saved key over it.
                updateButtonStates(contentCount)
                // With no content the saved key is not applied, so a fresh load with data starts
                // from whatever key the adapter last stored (5 by default).
                if (contentCount > 0 && adapter != null) setSelectedLimit(adapter.selectedLimit)
                bindFilterClicks(recyclerView)
            }

            // The thresholds step by five, so with contentCount 7 the 5 and 10 buttons are enabled
            // and the 15 button is disabled; with 0 every button is disabled.
            private fun updateButtonStates(contentCount: Int) {
                binding.actionLast5Matches.apply {
                    isEnabled = contentCount > 0
                    isSelected = contentCount > 0
                }
                binding.actionLast10Matches.apply {
                    isEnabled = contentCount > 5
                    isSelected = false
                }
                binding.actionLast15Matches.apply {
                    isEnabled = contentCount > 10
                    isSelected = false
                }
                binding.actionFilterByHomeAway.apply {
                    isEnabled = contentCount > 0
                    isSelected = false
                }
                binding.actionFilterByLeague.apply {
                    isEnabled = contentCount > 0
                    isSelected = false
                }
            }

            // Listeners are set again on every bind, each replacing the one from the previous
            // bind, so each one captures the current RecyclerView reference.
            private fun bindFilterClicks(recyclerView: RecyclerView?) {
                binding.actionLast5Matches.setDebounceClickListener {
                    if (!binding.actionLast5Matches.isSelected) {
                        setSelectedLimit(5)
                        recyclerView?.bindDisplayLimit(5)
                    }
                }
                binding.actionLast10Matches.setDebounceClickListener {
                    if (!binding.actionLast10Matches.isSelected && binding.actionLast10Matches.isEnabled) {
                        setSelectedLimit(10)
                        recyclerView?.bindDisplayLimit(10)
                    }
                }
                binding.actionLast15Matches.setDebounceClickListener {
                    if (!binding.actionLast15Matches.isSelected && binding.actionLast15Matches.isEnabled) {
                        setSelectedLimit(15)
                        recyclerView?.bindDisplayLimit(15)
                    }
                }
                // Key 99 marks the league button as selected, and 15 is passed to the league
                // filter extension.
                binding.actionFilterByLeague.setDebounceClickListener {
                    setSelectedLimit(99)
                    recyclerView?.bindLeagueFilter(15)
                }
                // Integer.MAX_VALUE is the key for the home/away button, which keeps it distinct
                // from the three numeric limits and from 99.
                binding.actionFilterByHomeAway.setDebounceClickListener {
                    setSelectedLimit(Integer.MAX_VALUE)
                    recyclerView?.bindTeamFilter(15)
                }
            }

            // Writes the key to the adapter first so a later rebind of this row restores it, then
            // sets isSelected so exactly the button whose key matches is selected.
            private fun setSelectedLimit(selectedLimit: Int) {
                (bindingAdapter as? FundamentalsResultsAdapter)?.selectedLimit = selectedLimit
                binding.actionLast5Matches.isSelected = selectedLimit == 5
                binding.actionLast10Matches.isSelected = selectedLimit == 10
                binding.actionLast15Matches.isSelected = selectedLimit == 15
                binding.actionFilterByLeague.isSelected = selectedLimit == 99
                binding.actionFilterByHomeAway.isSelected = selectedLimit == Integer.MAX_VALUE
            }
        }

        class SubtitleViewHolder(val binding: ItemEventDataResultsSubtitleBinding) :
            ViewHolder(binding) {
            override fun bind(model: RecentTeamResults) {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        /**
         * 没有更多数据提示 ViewHolder
         */
        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) :
            ViewHolder(binding) {
            override fun bind(model: RecentTeamResults) {
                // 无需绑定数据
            }
        }

        /**
         * 内容卡片 ViewHolder，支持球队名/联赛名浮层点击全量显示
         */
        class ContentViewHolder(val binding: ItemEventDataResultsContentBinding) : ViewHolder(binding) {

            /**
             * At most one popup per row, because showTooltip dismisses any existing one before it
             * creates another.
             */
            private var tooltipPopup: PopupWindow? = null

            override fun bind(model: RecentTeamResults) {
                // Dismissed before rebinding so a popup opened for the previous item does not stay
                // over new data.
                dismissTooltip()
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
                // Applied after executePendingBindings so the spanned text replaces whatever the
                // binding put into tvResult; if result is null the binding's text stays.
                model.matchInfo?.result?.let { binding.tvResult.text = applyResultColors(it) }
                bindTeamNameTooltip(binding.tvHomeTeamName, model.matchInfo?.homeTeamName ?: "")
                bindTeamNameTooltip(binding.tvAwayTeamName, model.matchInfo?.awayTeamName ?: "")
                bindTeamNameTooltip(binding.tvLeague, model.matchInfo?.leagueName ?: "")
            }

            fun recycle() {
                dismissTooltip()
                binding.tvHomeTeamName.setOnClickListener(null)
                binding.tvAwayTeamName.setOnClickListener(null)
                binding.tvLeague.setOnClickListener(null)
            }

            /**
             * The listener is cleared at once and set again only in a posted runnable, so there is
             * no stale listener from an earlier item until the post runs on the view's queue.
             */
            private fun bindTeamNameTooltip(textView: TextView, fullText: String) {
                textView.setOnClickListener(null)
                textView.post {
                    textView.let {
                        it.setOnClickListener {
                            // Tapping while this row's popup is showing closes it instead of
                            // opening it again, so repeated taps toggle it.
                            tooltipPopup?.let {
                                if (it.isShowing) {
                                    dismissTooltip()
                                    return@setOnClickListener
                                }
                            }
                            showTooltip(textView, fullText)
                        }
                    }
                }
            }

            @SuppressLint("InflateParams")
            private fun showTooltip(anchor: TextView, text: String) {
                dismissTooltip()
                val view = LayoutInflater.from(anchor.context)
                    .inflate(R.layout.view_toolip_popup, null)
                view.findViewById<TextView>(R.id.tvTooltip).text = text
                // Measured with UNSPECIFIED before the popup is shown, because the offsets below
                // need its natural width and height in advance.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val popupWidth = view.measuredWidth
                val popupHeight = view.measuredHeight
                val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                popup.isOutsideTouchable = true
                popup.setBackgroundDrawable(null)
                val anchorLocation = IntArray(2)
                anchor.getLocationOnScreen(anchorLocation)
                // 居中偏移：用浮层宽度的一半抵消，使气泡水平居中于锚点
                val xOffset = anchor.width / 2 - popupWidth / 2
                // showAsDropDown places the popup under the anchor's bottom edge, so this moves it
                // up by its own height plus 10dp.
                val yOffset = -popupHeight - 10.dpToPx()
                popup.showAsDropDown(anchor, xOffset, yOffset)
                // A tap on the popup itself also closes it and clears the reference.
                view.setOnClickListener { dismissTooltip() }
                tooltipPopup = popup
            }

            private fun dismissTooltip() {
                tooltipPopup?.dismiss()
                tooltipPopup = null
            }

            /**
             * Splits on single spaces and tracks each token's start offset, so the spans line up
             * with the original string.
             */
            private fun applyResultColors(text: String): SpannableString {
                val spannable = SpannableString(text)
                val parts = text.split(" ")
                var index = 0
                for (part in parts) {
                    val start = index
                    val end = start + part.length
                    val color = when (part) {
                        "胜" -> Color.parseColor("#EE504C")
                        "平" -> Color.parseColor("#4C8AE8")
                        "负" -> Color.parseColor("#09B71A")
                        else -> null
                    }
                    if (color != null) {
                        spannable.setSpan(
                            ForegroundColorSpan(color), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Adds one to step over the space separator; for "胜 负" the first token spans
                    // 0–1, index becomes 2, and the second spans 2–3. An empty token from a double
                    // space still advances by one, so the offsets stay aligned.
                    index = end + 1
                }
                return spannable
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every holder type takes the same RecentTeamResults model; the no-more row ignores it.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view type is a layout id, so it serves both as the key here and, in the else branch,
        // as the layout to inflate.
        return when (viewType) {
            R.layout.item_event_data_results_title -> {
                val binding =
                    parent.inflateBinding<ItemEventDataResultsTitleBinding>(R.layout.item_event_data_results_title)
                ViewHolder.TitleViewHolder(binding)
            }

            R.layout.item_event_data_results_subtitle -> {
                val binding =
                    parent.inflateBinding<ItemEventDataResultsSubtitleBinding>(R.layout.item_event_data_results_subtitle)
                ViewHolder.SubtitleViewHolder(binding)
            }

            R.layout.item_match_data_analysis_no_more -> {
                val binding = parent.inflateBinding<ItemMatchDataAnalysisNoMoreBinding>(R.layout.item_match_data_analysis_no_more)
                ViewHolder.NoMoreDataViewHolder(binding)
            }

            else -> {
                val binding =
                    parent.inflateBinding<ItemEventDataResultsContentBinding>(viewType)
                ViewHolder.ContentViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Any identifier other than the three handled ones becomes a content row.
        return when (item.uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR ->
                R.layout.item_event_data_results_title

            UIComponentIdentifier.SUB_TITLE_BAR ->
                R.layout.item_event_data_results_subtitle

            UIComponentIdentifier.NO_MORE_DATA ->
                R.layout.item_match_data_analysis_no_more

            else -> R.layout.item_event_data_results_content
        }
    }

    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        recyclerView = rv
    }

    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        super.onDetachedFromRecyclerView(rv)
        recyclerView = null
    }

    /**
     * Only content rows hold a popup and click listeners, so only they need clean-up before reuse.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolder.ContentViewHolder) {
            holder.recycle()
        }
    }

    companion object {
        /**
         * Items count as the same when their uiComponentIdentifier matches, and contents are
         * compared with equals on the whole model.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<RecentTeamResults>() {
            override fun areItemsTheSame(
                oldItem: RecentTeamResults,
                newItem: RecentTeamResults
            ) =
                oldItem.uiComponentIdentifier == newItem.uiComponentIdentifier

            override fun areContentsTheSame(
                oldItem: RecentTeamResults,
                newItem: RecentTeamResults
            ) =
                oldItem == newItem
        }
    }
}
