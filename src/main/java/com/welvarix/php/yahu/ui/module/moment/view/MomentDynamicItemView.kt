/*
 * Renders one moment feed entry and turns taps on it into navigation or listener callbacks. The
 * entry shows the author header, the text with an optional topic prefix, an image grid or a video
 * cover, a vote block and the like and comment counters. bind must run first, because the click
 * handlers installed at construction read the model, position and itemType that it stores. Like,
 * share, report, vote and follow taps go to the listener given through
 * setOnMomentDynamicViewClickListener, while avatar, body and comment taps may open profile or
 * detail pages directly. bindLike and bindComment refresh only the counters and swap in the
 * updated model.
 */
package com.welvarix.php.yahu.ui.module.moment.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.module.moment.adapter.DynamicImgAdapter
import com.welvarix.php.yahu.ui.module.moment.callback.OnMomentDynamicViewClickListener
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.RecommendTopicActivity
import com.welvarix.php.yahu.ui.utils.checkLoggedIn
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.php.yahu.ui.utils.picture.startPreview
import com.welvarix.php.yahu.ui.widget.GridSpacingItemDecoration
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.MomentItemDynamicCommonBinding
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class MomentDynamicItemView @JvmOverloads constructor(
    context: Context, var attrs: AttributeSet? = null, var defStyleArr: Int = 0
) : LinearLayout(context, attrs, defStyleArr) {

    /**
     * The layout is inflated and attached to this view, so every child is reached through the
     * binding or through findViewById on its root.
     */
    private val binding: MomentItemDynamicCommonBinding =
        MomentItemDynamicCommonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created lazily on the first bind that has images, then reused by later binds, which only
     * replace its list.
     */
    private var imgAdapter: DynamicImgAdapter? = null
    private var dynamicModel: MomentDynamicModel? = null
    private var clickListener: OnMomentDynamicViewClickListener? = null
    /**
     * Stays -1 until bind runs, and is passed as "pos" to the detail page.
     */
    private var position: Int = -1
    /**
     * Stays null until bind runs; the values 2, 3 and 4 change what avatar, comment, body and
     * image taps do.
     */
    private var itemType: Int? = null

    init {
        initClickListeners()
    }

    /**
     * One shared handler dispatches on the tapped view's id. The like, comment and share views are
     * looked up with a non-null assertion, so construction throws if the inflated layout lacks any
     * of those ids.
     */
    private fun initClickListeners() {
        setTriggerClickListeners(
            {
                when (it.id) {
                    R.id.iv_avatar -> {
                        //跳转个人资料页
                        if (!checkLoggedIn(context, true)) {
                            return@setTriggerClickListeners
                        }
                        // For item types 3 and 4 the login check still runs, but tapping the
                        // avatar opens no profile page.
                        if (itemType != 3 && itemType != 4) {
                            ARouter.getInstance().build("/moment/minePage")
                                .withString("userName", dynamicModel?.userName)
                                .withString("userId", dynamicModel?.userId).navigation()
                        }
                    }
                    R.id.tv_comment -> {
                        if (!checkLoggedIn(context, true)) {
                            return@setTriggerClickListeners
                        }
                        // For item type 2 a comment tap goes to onEmptyClick instead of opening
                        // the detail page with isComment set to true.
                        if (itemType == 2) {
                            clickListener?.onEmptyClick()
                        } else {
                            openDetail(true)
                        }
                    }
                    R.id.tv_like -> {
                        if (!checkLoggedIn(context, true)) {
                            return@setTriggerClickListeners
                        }
                        // Sends the opposite of the current selected state as the wanted state.
                        // The view is not toggled here, so the listener has to call setLiked or
                        // bindLike to show the change.
                        val isLike = !it.isSelected
                        clickListener?.onDynamicLikeChanged(isLike, dynamicModel)
                    }
                    R.id.tv_share -> {
                        clickListener?.onDynamicClick(dynamicModel)
                    }
                    R.id.layout_dynamic_item -> {
                        if (itemType != 2) {
                            openDetail(false)
                        }
                    }
                    R.id.dynamic_report_ib -> {
                        if (!checkLoggedIn(context, true)) {
                            return@setTriggerClickListeners
                        }
                        clickListener?.onRetryClick()
                    }
                }
            },
            binding.ivAvatar,
            binding.dynamicReportIb,
            binding.root.findViewById<View>(R.id.tv_like)!!,
            binding.root.findViewById<View>(R.id.tv_comment)!!,
            binding.root.findViewById<View>(R.id.tv_share)!!,
            binding.momentContainer
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bind(
        position: Int,
        model: MomentDynamicModel,
        itemType: Int,
        fragment: Fragment
    ) {
        // These fields are stored first because the click handlers and openDetail read them later.
        this.position = position
        dynamicModel = model
        this.itemType = itemType
        binding.ivAvatar.setImageURI(model.avatarImg)
        binding.tvNickname.text = model.nickName
        binding.tvNickname.setTextColor(getColorRes(R.color.color_e1e9ff))
        binding.tvPublishTime.text = model.publishTime
        // Hides the level badge only for one fixed nickname.
        binding.tvVipLevel.visibility = if (model.nickName == "七妹") View.GONE else View.VISIBLE
        // A null level is shown as "V0".
        binding.tvVipLevel.text = String.format("V%d", model.userLevel ?: 0)
        binding.tvTop.visibility = if (model.isTop) View.VISIBLE else View.GONE
        binding.tvJiajing.visibility = if (model.isBright) View.VISIBLE else View.GONE
        // LinkMovementMethod is needed so that taps reach the click span on the topic title.
        binding.tvPublishContent.movementMethod = LinkMovementMethod.getInstance()
        //带投票的内容前加投票图标
        if (!model.voteThemes.isNullOrEmpty()) {
            // SpanUtils applies setClickSpan and setForegroundColor to the segment appended just
            // before them. The topic title therefore gets the highlight colour and the tap action,
            // and the body text gets the normal colour. With no topicId an empty segment is
            // appended, so nothing is clickable.
            binding.tvPublishContent.text = SpanUtils().appendImage(R.drawable.moment_vote_text).append(" ")
                .append(if (model.topicId.isNullOrEmpty()) "" else "${model.topicTitle} ")
                .setClickSpan(getColorRes(R.color.color_ffc964), false) {
                    openHotTopic(fragment, model, it)
                }.setForegroundColor(getColorRes(R.color.color_ffc964)).append(model.contentText.toString())
                .setForegroundColor(getColorRes(R.color.color_e1e9ff)).create()
        } else {
            binding.tvPublishContent.text = SpanUtils().append(if (model.topicId.isNullOrEmpty()) "" else "${model.topicTitle} ")
                .setClickSpan(getColorRes(R.color.color_ffc964), false) {
                    openHotTopicFromTitle(fragment, model, it)
                }.setForegroundColor(getColorRes(R.color.color_ffc964)).append(model.contentText.toString())
                .setForegroundColor(getColorRes(R.color.color_e1e9ff)).create()
        }
        // Counters and like state are set through the same helpers that bindComment and bindLike
        // use.
        setCommentCount(model.commentCount)
        setLikeCount(model.likeCount)
        setLiked(model.isLike)
        //图片或视频内容
        binding.recylerImage.visibility = View.GONE
        binding.groupVideoViews.visibility = View.GONE
        val imgList = model.contentImgs
        if (!imgList.isNullOrEmpty()) {
            binding.recylerImage.isFocusableInTouchMode = false
            binding.recylerImage.visibility = View.VISIBLE
            var spanCount = 3
            //itemType 为 2 且图片少于3张时用2列
            if (itemType == 2 && imgList.size < 3) {
                spanCount = 2
            }
            // On the first bind the grid's column count and spacing are fixed. For example, item
            // type 2 with two images gives 2 columns. Later binds reuse that layout manager and
            // decoration whatever spanCount they compute.
            if (imgAdapter == null) {
                binding.recylerImage.layoutManager = GridLayoutManager(binding.recylerImage.context, spanCount)
                binding.recylerImage.addItemDecoration(
                    GridSpacingItemDecoration(
                        binding.recylerImage.context, spanCount, 8,
                        verSpacing = 8
                    )
                )
                imgAdapter = DynamicImgAdapter(false, imgList)
                binding.recylerImage.adapter = imgAdapter
            } else {
                imgAdapter?.setList(imgList)
            }
            // Set again on each bind so the preview uses the current imgList and fragment.
            imgAdapter?.setOnItemClickListener { adapter, view, position -> previewImages(imgList, fragment, adapter, view, position) }
            // Lets a tap on the grid's own area open the detail page as well; see onImageTouch.
            binding.recylerImage.setOnTouchListener { v, event -> onImageTouch(v, event) }
        } else {
            if (!model.videoPath.isNullOrEmpty()) {
                // Copied to a local val so the lambda captures a non-null String.
                val videoPath = model.videoPath
                if (videoPath != null) {
                    binding.groupVideoViews.visibility = View.VISIBLE
                    binding.ivPlay.visibility = View.VISIBLE
                    binding.videoCoverBg.visibility = View.VISIBLE
                    binding.videoCoverBg.setImageURI(model.videoBg)
                    setTriggerClickListeners(
                        { view -> previewVideo(fragment, videoPath, view) }, binding.ivPlay
                    )
                    // itemType 为 2 时视频封面撑满宽度
                    if (itemType == 2) {
                        val imgLayoutParams = binding.videoCoverBg.layoutParams as ConstraintLayout.LayoutParams
                        imgLayoutParams.width = LayoutParams.MATCH_PARENT
                        imgLayoutParams.height = SizeUtils.dp2px(230f)
                        binding.videoCoverBg.layoutParams = imgLayoutParams
                    }
                }
            }
        }
        // 投票内容
        if (!model.voteThemes.isNullOrEmpty()) {
            binding.viewVote.visibility = View.VISIBLE
            // Only the first vote theme is shown, even when there are several.
            binding.viewVote.bindVote(false, model.voteThemes!![0])
            binding.viewVote.onVoteClickListener = { voteBean, optionBeans -> onVoteClicked(voteBean, optionBeans) }
        } else {
            binding.viewVote.visibility = View.GONE
        }
    }

    private fun onVoteClicked(voteBean: VoteThemeBean, optionBeans: ArrayList<String>?) {
        clickListener?.onVoteSubmit(voteBean, optionBeans)
    }

    /**
     * Opens the detail page when the finger lifts, except for item type 2. It returns false, so
     * the event is not consumed and the grid still handles its own touch and item clicks.
     */
    private fun onImageTouch(v: View, event: MotionEvent): Boolean {
        if (v.id != 0 && event.action == MotionEvent.ACTION_UP) {
            if (itemType != 2) {
                openDetail(false)
            }
        }
        return false
    }

    /**
     * Builds a one-item preview list with the mime type fixed to video/mp4 and starts at index 0.
     */
    private fun previewVideo(fragment: Fragment, videoPath: String, view: View) {
        val medias = listOf(LocalMedia().apply {
            path = videoPath
            mimeType = "video/mp4"
        })
        fragment.startPreview(0, false, medias)

    }

    /**
     * Each URL becomes a LocalMedia whose type is gif when PictureMimeType detects one in the URL,
     * and jpeg otherwise. pos picks the image the preview opens on.
     */
    private fun previewImages(imgList: List<String>, fragment: Fragment, adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        val medias = imgList.map {
            LocalMedia().apply {
                path = it
                mimeType = if (PictureMimeType.isUrlHasGif(it)) "image/gif" else "image/jpeg"
            }
        }
        fragment.startPreview(pos, false, medias)
    }

    private fun openHotTopicFromTitle(fragment: Fragment, model: MomentDynamicModel, view: View) {
        // Does nothing when the host activity is already RecommendTopicActivity. Otherwise topicId
        // must parse as an Int: a null or non-numeric value throws.
        if (fragment.activity !is RecommendTopicActivity) {
            ARouter.getInstance().build("/moment/hotTopic")
                .withSerializable(
                    "commonValue",
                    MomentTopicBean(model.topicId!!.toInt(), null, 0, model.topicTitle.toString())
                ).navigation()
        }
    }

    /**
     * Same route and payload as openHotTopicFromTitle; this one is used for text that starts with
     * the vote icon.
     */
    private fun openHotTopic(fragment: Fragment, model: MomentDynamicModel, view: View) {
        if (fragment.activity !is RecommendTopicActivity) {
            ARouter.getInstance().build("/moment/hotTopic")
                .withSerializable(
                    "commonValue",
                    MomentTopicBean(model.topicId!!.toInt(), null, 0, model.topicTitle.toString())
                ).navigation()
        }
    }

    /**
     * Replacing the stored model means later clicks and the detail page see the updated data.
     */
    fun bindComment(dynamicModel: MomentDynamicModel) {
        this.dynamicModel = dynamicModel
        setCommentCount(dynamicModel.commentCount)
    }

    fun bindLike(dynamicModel: MomentDynamicModel) {
        this.dynamicModel = dynamicModel
        setLiked(dynamicModel.isLike)
        setLikeCount(dynamicModel.likeCount)
    }

    /**
     * Passes the whole stored model, whether to open on comments, a fixed refresh flag and the
     * feed position, so the detail page can refer back to this entry.
     */
    private fun openDetail(isComment: Boolean) {
        ARouter
            .getInstance()
            .build("/moment/dynamicDetail")
            .withSerializable("dynamicItem", dynamicModel)
            .withBoolean("isComment", isComment)
            .withBoolean("needRefreshData", true)
            .withInt("pos", position)
            .navigation()
    }

    /**
     * Shows the follow button and hides the checking status and the report button. The click
     * lambda captures followBool as it was at this call, so a tap reports that status, not the
     * wanted one.
     */
    fun setFollowStatus(followBool: Boolean) {
        binding.momentFollowTv.visibility = View.VISIBLE
        binding.momentFollowTv.isSelected = followBool
        binding.momentFollowTv.text = binding.momentFollowTv.context.getString(if (followBool) R.string.followed_already else R.string.add_guan)
        binding.momentFollowTv.setTextColor(binding.momentFollowTv.context.resources.getColor(if (followBool) R.color.color_common_yellow else R.color.color_644212))
        binding.tvCheckingStatus.visibility = View.GONE
        binding.dynamicReportIb.visibility = View.GONE
        binding.momentFollowTv.visibility = View.VISIBLE
        binding.momentFollowTv.setOnClickListener { onFollowClicked(followBool, it) }
    }

    private fun onFollowClicked(followBool: Boolean, clickedView: View) {
        clickListener?.onFollowChanged(followBool)
    }

    fun setOnMomentDynamicViewClickListener(listener: OnMomentDynamicViewClickListener) {
        clickListener = listener
    }

    fun setLiked(isLike: Boolean) {
        // The safe call makes this do nothing if the layout has no tv_like.
        binding.root.findViewById<TextView>(R.id.tv_like)?.isSelected = isLike
    }

    private fun setLikeCount(count: Int) {
        // A count of zero or less shows a fixed text label instead of a number; for example, 0
        // shows the label and 12 shows "12".
        binding.root.findViewById<TextView>(R.id.tv_like)?.text = if (count > 0) count.toString() else "点赞"
    }

    private fun setCommentCount(count: Int) {
        binding.root.findViewById<TextView>(R.id.tv_comment)?.text = if (count > 0) count.toString() else "评论"
    }

}
