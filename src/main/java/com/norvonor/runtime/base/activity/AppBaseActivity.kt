/*
 * Applies one of two status-bar treatments to every subclass once the base onCreate has run,
 * chosen by two overridable flags.
 */
package com.norvonor.runtime.base.activity

import android.os.Bundle
import com.norvonor.runtime.extension.compat.setStatusBarColor2
import com.norvonor.runtime.extension.compat.setStatusBarColorAndDarkMode

abstract class AppBaseActivity : BaseActivity() {
    /**
     * 是否使用沉浸式状态栏效果
     */
    open fun useImmersiveStatusBar() =  false

    /**
     * 是否启用状态栏染色效果
     */
    open fun isStatusBarEnabled() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When disabled, neither extension call runs; when enabled, the default is the
        // non-immersive branch because useImmersiveStatusBar returns false unless overridden.
        if(isStatusBarEnabled()){
            if (useImmersiveStatusBar()) {
                setStatusBarColor2()
            } else {
                setStatusBarColorAndDarkMode()
            }
        }
    }
}
