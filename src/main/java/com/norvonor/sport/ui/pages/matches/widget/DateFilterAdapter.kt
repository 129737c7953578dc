/*
 * Shows a list of date filter tabs and tracks which one is selected. The adapter owns the item
 * list and selectedPosition; each ViewHolder reads selectedPosition in bind to mark its TextViews
 * selected, and writes it on click. A click must pass a 500 ms gate shared across all holders. It
 * then updates the selection, refreshes only the old and new rows, and reports the position to the
 * listener. selectPosition and updateItems instead redraw the whole list without calling the
 * listener. Binding maps special date labels to fixed text and appends the item count when it is
 * positive.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.runtime.utils.dpToPx
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.toast

class DateFilterAdapter(
    private val onItemSelectedListener: ((position: Int) -> Unit)? = null,
) : RecyclerView.Adapter<DateFilterAdapter.ViewHolder>() {

    /**
     * Backing list, replaced wholesale by updateItems; selectedPosition and the positions passed
     * to the listener index into it.
     */
    private val items = ArrayList<SportCategory.FilterDate>()
    /**
     * Index of the selected tab; updateItems leaves it unchanged.
     */
    var selectedPosition: Int = 0

    /**
     * Time of the last accepted click, shared by every ViewHolder, so the 500 ms gate applies to
     * the whole list rather than to each tab.
     */
    private var lastClickTime = 0L

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_match_list_date_tabs, parent, false
            )
        )
    }

    fun selectPosition(position: Int) {
        // Redraws every row and does not invoke onItemSelectedListener, so a selection made here
        // is not reported back.
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun updateItems(newItems: List<SportCategory.FilterDate>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateText: TextView = itemView.findViewById(R.id.tv_date)
        val dayOfWeekText: TextView = itemView.findViewById(R.id.tv_day_of_week)

        init {
            itemView.throttleClick {
                val currentTime = System.currentTimeMillis()
                // Only clicks more than 500 ms after the last accepted one go ahead; a rejected
                // click shows a toast and leaves lastClickTime unchanged, so tapping works again
                // 500 ms after the last accepted tap.
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // Clicks while the holder has no adapter position, such as during removal or a
                    // pending update, are ignored.
                    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                        ?.let { position ->
                            if (selectedPosition != position) {
                                val previousPosition = selectedPosition
                                selectedPosition = position
                                // Only the old and new rows rebind, and each recomputes its
                                // selected state from the updated selectedPosition.
                                notifyItemChanged(previousPosition)
                                notifyItemChanged(selectedPosition)
                                onItemSelectedListener?.invoke(position)
                            }
                        }
                } else {
                    toast("亲，你点击的频率太快了哦~")
                }
            }
        }

        fun bind(dateItem: SportCategory.FilterDate) {
            // Selection is worked out on every bind because holders are recycled; the selected
            // state on both TextViews is what marks the chosen tab.
            val isSelected = bindingAdapterPosition == selectedPosition
            dateText.isSelected = isSelected
            dayOfWeekText.isSelected = isSelected

            val defaultHorizontalPadding = 5
            val defaultVerticalPadding = 10

            // Padding is reset on each bind: the OB platform gets 5 dp horizontal and 10 dp
            // vertical padding, and every other platform gets 10 dp on all sides.
            when (DataManager.getCurrentPlatform()) {
                PlatformIdentifier.OB -> {
                    itemView.setPadding(
                        defaultHorizontalPadding.dpToPx(),
                        defaultVerticalPadding.dpToPx(),
                        defaultHorizontalPadding.dpToPx(),
                        defaultVerticalPadding.dpToPx()
                    )
                }

                else -> {
                    itemView.setPadding(
                        defaultVerticalPadding.dpToPx(),
                        defaultVerticalPadding.dpToPx(),
                        defaultVerticalPadding.dpToPx(),
                        defaultVerticalPadding.dpToPx()
                    )
                }
            }

            // The two spellings of the other-dates label and the two spellings of the all-dates
            // label each collapse to one displayed label; any other value is treated as a regular
            // date.
            when (dateItem.date) {
                "今日" -> bindTodayContent(dateItem)
                "其他", "其他日期" -> {
                    bindOtherContent(dateItem)
                }

                "全部", "所有日期" -> {
                    bindAllContent(dateItem)
                }

                else -> {
                    dateText.text = dateItem.date
                    // The tag holds the displayed label, so for special items it carries the
                    // shared label rather than the raw date string.
                    dateText.tag = dateItem.date
                    dayOfWeekText.setVisible()
                    // The day of week stays visible here even with no count; with a count of 3,
                    // the text becomes the day followed by "( 3 )".
                    dayOfWeekText.text = if (dateItem.count <= 0) {
                        dateItem.dayOfWeek
                    } else {
                        "${dateItem.dayOfWeek}( ${dateItem.count} )"
                    }
                }
            }
        }

        private fun bindAllContent(
            dateItem: SportCategory.FilterDate,
        ) {

            dateText.text = "全部"
            dateText.tag = "全部"
            dayOfWeekText.run {
                // A count of zero or less hides the count line; a count of 12 shows "( 12 )".
                if (dateItem.count <= 0) {
                    setGone()
                } else {
                    setVisible()
                }
            }
            dayOfWeekText.text = if (dateItem.count <= 0) "" else "( ${dateItem.count} )"
        }

        private fun bindOtherContent(
            dateItem: SportCategory.FilterDate,
        ) {

            // Both other-date spellings display and tag the same label, so code that reads the tag
            // sees one value.
            dateText.text = "其他"
            dateText.tag = "其他"

            dayOfWeekText.run {
                if (dateItem.count <= 0) {
                    setGone()
                } else {
                    setVisible()
                }
            }
            dayOfWeekText.text = if (dateItem.count <= 0) "" else "( ${dateItem.count} )"
        }

        private fun bindTodayContent(
            dateItem: SportCategory.FilterDate,
        ) {
            // Same layout as the other special labels: the count line stays hidden unless the
            // count is positive.
            dateText.text = "今日"
            dateText.tag = "今日"
            dayOfWeekText.run {
                if (dateItem.count <= 0) {
                    setGone()
                } else {
                    setVisible()
                }
            }

            dayOfWeekText.text = if (dateItem.count <= 0) {
                ""
            } else {
                "( ${dateItem.count} )"
            }
        }
    }
}
