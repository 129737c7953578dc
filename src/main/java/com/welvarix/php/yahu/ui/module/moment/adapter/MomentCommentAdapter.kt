/*
 * Binds each comment row of a moment's comment list, with load-more paging, and colours the row
 * for the chosen mode. It wires avatar, like, content and long-press actions. Every action that
 * needs a signed-in user first passes fragment.checkLogin(true), and the result goes to the
 * OnCommentItemViewClickListener set through setOnCommentItemClickListener; this class does not
 * handle it. A comment with a beUserId is drawn as a reply with two clickable spans, and any other
 * comment as plain text with one click listener. The payload form of convert refreshes only the
 * like count and its selected state.
 */
package com.welvarix.php.yahu.ui.module.moment.adapter

import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.module.moment.callback.OnCommentItemViewClickListener
import com.welvarix.php.yahu.ui.module.moment.model.MomentCommentModel
import com.welvarix.php.yahu.ui.module.moment.view.MomentCommentClickableSpan
import com.welvarix.php.yahu.ui.module.moment.view.MomentCommentReportClickableSpan
import com.welvarix.php.yahu.ui.module.moment.view.MomentLinkMovementClickMethod
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R

class MomentCommentAdapter(
    val lightMode: Boolean = true,
    val fragment: BaseFragment<*, *>
) :
    BaseQuickAdapter<MomentCommentModel, BaseViewHolder>(R.layout.moment_item_comment_list),
    LoadMoreModule {

    /**
     * Null until setOnCommentItemClickListener is called. Every use goes through a safe call, so
     * taps do nothing until a listener is set.
     */
    private var commentItemClickListener: OnCommentItemViewClickListener? = null

    override fun convert(holder: BaseViewHolder, item: MomentCommentModel) {
        if (!lightMode) {
            holder.itemView.setBackgroundColor(UiUtils.getColorById(R.color.color_242a3f))
            holder.setBackgroundResource(R.id.item_top_info_ll, R.drawable.rect_242a3f_topline_bg)
                .setTextColor(R.id.tv_nickname, UiUtils.getColorById(R.color.white))
                .setTextColor(R.id.tv_content, UiUtils.getColorById(R.color.white))
        } else {
            holder.itemView.setBackgroundColor(UiUtils.getColorById(R.color.color_242a3f))
            holder.setBackgroundResource(R.id.item_top_info_ll, R.drawable.rect_242a3f_topline_bg)
        }
        // Avatar taps open the "/moment/minePage" route with the author's userName and userId, but
        // only when checkLogin(true) returns true.
        holder.getView<SimpleDraweeView>(R.id.iv_avatar).apply {
            setImageURI(item.avatarImg)
            setOnClickListener {
                if (fragment.checkLogin(true)) {
                    ARouter.getInstance().build("/moment/minePage")
                        .withString("userName", item.userName)
                        .withString("userId", item.userId)
                        .navigation()
                }
            }
        }

        holder.getView<TextView>(R.id.tv_like).apply {
            isSelected = item.isLike
            setOnClickListener {
                if (fragment.checkLogin(true)) {
                    // The requested state is the inverse of the current selection. The view is not
                    // toggled here, so the listener must update the item and refresh the row, for
                    // example through the payload convert below, before the change shows.
                    val isLike = !it.isSelected
                    commentItemClickListener?.onCommentLikeChanged(holder.adapterPosition, isLike, item)
                }
            }
        }

        // A null userLevel is shown as "V0", and level 3 is shown as "V3".
        holder.setText(R.id.tv_nickname, item.nickName)
            .setText(R.id.tv_vip_level, String.format("V%d", item.userLevel ?: 0))
            .setText(R.id.tv_time, item.showTime)
            .setText(R.id.tv_like, item.likeCount.toString())
        holder.getView<TextView>(R.id.tv_content).apply {
            // An empty or null beUserId means a top-level comment shown as plain text. Otherwise
            // the row is a reply to beNickName.
            if (TextUtils.isEmpty(item.beUserId)) {
                text = item.contentText
                setOnClickListener {
                    // Tapping plain content passes the comment author (userId, nickName) to
                    // onUserNameClick, unless beUserId equals the repository's momentUserId.
                    if (item.beUserId != MomentRepository.getInstance().momentUserId) {
                        commentItemClickListener?.onUserNameClick(item.userId, item.nickName)
                    }
                }
            } else {
                // Rows are recycled, so any click listener left over from a plain-text bind is
                // cleared here and taps are left to the spans.
                setOnClickListener(null)
                // The spans below only get taps when the TextView has a movement method that
                // passes clicks on to ClickableSpan objects.
                movementMethod =
                    MomentLinkMovementClickMethod.getInstance()
                // Tapping the @name opens a report for this comment when the replied-to user is
                // momentUserId. Otherwise it passes the replied-to user to onUserNameClick.
                val clickSpan: MomentCommentClickableSpan =
                    object : MomentCommentClickableSpan() {
                        override fun onClick(widget: View) {
                            if (fragment.checkLogin(true)) {
                                if (item.beUserId == MomentRepository.getInstance()
                                        .momentUserId
                                ) {
                                    commentItemClickListener?.onCommentItemReportClick(
                                        item.commentId,
                                        item.contentText
                                    )
                                } else {
                                    commentItemClickListener?.onUserNameClick(item.beUserId, item.beNickName)
                                }
                            }

                        }

                    }
                // Tapping the reply body passes the comment author to onUserNameClick, unless the
                // replied-to user is momentUserId. The body is also painted in the mode colour
                // with no underline.
                val reportSpan: MomentCommentReportClickableSpan =
                    object : MomentCommentReportClickableSpan() {
                        override fun onClick(widget: View) {
                            if (fragment.checkLogin(true)) {
                                if (item.beUserId != MomentRepository.getInstance()
                                        .momentUserId
                                ) {
                                    commentItemClickListener?.onUserNameClick(item.userId, item.nickName)
                                }
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = if (lightMode){UiUtils.getColorById(R.color.color_e1e9ff)} else {UiUtils.getColorById(R.color.white)}
                            ds.isUnderlineText = false
                        }
                    }
                // SpanUtils applies each setter to the segment appended just before it. So the
                // label gets only a colour, the @name gets clickSpan and the body gets reportSpan.
                // For beNickName "Ann" and content "hi", the text reads 回复@Ann hi.
                text = SpanUtils().append("回复").setForegroundColor(UiUtils.getColorById(if (lightMode){R.color.color_e1e9ff} else {R.color.white}))
                        .append("@${item.beNickName}").setClickSpan(clickSpan).append(" ${item.contentText}").setClickSpan(reportSpan)
                    .create()
            }
            // A long press opens a report for any comment whose author is not momentUserId and
            // consumes the event. On the user's own comments it returns false, so the press is not
            // consumed.
            setOnLongClickListener {
                if (item.userId != MomentRepository.getInstance().momentUserId) {
                    commentItemClickListener?.onCommentItemReportClick(
                        item.commentId,
                        item.contentText
                    )
                    true
                } else
                    false
            }
        }
    }

    /**
     * Used for partial updates with payloads. Only the like count and its selected state are
     * rebound, and the rest of the row keeps the views and listeners bound earlier.
     */
    override fun convert(holder: BaseViewHolder, item: MomentCommentModel, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setText(R.id.tv_like, item.likeCount.toString())
            .getView<TextView>(R.id.tv_like).apply {
                isSelected = item.isLike
            }
    }

    /**
     * Replacing or clearing the listener also affects rows already bound, since their click
     * lambdas read this field when tapped.
     */
    fun setOnCommentItemClickListener(listener: OnCommentItemViewClickListener?) {
        commentItemClickListener = listener
    }
}
