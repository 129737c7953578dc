/*
 * Shows the options of a vote, each with a title, a percentage text and a progress bar, and tracks
 * which options are picked. The host sets voteCount and voteType before binding. While voteCount
 * is zero the percentages are hidden and default colours are used; once it is positive, the option
 * the user voted for gets a highlighted bar and percentage, and the other options get a different
 * title colour. selectItem keeps a single choice when voteType is "0" and toggles freely
 * otherwise, then redraws the whole list.
 */
package com.welvarix.php.yahu.ui.module.moment.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteItemBean
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.php.yahu.utils.getDrawableById
import com.welvarix.yahu.R

class MomentVoteItemAdapter : BaseQuickAdapter<VoteItemBean, BaseViewHolder>(
    R.layout.item_moment_vote_items
) {
    /**
     * Index of the one selected option in single-choice mode, or -1 when none is selected.
     */
    private var selectedPosition = -1
    private var voteType = "0"
    private var voteCount = 0

    override fun convert(holder: BaseViewHolder, item: VoteItemBean) {
        // A value such as "35%" becomes 35 for the bar; text that is not a whole number after
        // removing the sign makes toInt throw.
        val percent = item.pollPercent.replace("%", "").toInt()
        val voted = item.userVoted == "Y"
        var titleColor = R.color.color_e55c5c
        var letterPercentColor = R.color.color_8f97a7
        var progressDrawable = R.drawable.moment_vote_progress_type0
        if (voteCount > 0) {
            // Highlighting needs both votes on the option and the user's own vote; with pollNumber
            // 0 and userVoted "Y", only the title colour changes.
            if (item.pollNumber > 0 && voted) {
                letterPercentColor = R.color.color_e55c5c
                progressDrawable = R.drawable.moment_vote_progress_type1
            }else{
                titleColor = R.color.color_e1e9ff
            }
        }
        holder.setText(R.id.item_title_tv, item.itemTitle)
            .setText(R.id.item_percent_tv, item.pollPercent)
            .setTextColor(R.id.item_title_tv, getColorRes(titleColor))
            .setTextColor(R.id.item_percent_tv, getColorRes(letterPercentColor))
            .setGone(R.id.item_percent_tv, voteCount<=0)
        val progressBar = holder.getView<ProgressBar>(R.id.item_progress)
        progressBar.progress = percent
        progressBar.progressDrawable = getDrawableById(progressDrawable)
        holder.setBackgroundResource(
            R.id.item_root_cl, if (item.isSelected) R.drawable.srect_50dp_eecb9a_bg else 0
        )
    }

    fun setVoteCount(count: Int) {
        this.voteCount = count
    }

    fun setVoteType(type: String) {
        voteType = type
    }

    fun selectItem(position: Int) {
        if (voteType == "0") {
            // Tapping the selected option again clears it; tapping another one deselects the
            // previous option first, so at most one stays selected.
            if (selectedPosition == position) {
                getItem(position).isSelected = false
                selectedPosition = -1
            } else {
                if (selectedPosition != -1) {
                    getItem(selectedPosition).isSelected = false
                }
                getItem(position).isSelected = true
                selectedPosition = position
            }
        } else {
            // Any other voteType toggles each option on its own, so several can be selected at
            // once.
            val item = getItem(position)
            getItem(position).isSelected = !item.isSelected
        }
        notifyDataSetChanged()
    }
}
