/*
 * Shows a summary of the vote attached to a moment being published. setVoteData stores the model
 * and fills the image, title and type label. Taps on the edit button invoke
 * onVoteEditClickListener.
 */
package com.welvarix.php.yahu.ui.module.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteTheme
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.LayoutMomentPublishVoteBinding

class MomentPublishVoteView @JvmOverloads constructor(
    context: Context,
    val attr: AttributeSet? = null,
    val defStyleArr: Int = 0
) : FrameLayout(context, attr, defStyleArr) {

    private val binding = LayoutMomentPublishVoteBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only setVoteData changes this. Passing null clears the model but leaves the previously shown
     * views as they were.
     */
    var voteModel: VoteTheme? = null
        private set

    var onVoteEditClickListener: (() -> Unit)? = null

    init {
        // The callback is looked up at tap time, so it can be assigned after construction, and
        // nothing happens while it is null.
        setTriggerClickListeners({
            onVoteEditClickListener?.invoke()
        }, binding.voteEditTv)
    }

    fun setVoteData(vote: VoteTheme?) {
        voteModel = vote
        vote?.let {
            binding.apply {
                voteImgSdv.setActualImageResource(R.drawable.moment_img_vote_game)
                voteTitleTv.text = it.voteTitle
                // A voteType of "0" shows the single-choice label. Any other value shows the
                // at-least-two-options label.
                voteCountTv.text = if (it.voteType == "0") "单选" else "最少2项"
            }
        }
    }
}
