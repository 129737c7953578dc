/*
 * Binds a paged list of entries that each pair a comment with the post it refers to: the
 * commenter's avatar, nickname and level, the post author and content, the comment text and an
 * image. The constructor's type decides whose identity is shown: 1 takes the avatar and nickname
 * from the local account and repository, any other value takes them from the item. LoadMoreModule
 * adds the base adapter's load-more support for paging.
 */
package com.welvarix.php.yahu.ui.module.moment.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.ui.module.moment.model.MomentMyOperateModel
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.php.yahu.ui.utils.getStringRes
import com.welvarix.yahu.R

class MyOperateAdapter(private val type: Int) : BaseQuickAdapter<MomentMyOperateModel, BaseViewHolder>(
    R.layout.moment_item_my_operate
), LoadMoreModule {

    val accountRepository by lazy { AccountRepository.getInstance() }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MomentMyOperateModel) {
        val ivAvatar = holder.getView<SimpleDraweeView>(R.id.iv_avatar)
        val tvNickName = holder.getView<TextView>(R.id.tv_nickname)
        val tvReply = holder.getView<View>(R.id.tv_reply)

        // A null userLevel shows as "V0"; a level of 3 shows as "V3".
        val vipLevelText = String.format("V%d", item.userLevel ?: 0)
        holder.setText(R.id.tv_vip_level, vipLevelText)

        if (type == 1) {
            ivAvatar.setImageURI(MomentRepository.getInstance().getLocalHeadIconUrl())
            tvNickName.text = accountRepository.getNickname()
        } else {
            ivAvatar.setImageURI(item.avatarImg)
            tvNickName.text = item.nickName
        }

        val tvDynamicNick = holder.getView<TextView>(R.id.tv_dynamic_nick)
        val tvDynamicContent = holder.getView<TextView>(R.id.tv_dynamic_content)
        // For a deleted post the "@nickname" line is hidden and a fixed notice replaces the post
        // content.
        if (item.isDelete) {
            tvDynamicNick.visibility = View.GONE
            tvDynamicContent.text = R.string.sorry_post_deleted.getStringRes()
        } else {
            tvDynamicNick.visibility = View.VISIBLE
            tvDynamicNick.text = "@" + item.beNickName
            tvDynamicContent.text = item.content
        }

        // The comment is followed by "@" and the target nickname in a second colour, but only when
        // that name is non-blank; a null or blank name adds nothing.
        val spanUtils = SpanUtils().append(item.comment.toString())
        item.beNickName?.let {
            if (it.isNotBlank()) {
                spanUtils.append("@" + item.beNickName)
                    .setForegroundColor(getColorRes(R.color.color_5d94e8))
            }
        }

        holder.setText(R.id.tv_time, item.showTime)
            .setText(R.id.tv_comment, spanUtils.create())

        val ivDynamicImg = holder.getView<SimpleDraweeView>(R.id.iv_dynamic_img)
        // A post image is shown when imgUrl is set. Without one, type 1 loads the local head icon
        // without changing visibility, while other types load the item avatar and hide the view
        // when that avatar is empty.
        if (!TextUtils.isEmpty(item.imgUrl)) {
            holder.setGone(R.id.iv_dynamic_img, false)
            ivDynamicImg.setImageURI(item.imgUrl)
        } else {
            if (type == 1) {
                ivDynamicImg.setImageURI(MomentRepository.getInstance().getLocalHeadIconUrl())
            } else {
                holder.setGone(R.id.iv_dynamic_img, TextUtils.isEmpty(item.avatarImg))
                ivDynamicImg.setImageURI(item.avatarImg)
            }
        }
    }
}
