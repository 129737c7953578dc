/*
 * Contract for lifecycle-owning views that show errors and loading.
 */
package com.welvarix.php.yahu.ui.base

import androidx.lifecycle.LifecycleOwner

interface BaseView : LifecycleOwner {
    fun showErrorRes(errorMsgId: Int)

    fun showError(errorMsg: String?)

    fun showLoading()

    fun hideLoading()
}
