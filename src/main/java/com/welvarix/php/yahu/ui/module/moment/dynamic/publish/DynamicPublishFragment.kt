/*
 * Runs the screen for composing a moment post. A post holds text with an optional highlighted
 * topic, up to nine pictures or one video from the system picker, and an optional vote. Every
 * title-bar and toolbar click goes through one dispatcher. It navigates, toggles the keyboard,
 * opens the picker or vote dialog, or sends the stripped text, topic id, vote model and media list
 * to the activity-scoped view model. The view model answers through an effect flow collected while
 * the view is started. The input text survives leaving the screen through the GlobalCache
 * singleton, which is read back at setup and cleared on publish or discard.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.publish

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteTheme
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.base.CommonToast
import com.welvarix.php.yahu.ui.module.moment.adapter.DynamicPublishPicAdapter
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentAddVoteDialog
import com.welvarix.php.yahu.ui.module.moment.model.MomentFollowFansModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.blankj.utilcode.util.KeyboardUtils
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.php.yahu.ui.utils.picture.startPreview
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentDynamicPublishBinding
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.AndroidEntryPoint
import hani.momanii.supernova_emoji_library.Actions.EmojIconActions
import java.io.File
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Extends the Hilt-generated base so injection happens through it, and the route path lets the
 * screen be opened through ARouter.
 */
@AndroidEntryPoint
@Route(path = "/moment/dynamicPublish;Fragment")
class DynamicPublishFragment :
    Hilt_DynamicPublishFragment<FragmentMomentDynamicPublishBinding>() {

    override fun getTitleType(): Int {
        return 0
    }

    /**
     * Looked up on each access rather than cached, so each is null whenever titleArea or the view
     * is missing; setupRecyclerView force-unwraps both when it registers clicks.
     */
    private val leftTitleView: TextView? get() = titleArea?.findViewById(R.id.custom_title_left_tv)
    private val rightTitleView: TextView? get() = titleArea?.findViewById(R.id.custom_title_right_tv)

    /**
     * Marked for ARouter injection under the name commonValue. appendTopic sets it again, and the
     * text watcher clears it once the title is gone from the text, so at publish time it tells
     * whether the text still holds a topic.
     */
    @JvmField
    @Autowired(name = "commonValue")
    var topicBean: MomentTopicBean? = null
    /**
     * Obtained with activityViewModels, so the instance is shared with other fragments of the same
     * activity and outlives this fragment's view.
     */
    private val viewModelLazy: DynamicPublishViewModel by activityViewModels()

    // 存储选中的媒体列表
    private var selectedMedia: MutableList<LocalMedia> = mutableListOf()
    /**
     * Created once in setupPictureList and reused; refreshMediaList hands it selectedMedia again
     * after each change.
     */
    private var picAdapter: DynamicPublishPicAdapter? = null
    /**
     * Kept after the first show, so later edits reopen the same dialog instance with its result
     * callback already wired.
     */
    private var voteDialog: MomentAddVoteDialog? = null

    // 媒体数量限制
    private var maxPictureCount = 9
    /**
     * Both limits are compared with the size of the whole selectedMedia list, not with a per-type
     * count; refreshMediaList also passes the matching limit to the adapter.
     */
    private var maxVideoCount = 1

    override fun getContentLayoutId(): Int {
        return R.layout.custom_text_title
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMomentDynamicPublishBinding {
        return FragmentMomentDynamicPublishBinding.inflate(inflater, container, false)
    }

    /**
     * The order matters. The entry topic is appended before the text watcher exists, and the saved
     * text is appended after it, so only the second append runs the enable check. The media grid
     * is built last.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        rightTitleView?.apply {
            isEnabled = false
            // The selector follows the enabled state, so the disabled look of the publish button
            // changes together with isEnabled.
            setTextColor(ContextCompat.getColorStateList(context, R.color.color_666666_cbac71_enable_selector))
        }
        // One handler serves all eight views and dispatches by view id in onViewClick. The title
        // views are force-unwrapped, so titleArea must already contain them here.
        setTriggerClickListeners(::onViewClick,
            leftTitleView!!,rightTitleView!!,
            binding!!.publishAtIb,binding!!.publishTopicIb,binding!!.publishAddKeyboardIb,
            binding!!.publishPictureTv,binding!!.publishVideoIv,binding!!.publishVoteIv)
        // The listener is tied to the window and removed in onDestroyView, so each view creation
        // registers once and each destruction unregisters once.
        val activity = activity
        if (activity != null) {
            val window = activity.window
            if (window != null) {
                // 传递方法引用
                KeyboardUtils.registerSoftInputChangedListener(
                    window, ::onKeyboardVisibilityChanged)}}
        // Binds the emoji toggle button to the input field; the two drawables are the icons the
        // toggle switches between.
        EmojIconActions(context, binding!!.root, binding!!.publishInputEt, binding!!.publishEmojiIb)
            .setIconsIds(R.drawable.moment_icon_keyboard, R.drawable.moment_icon_emoji)
        //从话题进入
        topicBean?.let {
            // Appended before the watcher is attached, so this insert leaves the publish button
            // disabled until the user types.
            binding!!.publishInputEt.append(SpanUtils().append(it.topicTitle).setForegroundColor(getColorRes(R.color.color_ffc964)).create())
        }

        binding!!.publishInputEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)

                //根据输入内容启用发布按钮
                if (topicBean!=null) { //带有话题
                    // With a topic, the text must be longer than the topic title. For a
                    // 5-character title, a text of 5 characters keeps the button off and 6 turn it
                    // on.
                    rightTitleView?.isEnabled =  !(s.isNullOrEmpty() || s.length < (topicBean!!.topicTitle.length+1))
                }else{
                    // Without a topic, at least two characters are needed: one keeps the button
                    // disabled and two enable it.
                    rightTitleView?.isEnabled =  !(s.isNullOrEmpty() || s.length < 2)
                }

                //EditText内容发生变化时，需要检测内容内是否包含topicBean.topicTitle，如果没了，则将topicBean置空，
                //因为后面提交点击直接获取的相应字符，如果被改变了，则默认为没使用话题

                topicBean?.let {
                    // Runs after the enable test, so this change was still judged by the old title
                    // length; the next change uses the two-character rule.
                    if (s != null && !s.contains(it.topicTitle)) {
                        topicBean = null
                    }
                }
            }
        })

        // Holds whatever onSaveEditClick stored on a previous visit. Because the watcher is
        // attached by now, restoring it runs the enable check.
        val q = GlobalCache.getInstance().editableText
        if (!q.isNullOrEmpty()) {
            binding!!.publishInputEt.append(GlobalCache.getInstance().editableText)
        }

        // Editing an existing vote reopens the same dialog as the toolbar vote button.
        binding!!.publishVoteMpv.onVoteEditClickListener = ::onVoteEditClick

        setupPictureList()
    }

    /**
     * Effects are collected only while the view is at least STARTED, and collection restarts each
     * time it returns to STARTED; collectUiEvents is called first with the same view model.
     */
    override fun observeViewModel() {
        collectUiEvents(viewModelLazy)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModelLazy.effects.collect { effect ->
                        when (effect) {
                            DynamicPublishEffect.PublishSuccess -> onPublishSucceeded()
                            is DynamicPublishEffect.SelectFan -> showMentionHint(effect.model)
                            is DynamicPublishEffect.SelectTopic -> appendTopic(effect.topic)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Removes the listener before the base destroys the view, so onKeyboardVisibilityChanged,
        // which force-unwraps binding, is not called after the view is gone.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
    }

    /**
     * Clears the saved draft so the next visit starts empty, then leaves the screen.
     */
    private fun onPublishSucceeded() {
        context?.let {
            CommonToast.showToast(it, 1, getString(R.string.publish_success))
        }
        GlobalCache.getInstance().editableText = null
        onBackClick()
    }

    fun showMentionHint(model: MomentFollowFansModel) {
        model.nickName?.let { binding?.publishInputEt?.hint = "@${it} " }
    }

    /**
     * Replaces any earlier topic reference and appends the colored title at the end. The watcher
     * is attached by now, so the append reruns the enable check with the new title's length.
     */
    fun appendTopic(topic: MomentTopicBean) {
        topicBean = topic
        binding?.publishInputEt?.apply {
            append(SpanUtils().append(topic.topicTitle).setForegroundColor(getColorRes(R.color.color_ffc964)).create())
        }
    }

    /**
     * Reassigns the params so the new margin takes effect in layout; the cast requires the
     * toolbar's parent to be a ConstraintLayout.
     */
    private fun setBottomMargin(bottomMargin: Int) {
        val layoutParams = binding!!.publishOperateRootCtl.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = bottomMargin
        binding!!.publishOperateRootCtl.layoutParams = layoutParams
    }

    private fun onVoteEditClick(){
        showVoteDialog()
    }

    /**
     * A positive height means the keyboard is up. The media area is hidden and the toolbar is
     * raised by that height so it sits above the keyboard. The toggle's selected state is set to
     * match, and the keyboard button reads it to choose hide or show.
     */
    private fun onKeyboardVisibilityChanged(height: Int) {
        if (height > 0) { // 键盘弹出
            binding!!.publishMediaPlaceLl.visibility = View.GONE
            setBottomMargin(height)
            binding!!.publishAddKeyboardIb.isSelected = true
        } else { // 键盘隐藏
            binding!!.publishMediaPlaceLl.visibility = View.VISIBLE
            setBottomMargin(0)
            binding!!.publishAddKeyboardIb.isSelected = false
        }
    }

    /**
     * 处理左键点击的逻辑：检查编辑内容
     */
    fun onBackPressedWithEdit() {
        // Reached from the title back button. An empty field leaves at once; otherwise the dialog
        // offers discard or keep, and both choices leave the screen.
        val editText = binding!!.publishInputEt
        // 检查编辑内容是否为空
        if (editText.text.isNullOrEmpty()) {
            onBackClick() // 内容为空，直接结束
            return
        }
        // 显示保存/不保存对话框
        CommonTipDialog.Builder()
            .setTitle(getString(R.string.save_current_edit_content))
            .setLeftButtonText(getString(R.string.not_remain))
            .setLeftButtonTextColor(getColorRes(R.color.color_8f97a7))
            .setLeftButtonListener { onDiscardEditClick(it) }
            .setRightButtonText(getString(R.string.remain))
            .setRightButtonTextColor(getColorRes(R.color.color_e1e9ff))
            .setRightButtonListener { onSaveEditClick(it) }
            .build()
            .show(childFragmentManager, "save_edit_dialog")
    }

    /**
     * Also wipes a draft saved on an earlier visit, so discarding always starts the next visit
     * empty.
     */
    private fun onDiscardEditClick(view: View) {
        GlobalCache.getInstance().editableText = null
        onBackClick() // 结束 Fragment
    }

    /**
     * Stores the Editable returned by text; setupRecyclerView appends it on the next visit.
     */
    private fun onSaveEditClick(view: View) {
        // 将内容保存到 GlobalCache，以便下次进入时恢复
        GlobalCache.getInstance().editableText = binding!!.publishInputEt.text
        onBackClick() // 结束 Fragment
    }

    /**
     * 统一处理所有点击事件
     */
    private fun onViewClick(view: View) {
        // All clicks registered in setupRecyclerView arrive here, matched by view id.
        when (view.id) {
            R.id.custom_title_left_tv -> {
                onBackPressedWithEdit() // 调用编辑检查逻辑
            }
            R.id.custom_title_right_tv -> { // 发布按钮点击
                // Returns early when isFastClick reports a recent click, so a double tap sends one
                // publish request.
                if (ClickUtils.isFastClick(5000)) { // 5秒内不能点击第二次
                    return
                }

                val inputText = binding?.publishInputEt?.text.toString()

                var realContent = inputText
                if (topicBean!=null) { //存在话题
                    // Removes every occurrence of the title, so the content holds only the user's
                    // words and the topic is sent as its id. For title "Run" and text "Run today",
                    // the content is " today".
                    realContent = inputText.replace(topicBean!!.topicTitle,"")
                }

                selectedMedia.forEachIndexed { index, media ->
                    Log.d("DynamicPublishFragment", "Media $index: path=${media.path}, type=${media.mimeType}, compressed=${media.isCompressed}")
                }


                // The vote view's model and the media list are passed as they stand; success
                // returns as the PublishSuccess effect.
                viewModelLazy.publishDynamic(realContent,topicBean?.id?.toString(),binding?.publishVoteMpv?.voteModel,selectedMedia)
            }

            R.id.publish_at_ib -> {
                buildPostcard("/moment/FollowFansList")
                    .withString("userId", MomentRepository.getInstance().momentUserId)
                    .withInt("pageType", 1)
                    .withBoolean("booleanValue", true)
                    .navigation()
            }

            R.id.publish_topic_ib -> {
                // The router returns an untyped object, which is cast to BaseFragment and pushed
                // with the tag select_topic.
                val selectTopicFragment = buildPostcard("/moment/topicSelect;Fragment").navigation()
                pushFragment(selectTopicFragment as BaseFragment<*, *>, "select_topic")
            }
            // 切换软键盘
            R.id.publish_add_keyboard_ib -> {
                // Selected means the keyboard is showing, as set by onKeyboardVisibilityChanged.
                if (binding?.publishAddKeyboardIb!!.isSelected) { //如果有选中状态
                    val activity = activity
                    if (activity != null){
                        KeyboardUtils.hideSoftInput(activity)
                    }
                } else {
                    KeyboardUtils.showSoftInput()
                }
            }

            // 点击添加图片
            R.id.publish_picture_tv -> {
                // 确保照片选择网格可见
                binding?.publishImagesRv?.apply {
                    // Three columns for pictures. The manager is replaced even if the permission
                    // check then stops the picker from opening.
                    visibility = View.VISIBLE
                    // 设置布局管理器
                    layoutManager = DynamicPublishPicLayoutManager(
                        context, 3, RecyclerView.VERTICAL, false
                    )
                }

                // 调用图片选择 Intent
                openMediaPicker(isPicture = true)
            }
            R.id.publish_video_iv -> {
                // 确保照片选择网格可见
                binding?.publishImagesRv?.apply {
                    // Two columns for the video grid.
                    visibility = View.VISIBLE
                    // 设置布局管理器
                    layoutManager = DynamicPublishPicLayoutManager(
                        context, 2, RecyclerView.VERTICAL, false
                    )
                }

                // 调用视频选择 Intent
                openMediaPicker(isPicture = false)
            }

            // 点击添加投票
            R.id.publish_vote_iv -> {
                showVoteDialog()
            }
        }
    }

    /**
     * 显示投票输入对话框
     */
    private fun showVoteDialog() {
        // Builds the dialog and its callback only on the first call; later calls show the same
        // instance.
        if (voteDialog == null) {
            voteDialog = MomentAddVoteDialog.newInstance()
            voteDialog?.setResultCallback { voteTheme ->
                // 投票主题选择完成后的回调
                updateVoteView(voteTheme)
            }
        }
        voteDialog?.show(childFragmentManager, "add_vote_dialog")
    }

    /**
     * 更新投票视图，根据选择的投票主题状态设置显示内容
     */
    private fun updateVoteView(voteTheme: VoteTheme?) {
        val momentPublishVoteView = binding!!.publishVoteMpv
        // The callback may deliver null. Both branches pass the theme to setVoteData, so the
        // view's data and visibility change together.
        if (voteTheme == null) {
            // 没有投票时隐藏投票视图
            momentPublishVoteView.visibility = View.GONE
            momentPublishVoteView.setVoteData(null)
        } else {
            // 设置投票数据到 MomentPublishVoteView
            momentPublishVoteView.visibility = View.VISIBLE
            momentPublishVoteView.setVoteData(voteTheme)

        }
    }

    // 打开系统相册
    private fun openMediaPicker(isPicture: Boolean) {
        // 检查存储权限
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The picker is not opened here. onRequestPermissionsResult gets request code 100 and
            // opens the picture picker if the user grants access.
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                100
            )
            return
        }

        // Picks from the images or videos collection with a matching type; the chosen item's URI
        // comes back in the result's data.
        val intent = Intent(Intent.ACTION_PICK).apply {
            data = if (isPicture) {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
            type = if (isPicture) "image/*" else "video/*"
        }
        // The result arrives in onActivityResult, which accepts only this same code.
        startActivityForResult(intent, 188) // 使用自定义请求码
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 188 matches the code passed at the picker launch. A cancelled pick or any other code
        // hides the media grid when no media is selected.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // 获取选中的媒体
            data?.data?.let { uri ->
                // 确定媒体类型
                val contentResolver = requireContext().contentResolver
                // When the resolver reports no type, the item is treated as a JPEG image.
                val mimeType = contentResolver.getType(uri) ?: "image/jpeg"
                val isImage = mimeType.startsWith("image")

                // 转换 URI 为文件路径
                val filePath = getPathFromUri(requireContext(), uri) ?: copyUriToCache(uri, isImage)
                // The path is first read from the media store, and failing that the content is
                // copied into the cache. The pick is rejected only when both give null.
                if (filePath == null) {
                    context?.let {
                        CommonToast.showToast(it, 3, "无法获取文件路径")
                    }
                    return
                }

                // 创建 LocalMedia
                val localMedia = LocalMedia().apply {
                    // Images get compressPath equal to the picked path, so code reading
                    // compressPath gets the original file; videos get no compress path.
                    path = filePath
                    this.mimeType = mimeType
                    // 根据媒体类型设置压缩状态
                    isCompressed = isImage
                    compressPath = if (isImage) filePath else null // 仅图片设置压缩路径
                }

                // 校验数量限制
                if (isImage && selectedMedia.size >= maxPictureCount) {
                    context?.let {
                        CommonToast.showToast(it, 3, "最多可选择 $maxPictureCount 张图片")
                    }
                    return
                }
                // A video is refused once anything is selected, since 1 is compared with the total
                // size of the list.
                if (!isImage && selectedMedia.size >= maxVideoCount) {
                    context?.let {
                        CommonToast.showToast(it, 3, "最多可选择 $maxVideoCount 个视频")
                    }
                    return
                }

                // 添加到列表
                selectedMedia.add(localMedia)

                // 刷新 UI
                refreshMediaList()
            }
        } else {
            // 未选择媒体，隐藏媒体列表
            if (selectedMedia.isEmpty()) binding!!.publishImagesRv.visibility = View.GONE
        }
    }

    /**
     * Copies the stream into a cache file named from the current time, with a jpg or mp4 extension
     * by type. Any exception gives null, so the caller shows the failure toast.
     */
    private fun copyUriToCache(uri: Uri, isImage: Boolean): String? {
        return try {
            val file = File(requireContext().cacheDir, "temp_${System.currentTimeMillis()}.${if (isImage) "jpg" else "mp4"}")
            requireContext().contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Resolves only media-provider document URIs and file URIs. For a document id such as
     * "image:42", the part after the colon is the row id, looked up in the images or videos table.
     * Other URIs, an empty cursor or an exception give null.
     */
    private fun getPathFromUri(context: Context, uri: Uri): String? {
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                if (uri.authority == "com.android.providers.media.documents") {
                    val id = docId.split(":")[1]
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(id)
                    val contentUri: Uri = when {
                        // The table is chosen by searching the whole URI string, with "image"
                        // tested before "video".
                        uri.toString().contains("image") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        uri.toString().contains("video") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        else -> return null
                    }
                    context.contentResolver.query(
                        contentUri,
                        arrayOf(MediaStore.MediaColumns.DATA),
                        selection,
                        selectionArgs,
                        null
                    )?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            // Reads the DATA column, which holds the file path for the row.
                            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                            return cursor.getString(columnIndex)
                        }
                    }
                }
            } else if ("file" == uri.scheme) {
                return uri.path
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    // 设置图片和视频列表
    private fun setupPictureList() {
        // The adapter needs the hosting activity. Without one, only an error is logged and no
        // adapter is created, so later refreshes skip every picAdapter call.
        val fragmentActivity = activity

        fragmentActivity?.let { activity ->
            // 配置 RecyclerView
            binding!!.publishImagesRv.apply {
                layoutManager = DynamicPublishPicLayoutManager(
                    context, 3, RecyclerView.VERTICAL, false
                )

                // 初始化适配器并保存引用
                picAdapter = DynamicPublishPicAdapter(activity, object : DynamicPublishPicAdapter.OnAddPictureClickListener {
                    override fun onAddClick() {
                        // The adapter's add tile always opens the picture picker.
                        openMediaPicker(true)
                    }
                })

                // 设置初始数据
                picAdapter?.apply {
                    setList(selectedMedia)
                    // Starts with the picture limit; refreshMediaList switches it by the type of
                    // the first item.
                    setSelectMax(maxPictureCount)

                    // 设置点击事件（预览）
                    setOnItemClickListener(object : DynamicPublishPicAdapter.OnItemClickListener {
                        // The tapped item's MIME type chooses the preview: a video is previewed
                        // alone from a fresh copy, and an image inside the whole list at its
                        // position.
                        override fun onItemClick(pos: Int, view: View) {
                            // 获取当前点击的媒体项
                            val media = selectedMedia[pos]

                            // 根据媒体类型启动预览
                            when(PictureMimeType.getMimeType(media.mimeType)){
                                SelectMimeType.ofVideo() -> {
                                    val videoMedia = LocalMedia().apply {
                                        path = media.path
                                        // Falls back to video/mp4 when the item has no type.
                                        mimeType = media.mimeType ?: "video/mp4" // 默认视频类型
                                        duration = media.duration
                                    }

                                    this@DynamicPublishFragment.startPreview(
                                        position = 0,
                                        displayDelete = true,
                                        medias = listOf(videoMedia) // 传递包含当前视频项的列表
                                    )
                                }
                                SelectMimeType.ofImage() -> {
                                    this@DynamicPublishFragment.startPreview(
                                        position = pos,
                                        displayDelete = true,
                                        medias = selectedMedia // 传递整个图片列表
                                    )
                                }
                            }
                        }
                    })
                }

                // 设置适配器到RecyclerView
                adapter = picAdapter
            }
        } ?: run {
            Log.e("DynamicPublishFragment", "Activity is null")
        }
    }

    /**
     * 刷新 RecyclerView 数据
     */
    private fun refreshMediaList() {
        // The first item's type sets the mode for the whole list, because picking one type
        // disables the other type's button.
        if (selectedMedia.isNotEmpty()) {
            val mimeType = selectedMedia.getOrNull(0)?.mimeType ?: ""

            // 确保照片选择网格可见
            binding?.publishImagesRv?.apply {
                visibility = View.VISIBLE
                // 设置布局管理器
                if (layoutManager == null) {
                    // Runs only when no manager is set; the column count is 2 for video and 3
                    // otherwise.
                    layoutManager = DynamicPublishPicLayoutManager(
                        context, if (PictureMimeType.getMimeType(mimeType) == SelectMimeType.ofVideo()) 2 else 3,
                        RecyclerView.VERTICAL, false
                    )
                }
            }

            // Video mode disables adding pictures and adding a vote, and picture mode disables
            // adding a video, so the list never mixes types.
            if (PictureMimeType.getMimeType(mimeType) == SelectMimeType.ofVideo()) {
                // 视频模式
                picAdapter?.setSelectMax(maxVideoCount) // 设置最大数量为视频最大数
                binding!!.publishPictureTv.isEnabled = false // 禁用添加图片
                binding!!.publishVideoIv.isEnabled = true // 启用添加视频
                binding!!.publishVoteIv.isEnabled = false // 禁用添加投票
            } else {
                // 图片模式
                picAdapter?.setSelectMax(maxPictureCount) // 设置最大数量为图片最大数
                binding!!.publishPictureTv.isEnabled = true // 启用添加图片
                binding!!.publishVideoIv.isEnabled = false // 禁用添加视频
                binding!!.publishVoteIv.isEnabled = true // 启用添加投票
            }

            // 更新适配器数据
            picAdapter?.setList(selectedMedia)
            // Redraws the whole grid after the list is handed over, since the list was changed in
            // place.
            picAdapter?.notifyDataSetChanged()
        } else {
            // 未选择媒体文件时隐藏列表
            binding!!.publishImagesRv.visibility = View.GONE
            // 恢复所有按钮
            binding!!.publishPictureTv.isEnabled = true
            // With the list empty, every toolbar button is enabled again, so either media type can
            // be picked.
            binding!!.publishVideoIv.isEnabled = true
            binding!!.publishVoteIv.isEnabled = true
        }
    }

    // 处理权限请求结果
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code, an empty result or a denial goes to the toast branch.
        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openMediaPicker(isPicture = true)
        } else {
            context?.let {
                CommonToast.showToast(
                    it,
                    3,
                    "需要存储权限以选择图片"
                )
            }
        }
    }
}
