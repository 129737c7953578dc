/*
 * Lists users with an avatar, a nickname and a follow button whose text, color and selected state
 * all come from isAlreadyFollow. A tap on the button reports the wanted action and the row's
 * current position through OnFollowDoneListener. The adapter never changes the model itself, so a
 * row shows the new state only after the caller updates the item and rebinds it. Load-more support
 * comes from LoadMoreModule.
 */
package com.welvarix.php.yahu.ui.module.moment.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.ui.module.moment.model.MomentFollowFansModel
import com.welvarix.yahu.R

/**
 * Description: 关注、粉丝等适配器
 */
class FollowFansAdapter : BaseQuickAdapter<MomentFollowFansModel, BaseViewHolder>(
    R.layout.moment_item_follow_fans
), LoadMoreModule {

    private var onFollowDoneListener: OnFollowDoneListener? = null

    fun setOnFollowDoneListener(onFollowDoneListener: OnFollowDoneListener?) {
        this.onFollowDoneListener = onFollowDoneListener
    }

    override fun convert(holder: BaseViewHolder, item: MomentFollowFansModel) {
        holder.getView<SimpleDraweeView>(R.id.iv_avatar).setImageURI(item.avatarImg)
        holder.setText(R.id.tv_nickname, item.nickName)
        // Followed rows get color_ffc964 with the followed text, and all other rows get
        // color_644212 with the add text.
        holder.setTextColor(
            R.id.item_follow_status_tv,
            if (item.isAlreadyFollow) ContextCompat.getColor(
                context, R.color.color_ffc964
            ) else ContextCompat.getColor(context, R.color.color_644212)
        )
        val followTv = holder.getView<TextView>(R.id.item_follow_status_tv)
        followTv.text =
            if (item.isAlreadyFollow) followTv.context.getString(R.string.followed_already) else followTv.context.getString(
                R.string.add_guan
            )
        // The click handler reads this flag rather than the item, so a row reports the action that
        // matches what it currently shows.
        followTv.isSelected = item.isAlreadyFollow

        // Clicking a followed row reports isFollow false (unfollow), otherwise true. The position
        // reported is the holder's current position at click time.
        followTv.setOnClickListener {
            val clickPos = holder.adapterPosition
            // A tap on a row that is being removed or not yet laid out has no position and is
            // ignored.
            if (clickPos == RecyclerView.NO_POSITION) return@setOnClickListener
            if (followTv.isSelected) {
                onFollowDoneListener?.onFollowDone(false, clickPos, item)
            } else {
                onFollowDoneListener?.onFollowDone(true, clickPos, item)
            }
        }
    }

    fun interface OnFollowDoneListener {

        /**
         * 关注操作完成
         * @param isFollow 是否是关注
         * @param pos 索引
         * @param item 数据实体类
         */
        fun onFollowDone(isFollow: Boolean, pos: Int, item: MomentFollowFansModel)
    }
}
