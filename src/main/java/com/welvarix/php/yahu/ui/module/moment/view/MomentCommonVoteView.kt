/*
 * Renders a vote or guess poll from a VoteThemeBean as a title, participant count, pick type,
 * deadline, status line and a list of options. bindVote works out three flags: whether the
 * deadline has passed, whether the user already voted, and whether there are more than two
 * options. Those flags drive the texts, the colors and updateVisibility. When there are more than
 * two options and the bean is not expanded, only the first two are listed until the expand icon is
 * tapped. The submit button gathers the adapter's selected item ids, enforces at least two on
 * multi-pick polls and hands them to onVoteClickListener.
 */
package com.welvarix.php.yahu.ui.module.moment.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteItemBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.module.moment.adapter.MomentVoteItemAdapter
import com.blankj.utilcode.util.TimeUtils
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.LayoutMomentCommonVoteBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class MomentCommonVoteView @JvmOverloads constructor(
    context: Context, val attr: AttributeSet? = null, val defStyleArr: Int = 0
) : FrameLayout(context, attr, defStyleArr) {

    private val binding =
        LayoutMomentCommonVoteBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Replaced on every bindVote; the expand click and the submit click read this field, not the
     * adapter created in their own bind.
     */
    private var voteAdapter: MomentVoteItemAdapter? = null
    /**
     * Called with the bound bean and the ids of the selected items, only after the multi-pick
     * minimum check passes.
     */
    var onVoteClickListener: ((voteBean: VoteThemeBean, selectedIds: ArrayList<String>) -> Unit)? =
        null

    init {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // A 12dp transparent divider only adds spacing between option rows.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context).sizeResId(R.dimen.dp_12)
                    .colorResId(R.color.transparent)
                    .build()
            )
        }
    }

    /**
     * Collapsed polls hide the status group, button and status text. Otherwise an ended poll shows
     * only the status text. An open poll shows the button if the user has not voted, or the status
     * text if they have.
     */
    private fun updateVisibility(
        hasMoreThanTwo: Boolean, voteBean: VoteThemeBean, isVoteEnd: Boolean, isCurrentVoted: Boolean
    ) {
        if (hasMoreThanTwo && !voteBean.isExpand) {
            binding.voteStateGroup.visibility = View.GONE
            binding.btnChange.visibility = View.GONE
            binding.voteStateTextView.visibility = View.GONE
            return
        }

        binding.voteStateGroup.visibility = View.VISIBLE
        if (isVoteEnd) {
            binding.btnChange.visibility = View.GONE
            binding.voteStateTextView.visibility = View.VISIBLE
        } else {
            binding.btnChange.visibility = if (isCurrentVoted) View.GONE else View.VISIBLE
            binding.voteStateTextView.visibility = if (isCurrentVoted) View.VISIBLE else View.GONE
        }
    }


    @SuppressLint("SetTextI18n")
    fun bindVote(isGuess: Boolean, voteBean: VoteThemeBean?) {
        // A null bean leaves whatever was bound before on screen.
        voteBean ?: return
        val currentCount = voteBean.userNumber
        binding.voteTitle.text = voteBean.voteTitle
        binding.countNum.text = "${currentCount}人参与"
        // Only voteType "0" is single pick; every other value, null included, is treated as
        // multi-pick needing at least two selections.
        val isSinglePick = voteBean.voteType == "0"
        val pickTypeStr = if (isSinglePick) "单选" else "最少2项"
        binding.voteTypeTextView.text = "${if (isGuess) "竞猜" else "投票"}类型：${pickTypeStr}"

        val nowDate = TimeUtils.getNowDate()
        val nowDateStr = TimeUtils.date2String(nowDate, "yyyy-MM-dd HH:mm")
        val endTimeStamp = TimeUtils.string2Date(voteBean.endTime, "yyyy-MM-dd HH:mm")
        // With unit 1000 the span is endTime minus now in seconds; an end 90 seconds ahead gives
        // 90, open, while a span of 0 or below means the poll has ended.
        val timeSpan = TimeUtils.getTimeSpan(endTimeStamp, nowDate, 1000)
        val isVoteEnd = timeSpan <= 0
        GLogger.logDebugTag("YL", "nowDate - $nowDateStr timeSpan - $timeSpan")

        // A null option list counts as not more than two, so nothing collapses.
        val hasMoreThanTwo = voteBean.itemVOS?.size?.let { it > 2 } ?: false

        val isCurrentVoted = voteBean.userVoted == "Y"
        // The loop keeps the last option flagged "Y", so when several are picked the guess status
        // names only the last one.
        var selectResultStr = ""
        voteBean.itemVOS?.forEach {
            if (it.userVoted == "Y") {
                selectResultStr = it.itemTitle
            }
        }

        // An ended poll shows the ended text whether or not the user voted.
        if (isVoteEnd) {
            binding.voteStateTextView.apply {
                text = "${if (isGuess) "竞猜" else "投票"}已结束"
                setTextColor(getColorRes(R.color.color_ee504c))
            }
        } else {
            binding.voteStateTextView.apply {
                text = when {
                    isGuess -> {
                        if (isCurrentVoted) "已竞猜：$selectResultStr" else "未竞猜"
                    }

                    else -> {
                        if (isCurrentVoted) "已投票" else "进行中"
                    }
                }
                val statusColorRes = when {
                    isGuess -> {
                        if (isCurrentVoted) {
                            R.color.color_e55c5c
                        } else {
                            R.color.color_52a46e
                        }
                    }

                    else -> {
                        if (isCurrentVoted) R.color.color_999999 else R.color.color_52a46e
                    }
                }
                setTextColor(getColorRes(statusColorRes))
            }
        }

        binding.voteDeadlineTv.text =
            "${if (isGuess) "竞猜" else "投票"}截止时间：${voteBean.endTime}"
        binding.btnChange.isEnabled = !isCurrentVoted
        updateVisibility(hasMoreThanTwo, voteBean, isVoteEnd, isCurrentVoted)

        binding.recyclerView.apply {
            // Taps are ignored once the user has voted or the poll has ended; otherwise the tapped
            // position goes to selectItem.
            voteAdapter = MomentVoteItemAdapter().apply {
                setOnItemClickListener { adapter, view, position ->
                    if (voteBean.userVoted == "Y" || isVoteEnd) {
                        return@setOnItemClickListener
                    }
                    val item = adapter.getItem(position) as VoteItemBean
                    (adapter as MomentVoteItemAdapter).selectItem(position)
                }
            }
            adapter = voteAdapter
        }
        binding.expandIcon.apply {
            visibility = if (hasMoreThanTwo && !voteBean.isExpand) View.VISIBLE else View.GONE
            setOnClickListener {
                // The flag is written on the bean itself, so binding the same bean again keeps it
                // expanded.
                voteBean.isExpand = true
                voteAdapter?.replaceData(voteBean.itemVOS as ArrayList<VoteItemBean>)
                updateVisibility(hasMoreThanTwo, voteBean, isVoteEnd, isCurrentVoted)
                binding.expandIcon.visibility = View.GONE
            }
        }

        voteAdapter?.apply {
            setVoteCount(voteBean.userNumber)
            setVoteType(voteBean.voteType)
            // A new list of at most the first two options, used only while collapsed; otherwise
            // the full itemVOS is set.
            val firstTwoItems = ArrayList(voteBean.itemVOS.orEmpty().take(2))
            setList(if (hasMoreThanTwo && !voteBean.isExpand) firstTwoItems else voteBean.itemVOS)
        }

        // Selections are read from the adapter at tap time. For example, a multi-pick poll with
        // one option selected shows a toast and skips the listener.
        setTriggerClickListeners({
            voteAdapter?.run {
                val selectIds = arrayListOf<String>()
                data.forEach {
                    if (it.isSelected) {
                        selectIds.add(it.id)
                    }
                }
                if (!isSinglePick && selectIds.size < 2) {
                    ToastUtils.showShort("最少选择两项")
                    return@setTriggerClickListeners
                }
                onVoteClickListener?.invoke(voteBean, selectIds)
            }
        }, binding.btnChange)
    }

    fun setCustomBackground(@DrawableRes background: Int) {
        binding.container.setBackgroundResource(background)
    }

}
