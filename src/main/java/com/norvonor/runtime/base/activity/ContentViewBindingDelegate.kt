/*
 * Property delegate that sets an activity's content view through DataBindingUtil.setContentView on
 * the first read and returns the cached binding afterwards.
 */
package com.norvonor.runtime.base.activity

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.reflect.KProperty

class ContentViewBindingDelegate<R : Activity, out T : ViewDataBinding>(@LayoutRes private val layoutRes: Int) {
    private var binding: T? = null
    operator fun getValue(activity: R, property: KProperty<*>): T {
        // Because of this check, setContentView runs only once per delegate instance.
        if (binding == null) {
            binding = DataBindingUtil.setContentView<T>(activity, layoutRes)
        }
        return binding!!
    }
}
