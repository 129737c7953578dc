/*
 * Shows reward details as coloured label/value spans and lets the user save a screenshot of the
 * screen with the dialog on top. newInstance packs the arguments into a Bundle, and
 * onPostViewCreated reads them to build either the reward layout (title, bet records, time,
 * description, status) or the history layout (share detail rows only). The share button posts
 * saveScreenshot to ScreenShotHandler on the main looper. saveScreenshot combines the activity and
 * dialog drawing caches into one bitmap, writes it under external storage and reports back with
 * message code 1, 0 or -1. The handler then hides loading, re-enables the button and shows a toast
 * for 0 and -1.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.battledragongate.rewardinfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.PlatformBetBean
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogRewardInfoBinding
import java.io.File
import java.io.FileOutputStream

class RewardInfoDialog : MvvmDialogFragment<DialogRewardInfoBinding>() {
    /**
     * Created in onPostViewCreated. Before that it is null, so the ?. calls in saveScreenshot post
     * nothing.
     */
    var screenShotHandler: ScreenShotHandler? = null

    companion object {
        fun newInstance(
            rewardInfo: RewardInfo?,
            isFromHistoryDetails: Boolean,
            shareDetail: ArrayList<PlatformBetBean>?
        ) = RewardInfoDialog().apply {
            val bundle = Bundle()
            bundle.putParcelable("rewardInfo", rewardInfo)
            bundle.putBoolean("isFromHistoryDetails", isFromHistoryDetails)
            bundle.putParcelableArrayList("shareDetail", shareDetail)
            arguments = bundle
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogRewardInfoBinding = DialogRewardInfoBinding.inflate(inflater, container, false)

    override fun widthScale(): Float = 0f

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // Without a binding nothing is set up: no handler, no text and no click listeners.
        val viewBinding = binding ?: return
        // Back presses and outside touches do not dismiss the dialog. Here only rewardInfoCloseBtn
        // dismisses it.
        isCancelable = false
        screenShotHandler = ScreenShotHandler()
        arguments?.run {
            val rewardInfo = this.getParcelable<RewardInfo>("rewardInfo")
            val isFromHistoryDetails = this.getBoolean("isFromHistoryDetails")
            val shareDetail = this.getParcelableArrayList<PlatformBetBean>("shareDetail")
            // false selects the reward layout built from rewardInfo; true selects the history
            // layout built from shareDetail.
            if (isFromHistoryDetails.not()) {
                rewardInfo?.let {
                    // In SpanUtils each setForegroundColor styles the span appended just before
                    // it. Labels get -0x222223 and values get -0x11afb4.
                    val spanUtils = SpanUtils().run {
                        append(getString(R.string.registered_level))
                            .setForegroundColor(-0x222223)
                            .appendLine(it.rewardTitle)
                            .setForegroundColor(-0x11afb4)
                    }
                    // Each bet record becomes one line, plat_key + colon + plat_bet, between the
                    // title line and the time line.
                    if (!it.betRecords.isNullOrEmpty()) {
                        val colon = getString(R.string.colon)
                        it.betRecords.forEach { record ->
                            spanUtils.append(record.plat_key + colon)
                                .setForegroundColor(-0x222223)
                                .appendLine(record.plat_bet)
                                .setForegroundColor(-0x11afb4)
                        }
                    }
                    spanUtils.append(getString(R.string.the_platform_of_finished_liushui))
                        .setForegroundColor(-0x222223)
                        .appendLine(it.rewardTime)
                        .setForegroundColor(-0x11afb4)
                        .append(getString(R.string.the_reward_of_platform))
                        .setForegroundColor(-0x222223)
                        .appendLine(it.rewardDesc)
                        .setForegroundColor(-0x11afb4)
                        .append(getString(R.string.the_reward_of_finished))
                        .setForegroundColor(-0x222223)
                        .append(it.rewardStatus)
                        .setForegroundColor(-0x11afb4)
                    viewBinding.rewardInfoDetailsTv.text = spanUtils.create()
                } ?: run {
                    // With no rewardInfo the details text stays as inflated and the disabled
                    // button ignores taps.
                    viewBinding.rewardInfoShareToMomentsBtn.isEnabled = false
                }
            } else {
                if (!shareDetail.isNullOrEmpty()) {
                    val spanUtils = SpanUtils()
                    val colon = getString(R.string.colon)
                    for (i in shareDetail.indices) {
                        val record = shareDetail[i]
                        val platKey = record.plat_key
                        val platBet = record.plat_bet
                        // Every row except the last ends with a line break. For example, three
                        // records give exactly three lines with no empty line after them.
                        if (i < shareDetail.size - 1) {
                            spanUtils.append(platKey + colon)
                                .setForegroundColor(-0x222223)
                                .appendLine(platBet)
                                .setForegroundColor(-0x11afb4)
                        } else {
                            spanUtils.append(platKey + colon)
                                .setForegroundColor(-0x222223)
                                .append(platBet)
                                .setForegroundColor(-0x11afb4)
                        }
                    }
                    viewBinding.rewardInfoDetailsTv.text = spanUtils.create()
                } else {
                    // The share button stays enabled here, so the no_bonus text can still be
                    // captured and saved.
                    viewBinding.rewardInfoDetailsTv.text = getString(R.string.no_bonus)
                }
            }
            viewBinding.rewardInfoCloseBtn.setOnClickListener {
                dismissAllowingStateLoss()
            }
            viewBinding.rewardInfoShareToMomentsBtn.setOnClickListener {
                // Posting the capture lets the click handler return first. The disabled state also
                // stops further taps while the capture is queued.
                viewBinding.rewardInfoShareToMomentsBtn.isEnabled = false
                screenShotHandler?.post(object : Runnable {
                    override fun run() {
                        // The capture and file write run on the main thread, where the views are
                        // drawn. Every outcome
                        // returns through screenShotHandler, which re-enables the button disabled
                        // above. With no parent fragment the activity is null and the failure code
                        // 0 is posted.
                        saveScreenshot(parentFragment?.activity)
                    }
                })
            }
        }
    }

    fun saveScreenshot(activity: Activity?) {
        // Every path posts one result message: 0 for failure, -1 when external storage is not
        // mounted, and 1 with the file path on success.
        if (activity == null) {
            screenShotHandler?.obtainMessage(0)?.sendToTarget()
            return
        }
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            screenShotHandler?.obtainMessage(-1)?.sendToTarget()
            return
        }
        try {
            val activityDecorView = activity.window.decorView
            // Building the drawing cache renders what the decor view currently shows. createBitmap
            // copies that render, so the cache can be destroyed afterwards.
            activityDecorView.isDrawingCacheEnabled = true
            activityDecorView.buildDrawingCache()
            val screenshot = Bitmap.createBitmap(
                activityDecorView.drawingCache, 0, 0,
                activityDecorView.width,
                activityDecorView.height
            )
            // The dialog is drawn in its own window, so the activity capture does not include it.
            // The dialog's bitmap is drawn on top, and a missing dialog, window or decor view
            // reports 0.
            val dialog = dialog
            if (dialog != null) {
                val window = dialog.window
                if (window != null) {
                    val decorView = window.decorView
                    if (decorView != null) {
                        decorView.isDrawingCacheEnabled = true
                        decorView.buildDrawingCache()
                        val dialogBitmap = Bitmap.createBitmap(decorView.drawingCache, 0, 0, decorView.width, decorView.height)
                        val activityLocation = IntArray(2)
                        activityDecorView.getLocationOnScreen(activityLocation)
                        val dialogLocation = IntArray(2)
                        decorView.getLocationOnScreen(dialogLocation)
                        val canvas = Canvas(screenshot)
                        // The offset is the dialog's screen position minus the activity's. For
                        // example, an activity at (0,50) and a dialog at (60,400) place the dialog
                        // bitmap at (60,350) in the screenshot.
                        canvas.drawBitmap(dialogBitmap, dialogLocation[0] - activityLocation[0].toFloat(), dialogLocation[1] - activityLocation[1].toFloat(), Paint())
                        activityDecorView.destroyDrawingCache()
                        decorView.destroyDrawingCache()
                    } else {
                        screenShotHandler?.obtainMessage(0)?.sendToTarget()
                        return
                    }
                } else {
                    screenShotHandler?.obtainMessage(0)?.sendToTarget()
                    return
                }
            } else {
                screenShotHandler?.obtainMessage(0)?.sendToTarget()
                return
            }
            // mkdir creates only the last directory level. If the directory still cannot be used,
            // FileOutputStream throws and the catch block posts 0.
            val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + getString(R.string.product)
            val filePath = File(path)
            if (!filePath.exists()) {
                filePath.mkdir()
            }
            // The name is the current time in milliseconds followed by the jpg_within_point
            // string, so each capture gets a new file unless two happen in the same millisecond.
            val filename = System.currentTimeMillis().toString() + getString(R.string.jpg_within_point)
            val file = File(filePath, filename)
            // 把位图的压缩信息写入到指定的输出流中；use 在出错时也关闭 OutputStream
            val saved = FileOutputStream(file).use { fos ->
                screenshot.compress(Bitmap.CompressFormat.PNG, 100, fos).also { fos.flush() }
            }
            val uri = Uri.fromFile(file)
            // The media scan broadcast is sent before saved is checked, so it goes out even when
            // compress returned false.
            activity.applicationContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            if (saved) {
                screenShotHandler?.obtainMessage(1, file.absolutePath)?.sendToTarget()
            } else {
                screenShotHandler?.obtainMessage(0)?.sendToTarget()
            }
        } catch (e: Exception) {
            // Any exception during capture, writing or broadcasting, such as a null drawing cache,
            // is reported as code 0.
            e.printStackTrace()
            screenShotHandler?.obtainMessage(0)?.sendToTarget()
        }
    }

    /**
     * The class is inner so handleMessage can reach the fragment's binding. It runs on the main
     * looper, so these view updates happen on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    inner class ScreenShotHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // For every code, loading is hidden and the button re-enabled before the code-specific
            // toast. If the binding is already null, the button is left as it is.
            hideLoading()
            binding?.rewardInfoShareToMomentsBtn?.isEnabled = true
            when (msg.what) {
                0 -> {
                    ToastUtils.showShort(R.string.operation_failed_please_click_again_to_share)
                    // Code 1 and any other value show no toast.
                    return
                }
                -1 -> {
                    ToastUtils.showShort(R.string.no_sd_card_found)
                }
            }
        }
    }
}
