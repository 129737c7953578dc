/*
 * Pages through one event's markets, three per page, with one page view holder per page. bind()
 * stores the event and view model, recomputes pageCount through calcPageCount, and notifies.
 * onBindViewHolder then reads those stored values. Until bind() has run, getItemCount still
 * reports one page, but onBindViewHolder returns early and leaves that page unbound. The odd click
 * callback is set on the adapter and handed again to every odd view of a page each time the page
 * is bound.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemMatchListEventBetTypePageBinding
import com.norvonor.sport.ui.pages.matches.MatchListViewModel
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

class BetOddsPagerAdapter(
    private var onOddClick: ((View, OddItemView) -> Unit)?
) : RecyclerView.Adapter<BetOddsPagerAdapter.PageViewHolder>() {

    private var event: EventUiModel? = null

    private var viewModel: MatchListViewModel? = null

    /**
     * Defaults to 1 and is only replaced by bind(). It is the page count that getItemCount
     * reports.
     */
    var pageCount = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemMatchListEventBetTypePageBinding>(
            layoutInflater,
            R.layout.item_match_list_event_bet_type_page,
            parent,
            false
        )
        // Each page is made to fill its parent in both width and height, whatever the layout file
        // declares.
        binding.root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        return PageViewHolder(binding)
    }

    fun setOnOddClick(callback: ((View, OddItemView) -> Unit)?) {
        onOddClick = callback
    }

    override fun getItemCount(): Int {
        return pageCount
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val currentEvent = event ?: return
        val viewModel = viewModel ?: return
        // Each page shows three markets
        val i = position * 3
        // The page at position 1 binds market indices 3, 4 and 5. The page at position 0 binds
        // indices 0, 1 and 2.
        holder.binding.setMarketIndex1(i)
        holder.binding.setMarketIndex2(i + 1)
        holder.binding.setMarketIndex3(i + 2)
        holder.binding.setEventUiModel(currentEvent)
        holder.binding.setViewModel(viewModel)
        holder.binding.executePendingBindings()
        // Listeners are set again on every bind. A recycled page therefore picks up a callback
        // replaced through setOnOddClick.
        holder.bindClickListeners(onOddClick)
    }

    class PageViewHolder(val binding: ItemMatchListEventBetTypePageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindClickListeners(onClick: ((View, OddItemView) -> Unit)?) {
            binding.run {
                firstOddItem.setOnItemClickListener(onClick)
                thirdOddItem.setOnItemClickListener(onClick)
                secondOddItem.setOnItemClickListener(onClick)

                oddsA.firstOddView.setOnItemClickListener(onClick)
                oddsA.secondOddView.setOnItemClickListener(onClick)
                oddsB.firstOddView.setOnItemClickListener(onClick)
                oddsB.secondOddView.setOnItemClickListener(onClick)
            }
        }

    }

    fun bind(event: EventUiModel, viewModel: MatchListViewModel) {
        val oldPageCount = pageCount
        this.event = event
        this.viewModel = viewModel
        this.pageCount = calcPageCount(event)

        // A change in page count needs a full refresh. With the same count, each existing page is
        // rebound in place.
        if (oldPageCount != pageCount) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(0, itemCount)
        }
    }

    companion object {

        fun calcPageCount(event: EventUiModel): Int {
            val mainMarketsCount = event.markets?.mainMarketsMap?.size ?: 0
            val isPrimaryPlatform = isPrimaryPlatform(event)
            // A primary-platform event with 6 or more main markets gets 2 pages, covering indices
            // 0 to 5. One with 5 markets, or any event off a primary platform, gets 1 page. More
            // than 6 markets still gives 2 pages.
            return if (isPrimaryPlatform && mainMarketsCount >= 6) 2 else 1
        }

        private fun isSoccer(event: EventUiModel): Boolean {
            // Any exception thrown while reading or comparing the soccer string counts as not
            // soccer.
            return runCatching {
                event.sportName == App.context.getString(R.string.text_soccer)
            }.getOrDefault(false)
        }

        fun isPrimaryPlatform(event: EventUiModel): Boolean {
            // OB and FB use the same test: sportId 1, or a sport name equal to the soccer string.
            // Every other platform identifier returns false.
            return when (event.platformIdentifier) {
                PlatformIdentifier.OB -> {
                    event.sportId == 1 || isSoccer(event)
                }
                PlatformIdentifier.FB -> {
                    event.sportId == 1 || isSoccer(event)
                }
                else -> false
            }
        }
    }


}
