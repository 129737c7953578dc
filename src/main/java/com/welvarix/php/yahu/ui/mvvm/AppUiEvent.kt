package com.welvarix.php.yahu.ui.mvvm

import androidx.annotation.StringRes

/**
 * One-off UI events that an [AppViewModel] sends and the screen shows once.
 */
sealed class AppUiEvent {
    data class Toast(val message: String) : AppUiEvent()

    data class ToastRes(@StringRes val resId: Int) : AppUiEvent()
}
