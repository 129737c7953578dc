/*
 * Binds an AppViewModel's loading and event flows to a fragment's view lifecycle, collecting only
 * while the view is at least STARTED and restarting collection each time it returns there.
 * BaseView fragments show these through their own loading and error display.
 */
package com.welvarix.php.yahu.ui.mvvm

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.php.yahu.ui.base.BaseView
import kotlinx.coroutines.launch

/**
 * Uses viewLifecycleOwner, so call it once the view exists, such as in onViewCreated; calling it
 * earlier throws.
 */
fun Fragment.collectLoading(viewModel: AppViewModel, showLoading: (Boolean) -> Unit) {
    val fragment = this
    viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.loading.collect { isLoading ->
                showLoading(isLoading)
            }
        }
    }
}

fun Fragment.observeLoading(viewModel: AppViewModel) {
    // Fragments that are not a BaseView collect nothing here and get no loading display.
    if (this is BaseView) {
        collectLoading(viewModel) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }
    }
}

fun Fragment.collectUiEvents(viewModel: AppViewModel) {
    val fragment = this
    viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { event ->
                when (event) {
                    is AppUiEvent.Toast -> {
                        fragment.toast(event.message)
                    }
                    is AppUiEvent.ToastRes -> {
                        fragment.toastRes(event.resId)
                    }
                }
            }
        }
    }
}

/**
 * A BaseView shows event messages as errors; any other fragment falls back to a short toast.
 */
private fun Fragment.toastRes(resId: Int) {
    if (this is BaseView) showErrorRes(resId) else ToastUtils.showShort(resId)
}

private fun Fragment.toast(message: String) {
    if (this is BaseView) showError(message) else ToastUtils.showShort(message)
}
