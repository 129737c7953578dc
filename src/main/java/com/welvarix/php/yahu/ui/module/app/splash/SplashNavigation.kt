/*
 * Lists the screens the splash can send the user to, each carrying an optional scheme URL.
 */
package com.welvarix.php.yahu.ui.module.app.splash

sealed class SplashNavigation {
    data class Guide(val schemeUrl: String? = null) : SplashNavigation()
    data class Main(val schemeUrl: String? = null) : SplashNavigation()
    data class Unlock(val schemeUrl: String? = null) : SplashNavigation()
}
