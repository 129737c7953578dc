/*
 * Shows a list of FutureSchedule rows in a RecyclerView, picking one of four row layouts from each
 * item's uiComponentIdentifier. getItemViewType returns a layout resource id as the view type,
 * onCreateViewHolder inflates that same id into the matching holder subclass, and onBindViewHolder
 * passes the item to that holder's bind. Content rows attach click handlers to three text views
 * that open a popup with the full text, and each holder keeps at most one popup, closing it on
 * rebind and on recycle.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.annotation.SuppressLint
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
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemEventDataFutureScheduleContentBinding
import com.norvonor.sport.databinding.ItemEventDataFutureScheduleSubtitleBinding
import com.norvonor.sport.databinding.ItemEventDataFutureScheduleTitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule

/**
 * Fundamentals - FutureSchedule RecyclerView Adapter
 * 
 * Handles different UI components:
 * - TITLE_BAR: Title section
 * - SUB_TITLE_BAR: Subtitle section
 * - CONTENT: Future schedule item
 * - NO_MORE_DATA: No more data indicator
 */
class FundamentalsFutureScheduleAdapter : BindingListAdapter<FutureSchedule, FundamentalsFutureScheduleAdapter.ViewHolder>(diffUtil) {

    companion object {
        /**
         * Items with the same identifier count as the same item even when their other fields
         * differ, and areContentsTheSame then decides whether the row is rebound in place.
         */
        val diffUtil = object : DiffUtil.ItemCallback<FutureSchedule>() {
            override fun areItemsTheSame(oldItem: FutureSchedule, newItem: FutureSchedule): Boolean {
                // For items without unique ID, use uiComponentIdentifier
                return oldItem.uiComponentIdentifier == newItem.uiComponentIdentifier
            }

            override fun areContentsTheSame(oldItem: FutureSchedule, newItem: FutureSchedule): Boolean {
                // Relies on FutureSchedule's equals, so any difference it detects triggers a
                // rebind of that row.
                return oldItem == newItem
            }
        }
    }

    /**
     * Sealed, so the adapter's set of row holders is closed and each subclass binds only its own
     * generated binding type.
     */
    sealed class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(model: FutureSchedule)

        class TitleViewHolder(binding: ItemEventDataFutureScheduleTitleBinding) : ViewHolder(binding) {
            override fun bind(model: FutureSchedule) {
                // Title items don't need bindings for now
            }
        }

        class SubtitleViewHolder(private val binding: ItemEventDataFutureScheduleSubtitleBinding) :
            ViewHolder(binding) {
            override fun bind(model: FutureSchedule) {
                // executePendingBindings applies the new model right away, so a recycled row never
                // shows the previous item's values for a frame.
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        class ContentViewHolder(private val binding: ItemEventDataFutureScheduleContentBinding) :
            ViewHolder(binding) {

            /**
             * Popup opened from this row, or null; showTooltip closes any earlier one first, so
             * there is never more than one per holder.
             */
            var tooltipPopup: PopupWindow? = null

            override fun bind(model: FutureSchedule) {
                // Closes a popup opened for the previous item, so it doesn't stay over a row that
                // now shows a different match.
                dismissTooltip()
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()

                // 为 tvHomeName (主队名) 添加点击提示
                bindTextWithTooltip(binding.tvSchedule3, model.matchInfo?.homeTeamName ?: "")
                // 为 tvAwayName (客队名) 添加点击提示
                bindTextWithTooltip(binding.tvSchedule1, model.matchInfo?.awayTeamName ?: "")
                // 为 tvLeague (联赛名) 添加点击提示
                bindTextWithTooltip(binding.tvSchedule4, model.matchInfo?.leagueName ?: "")
            }

            /**
             * Safe to call repeatedly: with no popup it does nothing, and afterwards the field is
             * null.
             */
            fun dismissTooltip() {
                tooltipPopup?.dismiss()
                tooltipPopup = null
            }

            /**
             * Called from onViewRecycled, so a pooled view keeps no listeners holding the old
             * item's text.
             */
            fun unbind() {
                dismissTooltip()
                binding.tvSchedule3.setOnClickListener(null)
                binding.tvSchedule1.setOnClickListener(null)
                binding.tvSchedule4.setOnClickListener(null)
            }

            /**
             * The old listener is cleared at once and the new one is set only in a posted
             * runnable, so taps before that runnable runs do nothing. A null matchInfo reaches
             * here as empty text, which still opens an empty popup.
             */
            fun bindTextWithTooltip(textView: TextView, fullText: String) {
                textView.setOnClickListener(null)
                textView.post {
                    textView.setOnClickListener {
                        // A second tap while the popup is showing closes it instead of reopening
                        // it. If the popup was closed by an outside touch, isShowing is false, so
                        // the tap opens a new one.
                        tooltipPopup?.let { popup ->
                            if (popup.isShowing) {
                                dismissTooltip()
                                return@setOnClickListener
                            }
                        }
                        showTooltip(textView, fullText)
                    }
                }
            }

            @SuppressLint("InflateParams")
            fun showTooltip(anchor: TextView, text: String) {
                // Removes this holder's previous popup before the new one is built and stored.
                dismissTooltip()

                val popupView = LayoutInflater.from(anchor.context)
                    .inflate(R.layout.view_toolip_popup, null)
                val tvTooltip = popupView.findViewById<TextView>(R.id.tvTooltip)
                tvTooltip.text = text

                // Measuring with UNSPECIFIED gives the popup's natural size, which the offsets
                // below need before the window is shown.
                popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val popupWidth = popupView.measuredWidth
                val popupHeight = popupView.measuredHeight

                // The last argument makes the window focusable. Together with isOutsideTouchable,
                // a touch outside the popup closes it.
                val popupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                ).apply {
                    isOutsideTouchable = true
                    setBackgroundDrawable(null)
                }

                // 显示在 TextView 上方
                val location = IntArray(2)
                anchor.getLocationOnScreen(location)
                // The x offset centres the popup on the anchor. For example, an anchor 200px wide
                // and a popup 120px wide give 100 - 60 = 40. The y offset lifts the popup's top by
                // its height plus 10dp from the anchor's bottom edge.
                popupWindow.showAsDropDown(
                    anchor,
                    anchor.width / 2 - popupWidth / 2,
                    -popupHeight - 10.dpToPx()
                )

                // Tapping the popup itself also closes it.
                popupView.setOnClickListener {
                    dismissTooltip()
                }

                // Stored only after showing, so the dismissTooltip call above affected just the
                // older popup.
                tooltipPopup = popupWindow
            }
        }

        /**
         * Static end-of-list row with nothing to bind.
         */
        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) : ViewHolder(binding) {
        override fun bind(model: FutureSchedule) {
            // No more data item doesn't need data binding
        }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // viewType is the layout id from getItemViewType. Any id not matched here is inflated as a
        // content row.
        return when (viewType) {
                R.layout.item_event_data_future_schedule_title -> {
                    val binding = parent.inflateBinding<ItemEventDataFutureScheduleTitleBinding>(viewType)
                    ViewHolder.TitleViewHolder(binding)
                }

                R.layout.item_event_data_future_schedule_subtitle -> {
                    val binding = parent.inflateBinding<ItemEventDataFutureScheduleSubtitleBinding>(viewType)
                    ViewHolder.SubtitleViewHolder(binding)
                }

                R.layout.item_match_data_analysis_no_more -> {
                    val binding = parent.inflateBinding<ItemMatchDataAnalysisNoMoreBinding>(viewType)
                    ViewHolder.NoMoreDataViewHolder(binding)
                }

                else -> {
                    val binding = parent.inflateBinding<ItemEventDataFutureScheduleContentBinding>(viewType)
                    ViewHolder.ContentViewHolder(binding)
                }
            }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Throws if the list holds a null at this position.
        val model = getItem(position)!!
        holder.bind(model)
    }

    override fun getItemViewType(position: Int): Int {
        // Identifiers other than the three listed, including any content value, map to the content
        // layout.
        return when (getItem(position).uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR -> R.layout.item_event_data_future_schedule_title
            UIComponentIdentifier.SUB_TITLE_BAR -> R.layout.item_event_data_future_schedule_subtitle
            UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
            else -> R.layout.item_event_data_future_schedule_content
        }
    }

    /**
     * Only content holders own popups and click listeners, so only they need cleanup.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? ViewHolder.ContentViewHolder)?.unbind()
    }

}
