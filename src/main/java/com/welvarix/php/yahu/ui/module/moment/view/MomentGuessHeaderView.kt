/*
 * Inflates the guess header layout into itself and fills it from one MomentHomeListBean through
 * bind; setCommentCount can later update the count alone. Vote clicks from the vote view pass
 * through listener, which setOnGuessViewClickListener sets or clears with null.
 */
package com.welvarix.php.yahu.ui.module.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentHomeListBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.utils.loadHtmlFitWidth
import com.welvarix.yahu.databinding.LayoutMomentGuessHeaderViewBinding

/**
 * Header of the daily guess page: the guess picture, its detail text, the guess vote (its first
 * vote theme) and the comment count. A vote commit goes to the listener.
 */
class MomentGuessHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the layout becomes this FrameLayout's child.
     */
    private val binding = LayoutMomentGuessHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: OnMomentGuessHeaderViewClickListener? = null

    init {
        // Read at click time, so a listener set later still applies; with none set, the commit is
        // dropped.
        binding.guessVoteView.onVoteClickListener = { bean, ids -> listener?.onVoteCommit(bean, ids) }
    }

    fun bind(bean: MomentHomeListBean?) {
        // A null bean leaves every view as it was.
        bean ?: return
        binding.guessTopSdv.setImageURI(bean.imgUrl)
        loadHtmlFitWidth(binding.guessTeamDetailWv, bean.content)
        // A null or empty voteThemes list passes null to bindVote.
        binding.guessVoteView.bindVote(true, bean.voteThemes?.firstOrNull())
        setCommentCount(bean.commentCount)
    }

    fun setCommentCount(count: Int) {
        // A count of 12 shows 所有评论（12）.
        binding.commentCountTv.text = "所有评论（${count}）"
    }

    fun setOnGuessViewClickListener(listener: OnMomentGuessHeaderViewClickListener?) {
        this.listener = listener
    }

    interface OnMomentGuessHeaderViewClickListener {
        fun onVoteCommit(bean: VoteThemeBean, shopIds: ArrayList<String>?)
    }
}
