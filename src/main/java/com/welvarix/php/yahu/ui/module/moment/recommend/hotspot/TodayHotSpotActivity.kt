/*
 * Routed screen for /moment/todayHotSpot, whose getRouterPath returns that same route with a
 * ";Fragment" suffix appended.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

import dagger.hilt.android.AndroidEntryPoint

/**
 * 今日热点
 */
@AndroidEntryPoint
@Route(path = "/moment/todayHotSpot")
class TodayHotSpotActivity : Hilt_TodayHotSpotActivity<ViewBinding>() {

    override fun getRouterPath(): String = "/moment/todayHotSpot;Fragment"
}
