/*
 * Binds one collected PublicMessage row: avatar, nickname, friendly time, optional text, then at
 * most one media area chosen by itemType. Because holders are recycled, convert first hides the
 * body, expand link, image, voice view and video frame, then re-shows only what the current item
 * needs. Clicks on the ids registered in init reach the adapter's child-click and child-long-click
 * listeners, which are set outside this class.
 */
package com.sk.weichat.ui.me.collection

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sk.weichat.audio_x.VoiceAnimView
import com.sk.weichat.audio_x.VoicePlayer
import com.sk.weichat.bean.circle.PublicMessage
import com.sk.weichat.db.dao.FriendDao
import com.sk.weichat.helper.AvatarHelper
import com.sk.weichat.helper.ImageLoadHelper
import com.sk.weichat.jcvideoplayer.JVCideoPlayerStandardSecond
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.util.TimeUtils
import com.sk.weichat.util.UploadCacheUtils
import com.sk.weichat.util.filter.EmojiInputFilter
import com.sk.weichat.util.link.HttpTextView
import com.sk.weichat.view.HeadView
import com.bradetix.mtchat.R

class CollectMessageRvAdapter : BaseQuickAdapter<PublicMessage, BaseViewHolder>(R.layout.item_collect_message) {

    init {
        // convert later calls setOnClickListener on voiceAnimView, replacing the adapter's
        // listener on that view with one that plays the voice directly.
        addChildClickViewIds(R.id.ivAvatar, R.id.tvDelete, R.id.tvOpen, R.id.ivSingle, R.id.voiceAnimView)
        addChildLongClickViewIds(R.id.tvBody)
    }

    override fun convert(holder: BaseViewHolder, item: PublicMessage) {
        // 头像
        AvatarHelper.getInstance().displayUserId(item.userId, holder.getView<View>(R.id.ivAvatar) as HeadView, true)
        // Resetting every optional view first keeps a recycled holder from showing the previous
        // item's media.
        holder.setGone(R.id.tvBody, true)
        holder.setGone(R.id.tvOpen, true)
        holder.setGone(R.id.ivSingle, true)
        holder.setGone(R.id.voiceAnimView, true)
        holder.setGone(R.id.flVideo, true)

        // 昵称
        val loginUserId = UserStorage.storage.userId
        // Own messages use the stored user's nickname, which is null if no user is stored; other
        // senders use the friend record's showName.
        val friendName = if (item.userId == loginUserId) {
            UserStorage.storage.user?.nickName
        } else {
            val friend = FriendDao.getInstance().getFriend(loginUserId, item.userId)
            friend.showName
        }

        holder.setText(R.id.tvNickname, friendName)
                .setText(R.id.tvTime, TimeUtils.getFriendlyTimeDesc(item.time))

        // 正文
        val httpTextView = holder.getView<HttpTextView>(R.id.tvBody)
        // With a null body, both the text and tvOpen stay gone from the reset above.
        if (item.body != null) {
            if (TextUtils.isEmpty(item.body.text)) {
                httpTextView.visibility = View.GONE
            } else {
                // Assigning a new array replaces any earlier filters instead of adding to them.
                val filterArray = arrayOf(EmojiInputFilter(context))
                httpTextView.filters = filterArray
                httpTextView.setUrlText(item.body.text)
                httpTextView.visibility = View.VISIBLE
            }

            val tvOpen = holder.getView<TextView>(R.id.tvOpen)
            // A layout exists only after measuring, so the line count is read in a posted
            // runnable: 7 lines shows tvOpen, 6 or fewer hides it, and a null layout leaves the
            // reset state.
            httpTextView.post {
                val layout = httpTextView.layout
                if (layout != null) {
                    if (layout.lineCount > 6) {
                        tvOpen.visibility = View.VISIBLE
                    } else {
                        tvOpen.visibility = View.GONE
                    }
                }
            }
        }

        // 配图
        if (item.itemType == PublicMessageViewType.VIEW_TYPE_NORMAL_SINGLE_IMAGE) {
            // Image
            val ivSingle = holder.getView<ImageView>(R.id.ivSingle)
            val imaUrl = item.firstImageOriginal
            if (!TextUtils.isEmpty(imaUrl)) {
                // endsWith is case-sensitive, so a URL ending in ".GIF" goes to showImage.
                if (imaUrl!!.endsWith(".gif")) {
                    ImageLoadHelper.showGif(context, imaUrl, ivSingle, R.drawable.fy_default_gray,
                            R.drawable.fy_image_download_fail_icon)
                } else {
                    ImageLoadHelper.showImage(context, imaUrl, ivSingle, R.drawable.fy_default_gray,
                            R.drawable.fy_image_download_fail_icon)
                }
                ivSingle.visibility = View.VISIBLE
            } else {
                // Clearing the bitmap drops the previous row's picture from this recycled view.
                ivSingle.setImageBitmap(null)
                ivSingle.visibility = View.GONE
            }

        } else if (item.itemType == PublicMessageViewType.VIEW_TYPE_NORMAL_VOICE) {
            // Voice
            val voiceAnimView = holder.getView<VoiceAnimView>(R.id.voiceAnimView)
            voiceAnimView.visibility = View.VISIBLE
            // Data and listener are set on each bind, so the player always receives the view bound
            // to the current item.
            voiceAnimView.fillData(item)
            voiceAnimView.setOnClickListener { VoicePlayer.instance().playVoice(voiceAnimView) }
        } else if (item.itemType == PublicMessageViewType.VIEW_TYPE_NORMAL_VIDEO) {
            // flVideo was set GONE above; setVisible(true) makes it VISIBLE again.
            holder.setVisible(R.id.flVideo, true)
            val finalView = holder.getView<JVCideoPlayerStandardSecond>(R.id.previewVideo)
            val imageUrl = item.firstImageOriginal

            // 本地缓存路径与原地址相同时走代理地址
            var videoUrl = UploadCacheUtils.get(context, item.firstVideo)
            // When the lookup is empty, setUp is skipped, but videoUrl is still passed to the
            // thumbnail loader below.
            if (!TextUtils.isEmpty(videoUrl)) {
                if (videoUrl == item.firstVideo) {
                    videoUrl = AppStorage.getStorage().proxy.j(item.firstVideo)
                }
                finalView.setUp(videoUrl, 0, "")
            }

            // With no cover image, the thumbnail is built from the video URL; otherwise the cover
            // is shown, with the gray drawable used both while loading and on failure.
            if (TextUtils.isEmpty(imageUrl)) {
                AvatarHelper.getInstance().displayOnlineVideoThumbAsync(videoUrl, finalView.thumbImageView)
            } else {
                ImageLoadHelper.showImage(context, imageUrl, finalView.thumbImageView,
                        R.drawable.fy_default_gray, R.drawable.fy_default_gray)
            }
        }
    }
}
