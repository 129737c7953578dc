package com.norvonor.runtime.components.router

import android.app.Application
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Starts the router once per process and injects the `@Autowired` route extras of its targets.
 */
object RouterManager {
    /**
     * The generated route tables of the app's modules. ARouter finds them by scanning the dex files
     * unless a build step registers them; this build has no such step, so [init] loads them.
     */
    private val routeRoots = listOf("app", "uisport")
        .map { "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$it" }

    @Volatile
    private var initialized = false

    @JvmStatic
    fun init(application: Application) {
        if (initialized) return
        synchronized(this) {
            if (!initialized) {
                ARouter.init(application)
                loadRouteTables()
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

    private fun loadRouteTables() {
        for (name in routeRoots) {
            val root = runCatching { Class.forName(name).getConstructor().newInstance() as IRouteRoot }
                .getOrNull() ?: continue
            val groups = HashMap<String, Class<out IRouteGroup>>()
            root.loadInto(groups)
            groups.values.forEach { ARouter.getInstance().addRouteGroup(it.getConstructor().newInstance()) }
        }
    }
}
