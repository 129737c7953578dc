/*
 * Keeps at most one network-error dialog on screen, remembering the dialog and, weakly, the
 * Activity that showed it. showNetworkErrorDialog can be called from any thread: it checks the
 * Activity, posts to the main looper and rechecks there. It then drops the request if a dialog is
 * still showing; otherwise it builds, records and shows a new one. The buttons only dismiss the
 * dialog; the stored references are cleared by dismissCurrentDialog, or by onActivityDestroyed for
 * the Activity that showed it.
 */
package com.sk.weichat.net

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sk.weichat.ui.netcheck.NetworkCheckActivity
import com.bradetix.mtchat.R
import java.lang.ref.WeakReference
import java.net.URL

/**
 * 全局网络错误弹窗管理器
 * 保证任意时刻只显示一个弹窗
 */
object GlobalNetErrorDialogManager {

    /**
     * Stays set after a button dismisses the dialog, which is harmless because new dialogs are
     * gated on isShowing, not on null.
     */
    private var currentDialog: Dialog? = null
    private var currentActivity: WeakReference<Activity>? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 关闭当前弹窗
     */
    @JvmStatic
    fun dismissCurrentDialog() {
        currentDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            currentDialog = null
        }
    }

    /**
     * Activity销毁时清理资源
     */
    @JvmStatic
    fun onActivityDestroyed(activity: Activity) {
        // Only the Activity whose dialog was shown last triggers cleanup; other Activities leave
        // it alone.
        if (currentActivity?.get() == activity) {
            dismissCurrentDialog()
            currentActivity = null
        }
    }

    /**
     * 显示网络错误弹窗
     */
    @JvmStatic
    fun showNetworkErrorDialog(
        activity: Activity?,
        errorApi: String? = null,
        errorMessage: String? = null,
        confirmAction: (() -> Unit)? = null
    ) {
        // 检查Activity有效性
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            // Checked before posting and again inside the post, since the Activity may finish
            // before the queued block runs.
            return
        }

        // 切换到主线程显示弹窗
        mainHandler.post {
            if (activity.isFinishing || activity.isDestroyed) {
                return@post
            }

            // 如果已经有弹窗在显示，不再创建新的
            if (currentDialog?.isShowing == true) {
                return@post
            }

            // 先关闭之前的弹窗
            dismissCurrentDialog()

            val dialog = Dialog(activity)
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_network_error, null)

            val tvErrorDomain = dialogView.requireViewById<TextView>(R.id.tv_error_domain)
            if (errorApi != null) {
                // errorApi must be an absolute URL; otherwise URL throws MalformedURLException
                // inside the posted block on the main thread.
                val url = URL(errorApi)
                val host = url.host

                // Shows only the first half of the host: for example, host "ab.cd.ef" (8 chars)
                // gives "ab.c". Without errorApi the view keeps its layout text.
                tvErrorDomain.text = String.format(
                    activity.getString(R.string.network_error_check_it_now),
                    String(host.toCharArray().copyOfRange(0, host.length / 2))
                )
            }

            val tvMessage = dialogView.requireViewById<TextView>(R.id.tv_error_message)
            if (!errorMessage.isNullOrEmpty()) {
                tvMessage.text = errorMessage
                tvMessage.visibility = View.VISIBLE
            } else {
                tvMessage.visibility = View.GONE
            }

            val btnRetry = dialogView.requireViewById<Button>(R.id.btn_retry)
            val btnClose = dialogView.requireViewById<Button>(R.id.btn_close)

            // 点击重试/退出
            btnRetry.setOnClickListener {
                dialog.dismiss()
                ActivityUtils.startActivity(NetworkCheckActivity::class.java)
                confirmAction?.invoke()
            }

            // 点击关闭/稍后再说
            btnClose.setOnClickListener {
                dialog.dismiss()
            }

            dialog.setContentView(dialogView)

            // 设置弹窗样式
            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                // 设置弹窗宽度为屏幕的80%
                val displayMetrics = ScreenUtils.getScreenWidth()
                // 80% of ScreenUtils.getScreenWidth(), truncated, e.g. 1080 gives 864.
                val width = (displayMetrics * 0.8f).toInt()
                setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }

            // 设置点击外部不可关闭
            dialog.setCancelable(false)
            // With cancel and outside-touch both off, only the buttons or dismissCurrentDialog can
            // close it.
            dialog.setCanceledOnTouchOutside(false)

            // 记录当前弹窗
            currentDialog = dialog
            // 记录当前Activity
            currentActivity = WeakReference(activity)

            dialog.show()
        }
    }
}
