/*
 * Builds AutoDispose converters that end an Rx subscription at the lifecycle event matching the
 * owner's current state.
 */
package com.welvarix.php.yahu.ui.utils

import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

object RxLifecycleUtils {
    /**
     * 根据生命周期自动解除订阅的 AutoDispose 转换器
     */
    @JvmStatic
    fun <T> autoDispose(lifecycleOwner: LifecycleOwner?): AutoDisposeConverter<T> {
        // A null owner fails at once with a message, instead of failing later inside AutoDispose.
        if (lifecycleOwner == null) {
            throw NullPointerException("lifecycleOwner can not be null")
        }
        // from picks the matching end event from the current state, for example STOP for a
        // subscription made while started.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner))
    }
}
