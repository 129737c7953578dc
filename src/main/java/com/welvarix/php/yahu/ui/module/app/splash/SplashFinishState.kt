package com.welvarix.php.yahu.ui.module.app.splash

/**
 * 启动页结束条件：跳转已派发且域名裁决已完成。
 *
 * - [navigationStarted]：[SplashViewModel.onNavigationDispatched] 已执行（与接口无关）。
 * - [domainCheckFinished]：Ali DNS + CheckApi 已落定（Base URL 已确定）。
 */
data class SplashFinishState(
    val navigationStarted: Boolean = false,
    val domainCheckFinished: Boolean = false,
) {
    /**
     * True only once both the navigation dispatch and the domain decision have been recorded.
     */
    val bothFinished: Boolean
        get() = navigationStarted && domainCheckFinished
}
