/*
 * Renders the recent-conversation list, one Friend per row, with avatar, name, time, unread badge,
 * mention or draft tip and swipe actions. Full refreshes go through updateWithDiffUtil, which
 * diffs a copy of the current data against the new list by userId and key fields, then swaps data
 * and dispatches the changes. Single updates go through findAndUpdateFriendItem, which passes a
 * payload so the payload convert rebinds the row and closes its swipe menu. Stable ids from userId
 * hashes keep row identity across both paths.
 */
package com.sk.weichat.fragment.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sk.weichat.bean.Friend
import com.sk.weichat.bean.message.ChatMessage
import com.sk.weichat.helper.AvatarHelper
import com.sk.weichat.util.HtmlUtils
import com.sk.weichat.util.TimeUtils
import com.sk.weichat.view.HeadView
import com.sk.weichat.view.SwipeMenuLayout
import com.bradetix.mtchat.R

class MessageListAdapter : BaseQuickAdapter<Friend, BaseViewHolder>(R.layout.row_nearly_message, ArrayList()) {

    init {
        addChildClickViewIds(
            R.id.ctlItemRoot,
            R.id.ivAvatar,
            R.id.ivReply,
            R.id.tvRead,
            R.id.tvMute,
            R.id.tvPin,
            R.id.tvDelete
        )
        // Ids come from getItemId, so RecyclerView tracks rows by conversation rather than by
        // position when DiffUtil moves them.
        setHasStableIds(true)
    }

    override fun convert(holder: BaseViewHolder, item: Friend) {
        val tvMessageTip = holder.getView<TextView>(R.id.tvMessageTip)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val ivAvatar = holder.getView<HeadView>(R.id.ivAvatar)

        AvatarHelper.getInstance().displayFriend(item, ivAvatar)

        val friendName = item.showName
        val timeString = TimeUtils.getFriendlyTimeDesc(item.timeSend)

        holder.setText(R.id.tvNickname, friendName)
            .setText(R.id.tvTime, timeString)

        val unReadNum = item.unReadNum
        val tvNumber = holder.getView<TextView>(R.id.tvNumber)
        if (unReadNum <= 0) {
            tvNumber.visibility = View.GONE
            holder.setText(R.id.tvRead, R.string.unread)
        } else {
            // The badge caps its text: 150 unread shows 99+ and 5 shows 5. Zero or a negative
            // count hides the badge and switches the tvRead label.
            tvNumber.text = if (unReadNum > 99) "99+" else unReadNum.toString()
            tvNumber.visibility = View.VISIBLE
            holder.setText(R.id.tvRead, R.string.status_read)
        }
        // The reply icon is hidden when nothing is unread, or for the conversation whose userId is
        // 1100.
        holder.setGone(R.id.ivReply, unReadNum <= 0 || item.userId == "1100")
        holder.setGone(R.id.ivNotPush, item.offlineNoPushMsg != 1)
        if (item.offlineNoPushMsg == 1) {
            holder.setText(R.id.tvMute, R.string.notice_conversation)
        } else {
            holder.setText(R.id.tvMute, R.string.mute_conversation)
        }

        // A topTime of zero gets the normal background and a pin action. Any other value gets the
        // pinned background and an unpin action.
        if (item.topTime == 0L) {
            holder.setText(R.id.tvPin, R.string.pined_conversation)
            holder.setBackgroundResource(R.id.llItemRoot, R.drawable.fy_list_selector_background_ripple)
        } else {
            holder.setBackgroundResource(R.id.llItemRoot, R.drawable.fy_list_selector_background_pin)
            holder.setText(R.id.tvPin, R.string.unpin_conversation)
        }

        // Mention tips apply only when roomFlag is non-zero. isAtMe 1 and 2 pick the two tip
        // texts, and any other value hides the tip.
        if (item.roomFlag != 0) {
            when (item.isAtMe) {
                1 -> {
                    tvMessageTip.text = "[有人@我]"
                    tvMessageTip.visibility = View.VISIBLE
                }
                2 -> {
                    tvMessageTip.text = "[@全体成员]"
                    tvMessageTip.visibility = View.VISIBLE
                }
                else -> tvMessageTip.visibility = View.GONE
            }
        } else {
            tvMessageTip.visibility = View.GONE
        }

        val (preview, isDraft) = buildSessionContentPreview(item)
        // This runs after the mention logic, so a draft label replaces any mention tip in the same
        // view.
        if (isDraft) {
            val str = context.getString(R.string.draft)
            tvMessageTip.text = str
            tvMessageTip.visibility = View.VISIBLE
        }
        tvContent.text = preview
    }

    override fun convert(holder: BaseViewHolder, item: Friend, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // With a non-empty payload, the row is fully rebound from item and its swipe menu is
        // closed via quickClose.
        if (payloads.isNotEmpty()) {
            convert(holder, item)
            holder.getView<SwipeMenuLayout>(R.id.smlRoot).quickClose()
        }
    }

    private fun buildSessionContentPreview(item: Friend): Pair<CharSequence, Boolean> {
        var content = item.content ?: ""
        val showView: CharSequence
        val draft: Boolean
        // 类型1的会话内容可能带有草稿标识
        if (item.type == 1) {
            draft =  if (content.startsWith("&8824")) {
                // 将标识删除
                content = content.replaceFirst("&8824".toRegex(), "")
                true
            } else {
                false
            }
            showView = HtmlUtils.addSmileysToMessage(content, false)
        }else {
            draft = false
            // Types 150, 151, 152 and 154 show ChatMessage's short summary instead of the raw
            // content with smileys.
            showView = when (item.type) {
                150, 151, 152, 154 ->
                    ChatMessage.getSimpleContent(context, item.type, content)
                else -> HtmlUtils.addSmileysToMessage(content, false)
            }
        }
        return showView to draft
    }

    fun applyDiffResult(newData: List<Friend>, diffResult: DiffUtil.DiffResult) {
        // data must hold the new list before dispatch, because the dispatched notifications
        // trigger binds that read data at the new positions.
        data.clear()
        data.addAll(newData)
        diffResult.dispatchUpdatesTo(this)
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * 推送单条会话变更，找到相同 userId 的条目并替换。
     */
    fun findAndUpdateFriendItem(newItem: Friend?): Boolean {
        if (newItem == null) return false
        var needToUpdateItem: Friend? = null
        // The first entry with the same userId wins. If none matches, nothing is inserted and the
        // method returns false.
        for (oldItem in data) {
            if (oldItem.userId == newItem.userId) {
                needToUpdateItem = oldItem
                break
            }
        }
        val changedIndex = if (needToUpdateItem != null) {
            val index = data.indexOf(needToUpdateItem)
            data[index] = newItem
            // Passing newItem as a payload routes the rebind through the payload convert, which
            // also closes the swipe menu.
            notifyItemChanged(index, newItem)
            index
        } else {
            -1
        }
        return changedIndex > -1
    }

    override fun getItemId(position: Int): Long {
        // Positions at or beyond data.size fall back to the base implementation's id.
        return if (position < data.size) {
            data[position].userId.hashCode().toLong()
        } else {
            super.getItemId(position)
        }
    }

    fun updateWithDiffUtil(newData: List<Friend>) {
        // The copy freezes the old contents, so clearing and refilling data cannot alter the list
        // the diff compared against.
        val oldData = ArrayList(data)
        val diffResult = computeFriendListDiff(oldData, newData)
        applyDiffResult(newData, diffResult)
    }


    class FriendDiffCallback(
        private val oldList: List<Friend>,
        private val newList: List<Friend>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].userId == newList[newItemPosition].userId
        }

        /**
         * Any listed field that differs makes DiffUtil report a change for the row. Fields left
         * out of this comparison do not trigger a rebind on their own.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // 比较关键字段是否变化
            return oldItem.content == newItem.content &&
                    oldItem.type == newItem.type &&
                    oldItem.unReadNum == newItem.unReadNum &&
                    oldItem.timeSend == newItem.timeSend &&
                    oldItem.topTime == newItem.topTime &&
                    oldItem.isAtMe == newItem.isAtMe &&
                    oldItem.nickName == newItem.nickName &&
                    oldItem.remarkName == newItem.remarkName &&
                    // 检查会话屏蔽状态是否变化
                    oldItem.offlineNoPushMsg == newItem.offlineNoPushMsg &&
                    // 检查群组标记是否变化
                    oldItem.roomFlag == newItem.roomFlag
        }

        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size
    }

    companion object {
        /**
         * 计算会话列表差异。
         */
        fun computeFriendListDiff(
            oldList: List<Friend>,
            newList: List<Friend>,
        ): DiffUtil.DiffResult {
            // calculateDiff runs on the calling thread, so a long list costs time on whatever
            // thread calls this.
            return DiffUtil.calculateDiff(FriendDiffCallback(oldList, newList))
        }
    }
}
