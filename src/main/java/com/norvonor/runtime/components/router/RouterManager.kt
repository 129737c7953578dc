package com.norvonor.runtime.components.router

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.QYApp

/**
 * Starts the router once per process and injects the `@Autowired` route extras of its targets.
 */
object RouterManager {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun init(application: Application) {
        if (initialized) return
        synchronized(this) {
            if (!initialized) {
                ARouter.init(application)
                initialized = true
            }
        }
    }

    /**
     * Makes sure the router is started before [app] builds a route.
     */
    @JvmStatic
    fun setup(app: QYApp) {
        init(com.norvonor.runtime.app as Application)
    }

    @JvmStatic
    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }
}
