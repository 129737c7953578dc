/*
 * Process-wide registry of loading dialogs, keyed by the hashCode of a tag, or of the activity
 * when no tag is given. showDialog creates or reuses the dialog for a key and shows it. isShowing
 * looks a dialog up by tag, and scheduleDismiss removes it after a short delay. All map access is
 * synchronized on one lock.
 */
package com.norvonor.runtime.widget.loading

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 加载对话框处理
 *
 */
class LoadingHandler private constructor() {

    private val dialogs = HashMap<Any, LoadingDialog>()
    private val lock = Any()

    companion object {
        val instance: LoadingHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { create() }

        private fun create() = LoadingHandler()
    }

    fun showDialog(
        activity: Activity? = null,
        animateSrc: String? = null,
        tag: Any? = null
    ): LoadingDialog? {
        synchronized(lock) {
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                // For a finished or missing activity, any cached dialog for the tag (or, without
                // one, the activity) is dropped and no dialog is shown.
                (tag ?: activity)?.let { dialogs.remove(it.hashCode()) }
                return null
            }

            // Tags with equal hashCode share one dialog. For example, two calls with tag "home"
            // reuse the first dialog and only update its animation source.
            val key = tag?.hashCode() ?: activity.hashCode()
            if (dialogs[key] == null) {
                val dialog = LoadingDialog(activity)
                dialog.setAnimateSrc(animateSrc)
                dialogs[key] = dialog
            }

            dialogs[key]?.apply {
                setAnimateSrc(animateSrc)
                show()
            }
            return dialogs[key]
        }
    }

    /**
     * Returns false for a null tag or an unknown key, and never falls back to the activity key.
     */
    fun isShowing(tag: Any?): Boolean =
        tag?.let {
            synchronized(lock) {
                val dialog: LoadingDialog? = dialogs[it.hashCode()]
                // 可能存在在子线程中构造dialog对象，但是还未执行show的方法
                // 会出现dialog != null，但是dialog.isShowing()还是false
                dialog?.run { isShowing }
            } ?: false
        } ?: false


    /**
     * After 200 ms on the main thread, the dialog is dismissed only if the activity is given and
     * still alive. The map entry is removed in every case, including a null activity.
     */
    fun scheduleDismiss(tag: Any?, activity: FragmentActivity?) {
        Observable.timer(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                (tag ?: activity)?.let {
                    synchronized(lock) {
                        val dialog = dialogs[it.hashCode()]
                        activity?.run {
                            if (!isFinishing && !isDestroyed) {
                                dialog?.dismiss()
                            }
                        }
                        dialogs.remove(it.hashCode())
                    }
                }
            }
    }
}
