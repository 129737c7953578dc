/*
 * Shows one feed post in a LinearLayout that inflates its own binding. setData copies the avatar,
 * nickname, time, badges and text from a MomentDynamicModel into the views. It then shows either
 * an image grid or a video cover, and a vote panel when the post has vote themes. The comment and
 * like labels are looked up by id on each call. The image adapter and grid are built on the first
 * bind that has images and are reused afterwards, so setData can be called again and again as the
 * view is recycled.
 */
package com.welvarix.php.yahu.ui.module.moment.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.ui.module.moment.adapter.DynamicImgAdapter
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel
import com.welvarix.php.yahu.ui.utils.AppUtil
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.php.yahu.ui.widget.GridSpacingItemDecoration
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.MomentItemDynamicShareBinding

class MomentDynamicItemShareView @JvmOverloads constructor(
    context: Context,
    var attrs: AttributeSet? = null,
    var defStyleArr: Int = 0
) : LinearLayout(context, attrs, defStyleArr) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * LinearLayout as soon as it is constructed.
     */
    private val binding: MomentItemDynamicShareBinding =
        MomentItemDynamicShareBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until the first bind that has images. Later binds only swap its list, so the column
     * count and spacing decoration chosen then stay in place for the life of this view.
     */
    private var imgAdapter: DynamicImgAdapter? = null
    /**
     * Stays at -1 until setData records the bound index.
     */
    private var position = -1
    private var itemType: Int? = null
    private var currentModel: MomentDynamicModel? = null

    /**
     * A count of zero or less shows a fixed label instead of a number; for example, 0 shows the
     * label and 12 shows "12". With the safe call, a layout that lacks tv_comment is left
     * untouched.
     */
    private fun setCommentCount(commentCountNum: Int) {
        val tvComment = binding.root.findViewById<TextView>(R.id.tv_comment)
        tvComment?.text = if (commentCountNum <= 0) "评论" else commentCountNum.toString()
    }

    private fun setLikeCount(likeCountNum: Int) {
        val tvLike = binding.root.findViewById<TextView>(R.id.tv_like)
        tvLike?.text =
            if (likeCountNum <= 0) "点赞" else likeCountNum.toString()
    }

    /**
     * Public so the like state can change without rebinding the whole post. It only sets
     * isSelected and leaves the count text as it is.
     */
    fun setLikeSelected(selected:Boolean) {
        val tvLike = binding.root.findViewById<TextView>(R.id.tv_like)
        tvLike?.isSelected = selected
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setData(index: Int, model: MomentDynamicModel, isMine: Boolean, itemType: Int) {
        position = index
        currentModel = model
        this.itemType = itemType
        binding.ivAvatar.setImageURI(model.avatarImg)
        binding.tvNickname.text = model.nickName
        binding.tvPublishTime.text = model.publishTime
        val tv = binding.tvVipLevel
        // Hidden only for one fixed nickname. For every other user, a null level is shown as V0.
        tv.visibility = if (model.nickName == "官方小助手") View.GONE else View.VISIBLE
        tv.text = String.format("V%d", model.userLevel ?: 0)
        binding.tvTop.visibility = if (model.isTop) View.VISIBLE else View.GONE
        binding.tvJiajing.visibility = if (model.isBright) View.VISIBLE else View.GONE
        // LinkMovementMethod is needed for the click span on the topic title to receive taps.
        binding.tvPublishContent.movementMethod = LinkMovementMethod.getInstance()
        // Topic title is rendered as a colored, clickable span ahead of the content
        val content = if (!model.voteThemes.isNullOrEmpty()) {
            // Vote posts get a leading vote icon and a space before the topic and content. When
            // topicId is null or empty, an empty string is appended, so the click and colour
            // styles cover nothing and only the content shows.
            SpanUtils()
                .appendImage(R.drawable.moment_vote_text)
                .append(" ")
                .append(if (model.topicId.isNullOrEmpty()) "" else model.topicTitle + " ")
                .setClickSpan(getColorRes(R.color.color_ffc964), false) {
                }
                .setForegroundColor(getColorRes(R.color.color_ffc964))
                .append(model.contentText.toString())
                .create()
        } else {
            SpanUtils()
                .append(if (model.topicId.isNullOrEmpty()) "" else model.topicTitle + " ")
                .setClickSpan(getColorRes(R.color.color_ffc964), false) {
                }
                .setForegroundColor(getColorRes(R.color.color_ffc964))
                .append(model.contentText.toString())
                .create()
        }
        binding.tvPublishContent.text = content
        setCommentCount(model.commentCount)
        setLikeCount(model.likeCount)
        setLikeSelected(model.isLike)
        // The review notice appears only on the user's own posts whose checkStatus is anything
        // other than "0", and that includes null.
        binding.tvCheckingStatus.visibility =
            if (isMine && model.checkStatus != "0") View.VISIBLE else View.GONE
        binding.tvCheckingStatus.text = AppUtil.requireContext().getString(R.string.check_not_pass)
        binding.tvCheckingStatus.setTextColor(getColorRes(R.color.color_e55c5c))
        // Both media areas are hidden first so a recycled view never keeps the previous post's
        // images or video. Images take precedence over video.
        binding.recylerImage.visibility = View.GONE
        binding.groupVideoViews.visibility = View.GONE
        if (!model.contentImgs.isNullOrEmpty()) {
            binding.recylerImage.isFocusableInTouchMode = false
            binding.recylerImage.visibility = View.VISIBLE
            if (imgAdapter == null) {
                // Item type 2 with one or two images uses two columns; for example, 2 images give
                // 2 columns. Three or more images, or any other type, give 3 columns.
                val columnCount =
                    if (itemType == 2 && model.contentImgs!!.size < 3) 2 else 3
                binding.recylerImage.apply {
                    layoutManager = GridLayoutManager(context, columnCount)
                    addItemDecoration(GridSpacingItemDecoration(context, columnCount, 8, verSpacing = 8))
                }
                imgAdapter = DynamicImgAdapter(false, model.contentImgs!!)
                binding.recylerImage.adapter = imgAdapter
            } else
                imgAdapter?.setList(model.contentImgs!!)
        } else if (!model.videoPath.isNullOrEmpty() && model.videoPath != null) {
            binding.groupVideoViews.visibility = View.VISIBLE
            binding.ivPlay.visibility = View.VISIBLE
            binding.videoCoverBg.visibility = View.VISIBLE
            binding.videoCoverBg.setImageURI(model.videoBg)
            // For item type 2, the cover is stretched to full width and a height of 230dp. Other
            // types keep whatever layout params the cover currently has.
            if (itemType == 2) {
                val layoutParams =
                    binding.videoCoverBg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = SizeUtils.dp2px(230f)
                binding.videoCoverBg.layoutParams = layoutParams
            }
        }

        // Only the first vote theme is bound to the vote view.
        if (!model.voteThemes.isNullOrEmpty()) {
            binding.viewVote.visibility = View.VISIBLE
            binding.viewVote.bindVote(false, model.voteThemes!![0])
        } else binding.viewVote.visibility = View.GONE
    }

    companion object
}
