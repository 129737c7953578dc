/*
 * Binds sorted friend entries into contact rows, showing a letter header only on the first row of
 * each initial-letter group. convert asks getSectionFromPosition for the row's initial as a
 * character code, then asks getPositionFromSection for the first index with that initial; when the
 * two match, the row opens its group. Device entries get a special avatar in a plain ImageView,
 * while others load into the HeadView. Taps on the avatar reach the child-click listener.
 */
package com.sk.weichat.fragment.contact

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sk.weichat.bean.Friend
import com.sk.weichat.helper.AvatarHelper
import com.sk.weichat.sortlist.BaseSortModel
import com.sk.weichat.view.HeadView
import com.bradetix.mtchat.R
import java.util.Locale

class ContactListAdapter
    : BaseQuickAdapter<BaseSortModel<Friend>, BaseViewHolder>(R.layout.item_contact_friend, ArrayList()) {

    init {
        addChildClickViewIds(R.id.ivAvatar)
    }

    override fun convert(holder: BaseViewHolder, item: BaseSortModel<Friend>) {
        val position = getItemPosition(item)
        val friend = item.bean

        // 根据position获取首字母作为目录catalog
        val catalogView = holder.getView<TextView>(R.id.tvCategoryTitle)
        // 如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现
        val section = getSectionFromPosition(position)
        // Example with initials A, A, B: rows 0 and 2 equal their group's first index and show a
        // header, while row 1 gets 0 and hides it. The divider line is hidden whenever the header
        // shows.
        if (getPositionFromSection(section) == position) {
            catalogView.visibility = View.VISIBLE
            holder.setGone(R.id.viewFriendLine, true)
            catalogView.text = item.firstLetter
        } else {
            catalogView.visibility = View.GONE
            holder.setGone(R.id.viewFriendLine, false)
        }

        // 获取头像控件
        val ivHead = holder.getView<HeadView>(R.id.ivAvatar)
        val ivDevices = holder.getView<ImageView>(R.id.ivDevices)
        if (friend.isDevice == 1) {
            ivHead.visibility = View.GONE
            ivDevices.visibility = View.VISIBLE
            AvatarHelper.getInstance().handlerSpecialAvatar(friend.userId, ivDevices)
        } else {
            ivHead.visibility = View.VISIBLE
            ivDevices.visibility = View.GONE
            AvatarHelper.getInstance().displayUserId(friend.userId, ivHead, friend.showName, true)
        }
        holder.setText(R.id.tvNickname, friend.showName)
    }

    fun getPositionFromSection(section: Int): Int {
        // Linear scan, so every bind costs O(n). Returns the first matching index, or -1 when no
        // item starts with that code.
        for (i in 0 until itemCount) {
            val sortStr = data[i].firstLetter.uppercase(Locale.getDefault())
            if (sortStr[0].code == section) {
                return i
            }
        }
        return -1
    }

    fun getSectionFromPosition(position: Int): Int {
        return data[position].firstLetter[0].code
    }
}
