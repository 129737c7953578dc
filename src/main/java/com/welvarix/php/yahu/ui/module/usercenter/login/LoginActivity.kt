/*
 * Chooses between two login screens and shows the chosen one as a fragment in the window's content
 * area. On a fresh start it first collects the view model's route while the activity is started,
 * then posts a country lookup to the main looper. Each route that arrives is mapped to a router
 * path and triggers an attempt to add the fragment, which succeeds only once. The path is returned
 * by getRouterPath and saved across recreation.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login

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

@Route(path = "/login/login")
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ViewBinding>() {
    private val viewModel by viewModels<LoginViewModel>()

    /**
     * Stays null until the first route arrives or a saved path is restored.
     */
    private var routerPath: String? = null

    override fun getRouterPath() : String? {
        return routerPath
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //内容延伸到状态栏和导航栏下方
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.navigationBarColor = Color.TRANSPARENT
        //设置状态栏背景颜色
        window.statusBarColor = Color.TRANSPARENT
        if (savedInstanceState != null) {
            // Assigned before super.onCreate, so getRouterPath already returns it during that
            // call; if no path was saved, the domestic path is used.
            routerPath = savedInstanceState.getString("router_path", "/login/login;Fragment")
            super.onCreate(savedInstanceState)
        } else {
            super.onCreate(savedInstanceState)
            observeViewModel()
            // Posting defers the lookup until after onCreate returns, when collection of the route
            // is already set up.
            Handler(Looper.getMainLooper()).post {
                viewModel.queryCountryByIp()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null or empty path is not written, so a later restore falls back to the default in
        // onCreate.
        if (!TextUtils.isEmpty(routerPath)) {
            outState.putString("router_path", routerPath)
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on each return to STARTED, so a
            // route can be delivered more than once.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loginRoute.collect { route ->
                    routerPath = when (route) {
                        LoginRoute.Domestic -> "/login/login;Fragment"
                        LoginRoute.International -> "/login/loginInternational;Fragment"
                    }
                    attachRouteFragment()
                }
            }
        }
    }

    private fun attachRouteFragment() {
        // Once any fragment sits in the content area, later routes only update routerPath. For
        // example, International arriving after the Domestic fragment was added changes the path,
        // but the screen stays the same.
        if (supportFragmentManager.findFragmentById(android.R.id.content) != null) {
            return
        }
        val path = routerPath ?: return
        val target = buildPostcard(path).navigation()
        // A navigation result that is not a Fragment is ignored, leaving the content area empty.
        if (target is Fragment) {
            ActivityUtils.addFragment(supportFragmentManager, target, android.R.id.content)
        }
    }
}
