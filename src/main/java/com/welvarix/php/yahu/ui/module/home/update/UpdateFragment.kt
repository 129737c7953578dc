/*
 * Shows an update prompt for a Version that newInstance serializes into the fragment arguments.
 * newInstance also stores the listener in a companion field, so every instance shares it and each
 * call replaces it. After the view is created, the dialog fills in the version text, picks between
 * the confirm/cancel pair and the single forced-update button, highlights two phrases and wires
 * the buttons. Both update buttons request storage permission through RxPermissions. A grant runs
 * the stored listener, and a denial shows a tip dialog whose button opens the permission settings.
 */
package com.welvarix.php.yahu.ui.module.home.update

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.welvarix.commonlibrary.permission.JumpPermissionManagement
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.UpdateBinding
import com.tbruyelle.rxpermissions2.RxPermissions

class UpdateFragment : MvvmDialogFragment<UpdateBinding>() {

    //存储权限回调函数，用于在权限请求结果返回后执行特定操作
    companion object {
        /**
         * Held statically rather than in the arguments. A fragment recreated from its arguments
         * therefore still calls whichever listener was last set.
         */
        private var permissionGrantedCallback: (() -> Unit)? = null

        fun newInstance(version: Version?, listener: (() -> Unit)?): UpdateFragment {
            permissionGrantedCallback = listener
            val bundle = Bundle()
            bundle.putSerializable("version", version)
            val fragment = UpdateFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UpdateBinding {
        return UpdateBinding.inflate(inflater, container, false)
    }

    override fun widthScale(): Float {
        return 0f
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        // True when there is no version or the update is forced; false for an optional update.
        return version == null || version!!.isForce
    }

    @Suppress("DEPRECATION")
    private fun getVersionFromBundle(bundle: Bundle): Version? {
        // The typed getSerializable exists from API 33. Older releases use the untyped call with a
        // safe cast, so a missing or wrongly typed value yields null instead of throwing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("version", Version::class.java)
        } else {
            bundle.getSerializable("version") as? Version
        }
    }

    /**
     * Re-read from the arguments on each access. It is null when the arguments or the "version"
     * key are absent.
     */
    private val version: Version? get() = arguments?.let { getVersionFromBundle(it) }

    @SuppressLint("SetTextI18n")
    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // 更新界面
        val constraintLayout: ConstraintLayout? = binding?.contentLayout
        val initial = ConstraintSet()
        initial.clone(constraintLayout)
        // Back presses cannot close the dialog. Within this class, only dismiss in onCancelClick
        // closes it.
        isCancelable = false
        version?.apply {
            binding?.contentText?.text = updateContent
            binding?.versionNameText?.text = "版本 V${versionName}"
            binding?.confirmCancelLayout?.visibility = View.VISIBLE
            // Forced updates show only the single button. Optional updates keep the pair and set
            // the forced button to INVISIBLE, so it still takes up layout space.
            if (isForce) {
                binding?.confirmCancelLayout?.visibility = View.GONE
                binding?.forceUpdateConfirmButton?.visibility = View.VISIBLE
            } else {
                binding?.confirmCancelLayout?.visibility = View.VISIBLE
                binding?.forceUpdateConfirmButton?.visibility = View.INVISIBLE
            }
        }

        // 高亮显示提示文字中的重要关键词
        highlightWarningText()

        // 设置点击事件
        setupClickListeners()
    }

    /**
     * 高亮显示提示文字中的重要关键词
     */
    private fun highlightWarningText() {
        val text =
            "若无法正常更新，请先卸载旧版本\n再访问示例站网址重新下载\n或使用app.example重新下载"
        val spannableString = SpannableString(text)

        // 高亮"正常更新"
        val normalUpdateStart = text.indexOf("正常更新")
        // 4 is the length of "正常更新", and the exclusive end covers exactly those characters. The
        // span is set only when indexOf finds the phrase.
        val normalUpdateEnd = normalUpdateStart + 4
        if (normalUpdateStart >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#C8A96F")),
                normalUpdateStart,
                normalUpdateEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 高亮网址
        val urlStart = text.indexOf("app.example")
        // 11 is the length of "app.example". A missing match gives a start of -1 and an end of 10,
        // but the check below skips the span in that case.
        val urlEnd = urlStart + 11
        if (urlStart >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#C8A96F")),
                urlStart,
                urlEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding?.tipText?.text = spannableString
    }

    /**
     * 设置点击事件
     */
    private fun setupClickListeners() {
        // 取消按钮
        binding?.cancelButton?.setOnClickListener {
            onCancelClick(it)
        }

        // 更新按钮
        binding?.confirmButton?.setOnClickListener {
            onUpdateClick(it)
        }

        // 强制更新确认按钮
        binding?.forceUpdateConfirmButton?.setOnClickListener {
            onGrantClick(it)
        }
    }

    /**
     * 取消更新
     */
    fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    /**
     * 确认更新
     */
    fun onUpdateClick(@Suppress("UNUSED_PARAMETER") view: View) {
        requestStoragePermission()
    }

    /**
     * 授予权限（强制更新模式下）
     */
    fun onGrantClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Both update buttons run the same permission request. Forced and optional updates differ
        // only in which button is visible.
        requestStoragePermission()
    }

    private var rxPermissions2: RxPermissions? = null

    /**
     * 请求存储权限
     */
    @SuppressLint("CheckResult", "AutoDispose")
    private fun requestStoragePermission() {
        //检查是否有写入存储权限 android.permission.WRITE_EXTERNAL_STORAGE
        rxPermissions2 = rxPermissions2 ?: RxPermissions(this)
        rxPermissions2!!
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                onPermissionResult(granted)
            }
    }

    /**
     * 权限请求结果回调
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // This is the static listener from newInstance. This method does not dismiss the
            // dialog.
            permissionGrantedCallback?.invoke()
        } else {
            // 权限被拒绝，显示提示弹窗并跳转到设置
            showStoragePermissionDialog()
        }
    }

    /**
     * 显示存储权限提示弹窗
     */
    private fun showStoragePermissionDialog() {
        // Non-cancelable and without outside-touch dismissal, so the confirm button is its only
        // exit.
        CommonTipDialog.Builder()
            .setTitle(getString(R.string.tips_without_colon))
            .setContent("应用更新需要储存权限，请您授予权限")
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setRightButtonText(getString(R.string.confirm))
            .setRightButtonListener {
                openAppSettings(it)
            }
            .build()
            .show(childFragmentManager, null)
    }

    fun openAppSettings(@Suppress("UNUSED_PARAMETER") view: View) {
        JumpPermissionManagement.jumpToPermissionSettings(this, 15349)
    }
}
