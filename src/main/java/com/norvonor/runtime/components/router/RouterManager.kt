package com.norvonor.runtime.components.router

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Starts the router once per process and injects the `@Autowired` route extras of its targets.
 */
object RouterManager {
    /**
     * The generated route tables: the app's modules' and arouter-api's own (its interceptor and
     * autowired services). ARouter finds them by scanning the dex files unless the arouter-register
     * plugin has LogisticsCenter register them by name first; there are no dex files here, so
     * [init] registers them the same way before ARouter starts.
     */
    private val routeTables = listOf("Root\$\$app", "Root\$\$uisport", "Providers\$\$uisport", "Root\$\$arouterapi", "Providers\$\$arouterapi")
        .map { "com.alibaba.android.arouter.routes.ARouter\$\$$it" }

    @Volatile
    private var initialized = false

    @JvmStatic
    fun init(application: Application) {
        if (initialized) return
        synchronized(this) {
            if (!initialized) {
                registerRouteTables()
                ARouter.init(application)
                initialized = true
            }
        }
    }

    /**
     * Makes sure the router is started before [app] builds a route. The router is started with the
     * application the runtime runs in, as the app passed in may be one without a context
     * (QYApp.getInstance()).
     */
    @JvmStatic
    fun setup(@Suppress("UNUSED_PARAMETER") app: Application) {
        init(com.norvonor.runtime.app as Application)
    }

    @JvmStatic
    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }

    /** A table not yet in the build fails to load and is skipped. */
    private fun registerRouteTables() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        routeTables.forEach { runCatching { register.invoke(null, it) } }
    }
}
