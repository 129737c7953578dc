/*
 * Collects a name, phone, email and bank text plus three ID photos for one appeal step, and hands
 * them to SubmitInfoViewModel. Tapping a photo slot records photoType and opens a bottom sheet.
 * The camera or gallery choice starts an activity for result, and onActivityResult compresses the
 * returned file and passes it to displayPhoto, which shows it and stores its path in the view
 * model. Photo paths live in submitViewModel so restorePhotos can redraw them after a view
 * rebuild, while currentPhotoPath and photoType go through the saved-state Bundle. View model
 * effects either show an empty-field dialog or pass a SwitchStepEvent to the parent-scoped
 * AppealViewModel.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.info

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.welvarix.commonlibrary.permission.JumpPermissionManagement
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.AppealViewModel
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.event.SwitchStepEvent
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.CompressHelper
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.widget.TransparentBgBottomSheetDialog
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentAppealSubmitInfoBinding
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date

@Route(path = "/appealReset/appealVerificationWay/appealVerifyBoundData")
class SubmitInfoFragment : Hilt_SubmitInfoFragment<FragmentAppealSubmitInfoBinding>() {

    /**
     * Scoped to this fragment, so the three photo paths it holds outlive a rebuild of the view and
     * feed restorePhotos.
     */
    private val submitViewModel : SubmitInfoViewModel by viewModels()

    /**
     * Taken from the parent fragment's ViewModelStore, so the step switch requested here goes to
     * the instance held by the parent rather than one created for this fragment.
     */
    private val appealViewModel : AppealViewModel by viewModels({ requireParentFragment() })

    /**
     * Built once in initCompressHelper. It stays null if there was no activity then, and in that
     * case returned photos are neither compressed nor shown.
     */
    private var compressHelper: CompressHelper? = null

    /**
     * Created once by initPhotoDialog. While it is null, showPhotoDialog only records the slot.
     */
    private var photoDialog: TransparentBgBottomSheetDialog? = null

    /**
     * Absolute path given to the camera as its output file and read back in onActivityResult. It
     * is kept in the saved-state Bundle so it survives a recreation of the fragment while the
     * camera app is in front.
     */
    private var currentPhotoPath = ""

    // 0: 正面, 1: 反面, 2: 手持
    private var photoType = 0

    /**
     * Injected by ARouter from the "info" extra. It is sent with every submit and replaced by the
     * event of each GoNextStep effect.
     */
    @Autowired(name = "info")
    @JvmField
    var stepInfo: SwitchStepEvent? = null

    /**
     * The request codes tell the two onActivityResult branches apart, and the keys name the two
     * values kept across recreation.
     */
    companion object {
        private const val rc_get_photo_from_capture = 1100  //从相机获取照片
        private const val rc_get_photo_from_album = 1101   //从相册获取照片
        private const val key_current_photo_path = "current_photo_path"
        private const val key_photo_type = "photo_type"
    }

    /**
     * Restores the pending capture path and slot before any result is delivered. With no saved
     * state the defaults stay: an empty path and slot 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            currentPhotoPath = it.getString(key_current_photo_path, "")
            photoType = it.getInt(key_photo_type, 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(key_current_photo_path, currentPhotoPath)
        outState.putInt(key_photo_type, photoType)
    }

    /**
     * 检查相机权限
     *
     * @return 拥有权限与否
     */
    private fun isCameraAvailable(): Boolean {
        // Probes the camera by opening it and writing its parameters back, and any exception, such
        // as a refused open, yields false. The finally block releases the camera on both paths, so
        // the probe does not keep it open while the capture activity starts.
        var camera: Camera? = null
        return try {
            camera = Camera.open()
            val mParameters = camera.parameters
            camera.parameters = mParameters
            true
        } catch (e: Exception) {
            false
        } finally {
            if (camera != null) {
                try {
                    camera.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Inflates dialog_photo once and routes its gallery, camera and cancel views to
     * photoClickListener. Nothing happens when there is no activity.
     */
    private fun initPhotoDialog(){
        if (photoDialog == null){
            activity?.let{
                val dialogView = LayoutInflater.from(it).inflate(R.layout.dialog_photo, null, false)
                dialogView.findViewById<View>(R.id.tv_gallery).setOnClickListener(photoClickListener)
                dialogView.findViewById<View>(R.id.tv_camera).setOnClickListener(photoClickListener)
                dialogView.findViewById<View>(R.id.cancel_tv).setOnClickListener(photoClickListener)
                val dialog = TransparentBgBottomSheetDialog(it)
                dialog.setContentView(dialogView)
                photoDialog = dialog
            }
        }

    }


    /**
     * Every photo from either result branch is compressed to JPEG at quality 80 by this one
     * helper.
     */
    private fun initCompressHelper() {
        if (compressHelper == null) {
            activity?.let{
                compressHelper = CompressHelper.Builder(it)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setQuality(80)
                    .build()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                rc_get_photo_from_capture -> {
                    try {
                        // The camera writes to currentPhotoPath instead of returning data, so the
                        // existence of that file is the test for success.
                        val photoFile = File(currentPhotoPath)
                        if (!photoFile.exists()) {
                            showErrorToast(R.string.reset_get_photo_from_camera_failed)
                            return
                        }
                        // If the helper is null or the call returns null, nothing is shown and no
                        // message appears.
                        compressHelper?.compressToFile(photoFile)?.let { file ->
                            GLogger.logDebug("came.path======拍照，压缩后的文件路径：${file.absolutePath}，大小：${file.length()}")

                            displayPhoto(photoType, file.absolutePath)

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                rc_get_photo_from_album -> {
                    try {

                        // A picker result without a content Uri is reported, and handling ends.
                        val originalUri = data?.data ?: run{
                            showErrorToast(R.string.reset_get_photo_from_album_failed)
                            return
                        }


                        // Asks the resolver for the DATA column so the result becomes a file path
                        // that can be wrapped in a File for compression.
                        val cursor = requireActivity().contentResolver.query(originalUri,
                            arrayOf(MediaStore.Images.ImageColumns.DATA),
                            null,
                            null,
                            null)

                        if(cursor == null){
                            showErrorToast(R.string.reset_get_photo_from_album_failed)
                            return
                        }

                        // use closes the cursor on every exit, including the early return below.
                        cursor.use{

                            // Any exception from reading the row or compressing is caught below
                            // and shows the album error.
                            it.moveToFirst()
                            val columnIndex = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                            val originalPhotoPath = it.getString(columnIndex)
                            if (originalPhotoPath.isNullOrEmpty()) {
                                showErrorToast(R.string.reset_get_photo_from_album_failed)
                                return
                            }
                            // The compressed copy, not the picked original, is shown and stored.
                            // For example, a pick for slot 1 ends with backPath set to the
                            // compressed file's path.
                            compressHelper?.compressToFile(File(originalPhotoPath))?.let { compressFile ->
                                GLogger.logDebug("gallery.path===${compressFile.absolutePath}，大小：${compressFile.length()}")
                                displayPhoto(photoType, compressFile.absolutePath)
                            }
                        }

                    } catch (e: Exception) {
                        // Unlike the camera branch, failures here are also reported to the user
                        // with the album error.
                        e.printStackTrace()
                        showErrorToast(R.string.reset_get_photo_from_album_failed)
                    }
                }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentAppealSubmitInfoBinding {
        return FragmentAppealSubmitInfoBinding.inflate(inflater, parent, false)
    }

    /**
     * The dialog and the helper are built before any tap can reach them. restorePhotos then
     * redraws whatever paths the view model still holds from before a view rebuild.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        initPhotoDialog()
        initCompressHelper()
        restorePhotos()
        // All of the wiring below needs the view, so setup stops here when there is no binding.
        val binding = binding ?: return
        // Only the name field changes how the Next button looks. For example, "  " trims to empty
        // and gives commit_disable_bg. The button stays clickable either way, and empty input is
        // left to the submit path, which can answer with ShowEmptyTips.
        binding.etName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                binding.btnNext.setBackgroundResource(
                    if (s.toString().trim().isEmpty()) R.drawable.commit_disable_bg
                    else R.drawable.commit_enable_bg
                )
            }
        })
        // Each layout opens the picker for its own slot number, matching the photoType codes 0, 1
        // and 2.
        binding.zmLayout.setOnClickListener {
            showPhotoDialog(0)
        }

        binding.fmLayout.setOnClickListener {
            showPhotoDialog(1)
        }
        binding.scLayout.setOnClickListener {
            showPhotoDialog(2)
        }
        // The tv views clear their slot. The path is blanked first, so showFrontPhoto reloads the
        // image view from an empty path, hides this view and brings the title back.
        binding.tvZm.setOnClickListener {
            submitViewModel.frontPath = ""
            showFrontPhoto()
        }
        binding.tvFm.setOnClickListener {
            submitViewModel.backPath = ""
            showBackPhoto()
        }
        binding.tvSc.setOnClickListener {
            submitViewModel.handPath = ""
            showHandPhoto()
        }

        // Each field is trimmed and null text becomes an empty string, so submit always gets four
        // non-null strings plus the current stepInfo.
        binding.btnNext.setOnClickListener {
            val name = binding.etName.text?.trim()
            val phone = binding.etPhone.text?.trim()
            val email = binding.etEmail.text?.trim()
            val bank = binding.etBank.text?.trim()
            submitViewModel.submit(name?.toString().orEmpty(), phone?.toString().orEmpty(), email?.toString().orEmpty(), bank?.toString().orEmpty(),stepInfo)
        }

    }

    override fun observeViewModel() {
        collectUiEvents(submitViewModel)
        // collect one-time effects
        viewLifecycleOwner.lifecycleScope.launch{
            // Effects are collected only while the view is at least STARTED, and the collector is
            // cancelled when the view's lifecycle ends, so dialogs are not shown on a stopped
            // fragment.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                submitViewModel.effects.collect{
                    when(it){
                        is SubmitInfoEffect.GoNextStep -> {
                            // Keeping the event means a later submit from this fragment sends the
                            // newest step info.
                            this@SubmitInfoFragment.stepInfo = it.event
                            appealViewModel.requestSwitchStep(it.event)
                        }

                        SubmitInfoEffect.ShowEmptyTips -> {
                            showEmptyNameTips()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a fixed notice in childFragmentManager with a single acknowledge button.
     */
    private fun showEmptyNameTips(){
        CommonTipDialog.Builder()
            .setTitle("提示")
            .setContent("身份证照片,姓名不能为空")
            .setGravity(Gravity.CENTER)
            .setRightButtonText(getString(R.string.i_knew))
            .build().show(childFragmentManager, null)
    }

    /**
     * photoType is set even when the dialog is null or already showing, so the next result goes to
     * the slot tapped last.
     */
    private fun showPhotoDialog(type: Int){
        photoDialog?.let {
            if (!it.isShowing) it.show()
        }
        photoType = type
    }

    private val photoClickListener: View.OnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.tv_camera//相机
            -> {
                // If the probe fails, no capture starts. Instead a dialog offers to open the
                // permission settings, with request code 0.
                if (!isCameraAvailable()) {
                    CommonTipDialog.Builder()
                        .setTitle("提示")
                        .setContent("需要开启拍照权限，以免影响拍照功能使用")
                        .setGravity(Gravity.CENTER)
                        .setRightButtonText("确定")
                        .setLeftButtonText(getString(R.string.cancel))
                        .setRightButtonListener {
                            JumpPermissionManagement.jumpToPermissionSettings(this@SubmitInfoFragment, 0)
                        }
                        .build().show(childFragmentManager, null)
                } else {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // Each capture gets a new file under an "at" folder on external storage, named
                    // with the current time in milliseconds plus ".jpg".
                    currentPhotoPath = "${Environment.getExternalStorageDirectory().path}${File.separator}"+"at${File.separator}${Date().time}.jpg"
                    val photoFile = File(currentPhotoPath)
                    // Creates the folder when it is missing so the camera app has a place to write
                    // the file.
                    if (photoFile.parentFile?.exists() == false) {
                        photoFile.parentFile?.mkdir()
                    }
                    // The authority is the package name plus ".common-library.provider". It must
                    // match a FileProvider that is configured for this path, otherwise
                    // getUriForFile throws.
                    val providerAuthority =
                        StringBuilder().append(AppUtils.getAppPackageName()).append(".common-library.provider")
                            .toString()
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(requireContext(), providerAuthority, photoFile)
                    )
                    startActivityForResult(intent, rc_get_photo_from_capture)
                }
                // The sheet is dismissed whichever branch ran.
                photoDialog?.dismiss()
            }
            R.id.tv_gallery//相册
            -> {
                startActivityForResult(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    rc_get_photo_from_album
                )
                photoDialog?.dismiss()
            }
            R.id.cancel_tv -> {
                photoDialog?.dismiss()
            }
        }
    }

    /**
     * For slot 0, 1 or 2, loads the file into that slot's image view while skipping Glide's memory
     * cache. It then shows the slot's delete view, hides its title and stores the path in the view
     * model. Any other type changes nothing.
     */
    private fun displayPhoto(photoType: Int, photoPath: String) {
        val binding = binding ?: return
        if (photoType == 0) {
            binding.zmImage.apply {
                Glide.with(this@SubmitInfoFragment)
                    .load(photoPath)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_zm)
                    .into(this)
            }
            binding.tvZm.visibility = View.VISIBLE
            binding.zmTitle.visibility = View.GONE
            submitViewModel.frontPath = photoPath
        } else if (photoType == 1) {
            binding.fmImage.apply {
                Glide.with(this@SubmitInfoFragment)
                    .load(photoPath)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_fm)
                    .into(this)
            }
            binding.tvFm.visibility = View.VISIBLE
            binding.fmTitle.visibility = View.GONE
            submitViewModel.backPath = photoPath
        } else if (photoType == 2) {
            binding.scImage.apply {
                Glide.with(this@SubmitInfoFragment)
                    .load(photoPath)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_sc)
                    .into(this)
            }
            binding.tvSc.visibility = View.VISIBLE
            binding.scTitle.visibility = View.GONE
            submitViewModel.handPath = photoPath
        }
    }

    /**
     * Undoes the view changes made by displayPhoto for slot 0. It reloads from frontPath, which
     * the click handler has already blanked, and hides the delete view with INVISIBLE so it keeps
     * its layout space. It then shows the title again.
     */
    private fun showFrontPhoto() {
        val binding = binding ?: return
        binding.zmImage.apply {
            Glide.with(this@SubmitInfoFragment)
                .load(submitViewModel.frontPath)
                .skipMemoryCache(true)
                .placeholder(R.drawable.ic_zm)
                .into(this)
        }
        binding.tvZm.visibility = View.INVISIBLE
        binding.zmTitle.visibility = View.VISIBLE
    }

    /**
     * Same steps as showFrontPhoto, for slot 1 and backPath.
     */
    private fun showBackPhoto() {
        val binding = binding ?: return
        binding.fmImage.apply {
            Glide.with(this@SubmitInfoFragment)
                .load(submitViewModel.backPath)
                .skipMemoryCache(true)
                .placeholder(R.drawable.ic_fm)
                .into(this)
        }
        binding.tvFm.visibility = View.INVISIBLE
        binding.fmTitle.visibility = View.VISIBLE
    }

    /**
     * Same steps as showFrontPhoto, for slot 2 and handPath.
     */
    private fun showHandPhoto() {
        val binding = binding ?: return
        binding.scImage.apply {
            Glide.with(this@SubmitInfoFragment)
                .load(submitViewModel.handPath)
                .skipMemoryCache(true)
                .placeholder(R.drawable.ic_sc)
                .into(this)
        }
        binding.tvSc.visibility = View.INVISIBLE
        binding.scTitle.visibility = View.VISIBLE
    }

    /**
     * Redraws only the slots that have a non-empty stored path. displayPhoto writes the same path
     * back, so running this again changes no stored value.
     */
    private fun restorePhotos(){
        if (submitViewModel.frontPath.isNotEmpty()){
            displayPhoto(0, submitViewModel.frontPath)
        }
        if (submitViewModel.backPath.isNotEmpty()){
            displayPhoto(1, submitViewModel.backPath)
        }

        if (submitViewModel.handPath.isNotEmpty()){
            displayPhoto(2, submitViewModel.handPath)
        }
    }

}
