/*
 * Turns each Result delivered to an RxJava subscriber into a success or failure callback. A
 * success goes to onSuccess. A business error is first offered to handleBusinessError; if that
 * does not take it, the error is reported to tracking and passed to onFailure as a
 * ResponseThrowable. A stream error is mapped through ExceptionHandle. onFailure can show a coded
 * toast on the main thread and broadcasts ban or logout for certain codes. Ending by error or by
 * completion dismisses the progress dialog and cancels the subscription.
 */
package com.sk.weichat.net.subscirber

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.blankj.utilcode.util.ToastUtils
import com.sk.weichat.helper.DialogHelper
import com.sk.weichat.helper.LoginRegisterHelper
import com.sk.weichat.net.ExceptionHandle
import com.sk.weichat.net.ResponseThrowable
import com.sk.weichat.net.Result
import com.sk.weichat.tracking.TrackingInitializer
import com.sk.weichat.util.AppUtils

import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.subscribers.DisposableSubscriber

import java.lang.ref.WeakReference

import timber.log.Timber

open class BaseSubscriber<T>(private var isErrorShowToast: Boolean = true, activity: Activity? = null) : DisposableSubscriber<Result<T>>() {

    private val TAG = "BaseSubscriber"
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The activity is held weakly so that a pending subscription does not keep it alive; if it is
     * gone or finishing, the toast uses the application context instead.
     */
    private val activityRef = activity?.let { WeakReference(it) }

    override fun onNext(res: Result<T>) {
        when (res) {
            is Result.Success -> {
                onSuccess(res.data, res.resultMsg)
            }

            is Result.BusinessError -> {
                if (!handleBusinessError(res.code, res.resultMsg, res.data)) {
                    TrackingInitializer.reportBusinessError(
                        resultCode = res.code,
                        resultMsg = res.resultMsg,
                        url = res.url,
                        httpMethod = res.httpMethod
                    )
                    onFailure(ResponseThrowable(code = res.code, message = res.resultMsg))
                }
            }

            is Result.Error -> {
                onFailure(res.throwable)
            }
        }
    }

    /**
     * 处理业务层错误，用于子类优先做自定义弹窗/提示。
     *
     * @return 是否已拦截并处理；返回 true 后框架将不再把错误交给 [onFailure]。
     */
    open fun handleBusinessError(code: Int, resultMsg: String?, data: T?): Boolean {
        return false
    }

    open fun onSuccess(t: T?, resultMsg: String? = null) {}

    override fun onComplete() {
        DialogHelper.dismissProgressDialog()
        // After the dialog is closed, cancel() disposes the upstream subscription.
        cancel()
    }

    override fun onError(t: Throwable?) {
        t?.message?.let { Timber.tag(TAG).e(it) }
        when (t) {
            is ResponseThrowable -> onFailure(t)
            is CompositeException -> {
                val errors = t.exceptions
                if (errors.isNotEmpty()) {
                    // Each inner exception is mapped and passed to onFailure on its own, so one
                    // composite error can produce several toasts or broadcasts.
                    errors.forEach { error ->
                        onFailure(ExceptionHandle.handleException(error))
                    }
                } else {
                    onFailure(ExceptionHandle.handleException(t))
                }
            }

            else -> onFailure(ExceptionHandle.handleException(t))
        }
        // onError ends here so that the dialog is dismissed and the subscription cancelled on
        // failure too.
        onComplete()
    }

    /**
     * 构造用于错误弹窗的消息。
     *
     * 消息正文中保留 `[code]` 前缀，以便显示错误码。
     */
    private fun buildToastMessage(responseThrowable: ResponseThrowable): String {
        val code = responseThrowable.code
        val msg = responseThrowable.message?.trim().orEmpty()
        // Example for code 500: "[500] timeout" is returned unchanged and "timeout" becomes
        // "[500]timeout". A blank message, "null", "500" or "[500]" becomes the generic text. With
        // code 0, such messages give an empty string, which onFailure does not show.
        if (msg.contains("[$code]")) return msg
        return when {
            msg.isBlank() || msg == "null" || msg == code.toString() || msg == "[$code]" -> {
                if (code == 0) "" else "[$code]请求失败，请稍后重试"
            }

            else -> "[$code]$msg"
        }
    }

    /**
     * 保证在主线程上调用 ToastUtils
     */
    private fun showErrorToastSafely(message: String) {
        val task = Runnable {
            val activity = activityRef?.get()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                ToastUtils.showShort(message)
                return@Runnable
            }
            Toast.makeText(AppUtils.getContext(), message, Toast.LENGTH_SHORT).show()
        }
        // On the main thread the toast is shown at once; on any other thread it is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            mainHandler.post(task)
        }
    }

    /**
     * 可在子类中重写该方法，对不同方法定制异常信息
     */
    open fun onFailure(responseThrowable: ResponseThrowable) {
        val code = responseThrowable.code
        // 将 code 保留在 message 中
        if (isErrorShowToast) {
            val msg = buildToastMessage(responseThrowable)
            if (msg.isNotBlank()) {
                showErrorToastSafely(msg)
            }
        }
        // 针对错误进行处理，根据错误码来判断需要特殊处理的一些业务，例如封号，踢下线等等
        when (code) {
            // Ban and logout broadcasts are sent whether or not a toast was shown or enabled.
            1040101, 1040304 -> LoginRegisterHelper.broadcastBan(AppUtils.getContext())
        }
        when (code) {
            10110, 1030112, 1030101, 1030102 -> {
                LoginRegisterHelper.broadcastLogout(AppUtils.getContext())
            }
        }
    }
}
