/*
 * Lets the user pick a new avatar either from a grid of built-in images or from the device
 * gallery, then uploads the choice through HeadImageViewModel. A gallery pick runs from the album
 * button through a camera permission request, then a storage or media-image permission request,
 * then an ACTION_PICK activity. Its result is decoded, compressed into selectedFile and tagged on
 * the grid. A grid pick toggles the adapter selection and stores the clicked HeadImageModel as a
 * tag on the RecyclerView. The setup button uploads selectedFile if there is one, otherwise it
 * saves the tagged grid image's bitmap and uploads that file, while the view model's headImgUrl
 * flow drives the preview image.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.adapter.HeadImageRvAdapter
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.dialog.VisitGalleryPermissionDialog
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.model.HeadImageModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.php.yahu.ui.widget.GridSpacingItemDecoration
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentPersonalHeadImageBinding
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/setting/personalHeadImage;Fragment")
class HeadImageFragment : Hilt_HeadImageFragment<FragmentPersonalHeadImageBinding>() {

    /**
     * Reassigned on every gallery result, including to null when compression returns nothing; when
     * non-null it takes precedence over any grid selection on the setup button.
     */
    private var selectedFile: File? = null
    private val viewModel by viewModels<HeadImageViewModel>()

    override fun getTitleType(): Int {
        return 1
    }

    override fun getCenterTitleRes(): Int {
        return R.string.personal_head_image
    }

    override fun getStatusBarType(): Int {
        return 1
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentPersonalHeadImageBinding {
        return FragmentPersonalHeadImageBinding.inflate(inflater, parent, false)
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        // 获取并显示用户头像
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it, so
            // the preview only updates while visible and is tied to the view lifecycle rather than
            // the fragment's.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.headImgUrl.collect { it ->
                    binding?.headSelectedSdv?.let { sdv ->
                        sdv.setImageURI(it)
                    }
                }
            }
        }
    }

    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.head_choose_from_album_tv -> {
                // The cached flag skips the camera request once it has been granted; whatever that
                // request's outcome, handleCameraPermissionResult still moves on to the gallery
                // flow.
                if (GlobalCache.getInstance().hasGainCameraPermission) {
                    pickImageFromGallery()
                } else {
                    PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason(::showExplainDialog)
                        .onForwardToSettings(::showForwardToSettings)
                        .request(::handleCameraPermissionResult)
                }
            }
            R.id.head_setup_tv -> {
                // A gallery file wins over a grid selection; if that file has since been deleted,
                // the case is only logged and nothing is uploaded.
                selectedFile?.let { file ->
                    if (file.exists()) {
                        // 更新预览（可选，如果需要立即更新UI）
                        binding?.headSelectedSdv?.setImageURI(Uri.fromFile(file))
                        viewModel.uploadPortraitImg(file)
                    }
                    else Log.e(TAG, "Selected image file does not exist")
                } ?: run {
                    // 处理 RecyclerView 中的选中项
                    val selectedItem =
                        binding?.headChooseRv?.getTag(R.id.commonSelectedItemKey) as? HeadImageModel
                    // After a grid click the tag holds a HeadImageModel, but after a gallery pick
                    // it holds a File; the as? cast yields null for a File, so this branch then
                    // does nothing.
                    selectedItem?.imageRes?.let { imageRes ->
                        try {
                            // 从资源中加载图片
                            val resources = resources
                            // Only a BitmapDrawable resource yields a bitmap; any other drawable
                            // type makes the cast, and so bitmap, null.
                            val drawable = resources.getDrawable(imageRes, null) as? BitmapDrawable
                            val bitmap = drawable?.bitmap
                            // 保存到本地
                            val file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG, 75)
                            // The resource image is written out as a JPEG at quality 75 so it can
                            // be uploaded as a File, like a gallery pick; a null or missing result
                            // shows the error message instead.
                            if (file != null && file.exists()) {
                                viewModel.uploadPortraitImg(file)
                            } else {
                                showErrorMessage("无法保存图片，请重试")
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "Error processing resource image: $e")
                        }
                    }
                }
                // Recomputed after every press: with no gallery file and no tag the button is
                // disabled, while either a file or any tag keeps it enabled.
                binding?.headSetupTv?.isEnabled = selectedFile != null ||
                        binding?.headChooseRv?.getTag(R.id.commonSelectedItemKey) != null
            }
        }
    }

    private fun showExplainDialog(
        explainScope: ExplainScope,
        deniedList: List<String>,
        beforeRequest: Boolean
    ) {
        // Because explainReasonBeforeRequest is set, this runs before the system prompt;
        // beforeRequest is not consulted, so the same dialog serves both the first explanation and
        // any later one.
        explainScope.showRequestReasonDialog(
            VisitGalleryPermissionDialog.newInstance(deniedList)
        )
    }

    private fun showForwardToSettings(
        forwardScope: ForwardScope,
        deniedList: List<String>
    ) {
        // Called by PermissionX for permissions that can no longer be requested in-app, offering
        // to open settings with the given message and button labels.
        forwardScope.showForwardToSettingsDialog(
            deniedList,
            getString(R.string.you_need_goto_setting_open),
            getString(R.string.allowed),
            getString(R.string.rejected)
        )
    }

    private fun handleCameraPermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Both branches continue to pickImageFromGallery, so a denied camera permission only
        // produces a message; the flag is set only on grant, so after a denial the camera request
        // repeats on the next album click.
        if (allGranted) {
            GlobalCache.getInstance().hasGainCameraPermission = true
            pickImageFromGallery()
        } else {
            showErrorMessage("您拒绝了如下权限：$deniedList")
            pickImageFromGallery()
        }
    }

    private fun showGalleryExplainDialog(explainScope: ExplainScope, deniedList: List<String>, beforeRequest: Boolean) {
        explainScope.showRequestReasonDialog(
            VisitGalleryPermissionDialog.newInstance(deniedList)
        )
    }

    private fun showGalleryForwardDialog(forwardScope: ForwardScope, deniedList: List<String>) {
        forwardScope.showForwardToSettingsDialog(deniedList,
            getString(R.string.you_need_goto_setting_open), getString(R.string.allowed), getString(
                R.string.rejected))
    }

    private fun handleGalleryPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            // Granting the gallery permissions also sets the camera flag, so later album clicks
            // skip the camera request; the picked image returns through onActivityResult under
            // REQUEST_CODE_PICK.
            GlobalCache.getInstance().hasGainCameraPermission = true
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            intent.type = "image/*"
            startActivityForResult(intent, REQUEST_CODE_PICK)
        } else {
            showErrorMessage("您拒绝了如下权限：$deniedList")
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // 初始化RecyclerView
        binding?.headChooseRv?.apply {
            isNestedScrollingEnabled = false
            // Four columns, so with zero-based positions, item 5 lands in the second row, second
            // column.
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(GridSpacingItemDecoration(context, 4, 10, false, 30, false, true, false))
            // 初始化adapter
            val mAdapter = HeadImageRvAdapter(viewModel.generateImageList())
            // onHeadImageItemClick casts the adapter back to HeadImageRvAdapter, so this listener
            // must stay attached to that adapter type.
            mAdapter.setOnItemClickListener { adapter, _, position ->
                onHeadImageItemClick(adapter, position)
            }
            setAdapter(mAdapter)
        }
        // binding!! requires the view binding to exist when setupRecyclerView runs; both buttons
        // route to onViewClick, which dispatches by view id.
        setTriggerClickListeners(::onViewClick, binding!!.headChooseFromAlbumTv, binding!!.headSetupTv)
    }

    private fun pickImageFromGallery() {
        val permissions = mutableListOf<String>()
        // On API 33 the list holds only READ_MEDIA_IMAGES; on API 32 it holds the two
        // external-storage permissions, and every entry must be granted for allGranted to be true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 及以上需要 READ_MEDIA_IMAGES
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            // Android 12 及以下需要 READ_EXTERNAL_STORAGE 和 WRITE_EXTERNAL_STORAGE
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        PermissionX.init(this)
            .permissions(permissions)
            .explainReasonBeforeRequest()
            .onExplainRequestReason(::showGalleryExplainDialog)
            .onForwardToSettings(::showGalleryForwardDialog)
            .request(::handleGalleryPermissionResult)
    }

    private fun onHeadImageItemClick(adapter: BaseQuickAdapter<*, *>,position: Int){
        val mAdapter = adapter as HeadImageRvAdapter
        mAdapter.toggleSelection(position)
        // Records the clicked item for the setup button to upload, while the button's enabled
        // state follows the adapter's selectedPosition.
        binding?.headChooseRv?.setTag(R.id.commonSelectedItemKey,mAdapter.data[position])
        binding?.headSetupTv?.isEnabled = mAdapter.selectedPosition != null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 检查结果码和数据
        if (resultCode != Activity.RESULT_OK || data == null) {
            Log.d(TAG, "onActivityResult: Invalid result or data is null")
            return
        }

        when (requestCode) {
            REQUEST_CODE_PICK -> {
                // data.data carries the content Uri chosen in the picker; each early return here
                // exits onActivityResult itself.
                val uri = data.data ?: run {
                    Log.e(TAG, "Selected Uri is null")
                    showErrorMessage("未选择图片，请重试")
                    return
                }

                try {
                    Log.d(TAG, "Selected Uri: $uri")
                    // The preview is set from the raw Uri before decoding, so it shows the choice
                    // even if a later step fails.
                    binding?.headSelectedSdv?.setImageURI(uri)
                    // 加载图片
                    val inputStream = activity?.contentResolver?.openInputStream(uri) ?: run {
                        Log.e(TAG, "Failed to open input stream for Uri: $uri")
                        showErrorMessage("无法读取图片，请选择其他图片")
                        return
                    }
                    // decodeStream returns null for data it cannot decode; the stream is closed
                    // right after decoding, so it is not kept open during compression.
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    inputStream.close()
                    if (bitmap == null) {
                        Log.e(TAG, "Failed to decode bitmap from Uri: $uri")
                        showErrorMessage("无法加载图片，请选择其他图片")
                        return
                    }
                    val context = context ?: run {
                        Log.e(TAG, "Fragment context is null")
                        showErrorMessage("无法获取应用上下文，请重试")
                        return
                    }
                    // 生成文件名（使用时间戳确保唯一性）
                    val fileName = "headImg${System.currentTimeMillis()}"
                    // 压缩并保存为 File
                    val file = BitmapUtils.saveCompressedBitmap(
                        context,
                        bitmap,
                        fileName
                    )
                    // Assigned before the existence check, so a null result clears any earlier
                    // gallery file and the setup button then falls back to the grid tag.
                    this.selectedFile = file
                    if (file != null && file.exists()) {
                        Log.d(TAG, "Compressed file: ${file.absolutePath}")
                        // From here the tag holds a File rather than a HeadImageModel; the setup
                        // handler only uses it to decide whether the button stays enabled.
                        binding?.headChooseRv?.setTag(R.id.commonSelectedItemKey, selectedFile)
                        binding?.headSetupTv?.isEnabled = true
                    } else {
                        Log.e(TAG, "Compression failed or file does not exist: ${this.selectedFile?.absolutePath}")
                        showErrorMessage("图片压缩失败，请检查存储空间或重试")
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Error processing image: $e")
                    showErrorMessage("处理图片失败：${e.message}")
                }
            }
        }
    }

    companion object {
        private const val TAG = "HeadImageFragment"
        /**
         * Ties the ACTION_PICK launch to its branch in onActivityResult, so the two uses must stay
         * the same constant.
         */
        private const val REQUEST_CODE_PICK = 200
    }
}
