/*
 * Hosts the registration screen. On a fresh start it draws edge to edge with transparent bars,
 * subscribes to the view model's route stream, then posts a country-by-IP query. Each route maps
 * to a router path, and the fragment for that path is added to the content container only while
 * that container is empty. The path is saved across recreation, where the query and subscription
 * are skipped.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.commonlibrary.utils.ActivityUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 注册页面容器：负责将子 Fragment 承载到 content 容器。
 */
@AndroidEntryPoint
@Route(path = "/register/register")
class RegisterActivity : Hilt_RegisterActivity<ViewBinding>() {

    private val viewModel by viewModels<RegisterViewModel>()
    private var routerPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val win = window
        val decorView = win.decorView
        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                )

        win.navigationBarColor = Color.TRANSPARENT
        win.statusBarColor = Color.TRANSPARENT

        // A restore with no saved path falls back to the domestic path and returns before
        // subscribing.
        if (savedInstanceState != null) {
            // re-launch，不重新请求国家接口配置
            routerPath = savedInstanceState.getString("router_path", "/register/register;Fragment")
            super.onCreate(savedInstanceState)
            return
        }

        super.onCreate(null)

        observeViewModel()
        // Posted to the main looper, so the query starts only after onCreate has returned.
        Handler(Looper.getMainLooper()).post { viewModel.queryCountryByIp() }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection restarts on each return to STARTED, so a route may arrive again; the
            // empty-container check prevents a second fragment.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.registerRoute.collect { route ->
                    routerPath = when (route) {
                        RegisterRoute.Domestic -> "/register/register;Fragment"
                        RegisterRoute.International -> "/register/registerInternational;Fragment"
                    }
                    attachRouteFragment()
                }
            }
        }
    }

    private fun attachRouteFragment() {
        val fm = supportFragmentManager
        // Any existing fragment blocks replacement, so a later, different route only updates
        // routerPath.
        if (fm.findFragmentById(android.R.id.content) != null) return

        // Nothing is added when routerPath is null or navigation yields no Fragment.
        val fragment = routerPath?.let { buildPostcard(it).navigation() as? Fragment }
        fragment?.let {
            ActivityUtils.addFragment(
                supportFragmentManager,
                it,
                android.R.id.content
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An empty path is not saved, so a restore uses the domestic default.
        if (!TextUtils.isEmpty(routerPath)) {
            outState.putString("router_path", routerPath)
        }
    }

    /**
     * Null on a fresh start until the first route arrives.
     */
    override fun getRouterPath(): String? = routerPath
}
