/*
 * When the activity is created, it calls requestNecessaryPermissionAndFetchConfig and then sets a
 * Compose tree. BaseView turns the theme state's color pallet into a color, colors the system bars
 * with it and wraps the content in AppTheme. MainContent receives the mutable state, so any value
 * it writes recomposes BaseView with the new pallet and dark flag.
 */
package com.norvonor.sport.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.norvonor.runtime.base.activity.BaseActivity
import com.norvonor.sport.theme.AppTheme
import com.norvonor.sport.theme.AppThemeState
import com.norvonor.sport.theme.ColorPallet
import com.norvonor.sport.theme.SystemUiController
import com.norvonor.sport.theme.blueColor
import com.norvonor.sport.theme.greenColor
import com.norvonor.sport.theme.orangeColor
import com.norvonor.sport.theme.purpleColor
import com.welvarix.sport.sdk.core.network.utils.permission.requestNecessaryPermissionAndFetchConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestNecessaryPermissionAndFetchConfig(this)

        setContent {
            onCreateContent()
        }
    }

    @Composable
    private fun onCreateContent() {
        // remember keeps a single SystemUiController for this window instead of building a new one
        // on each recomposition.
        val systemUiController = remember {
            SystemUiController(window)
        }

        val themeState = remember {
            mutableStateOf(AppThemeState())
        }

        // Reading themeState.value here subscribes this scope, so writes made from MainContent
        // recompose BaseView.
        BaseView(
            appThemeState = themeState.value,
            systemUiController = systemUiController,
        ) {
            MainContent(themeState)
        }
    }

    @Composable
    fun BaseView(
        appThemeState: AppThemeState,
        systemUiController: SystemUiController?,
        content: @Composable () -> Unit
    ) {
        val pallet = appThemeState.pallet
        val currentColor = when (pallet) {
            ColorPallet.GREEN -> greenColor()
            ColorPallet.BLUE -> blueColor()
            ColorPallet.ORANGE -> orangeColor()
            ColorPallet.PURPLE -> purpleColor()
        }

        // This runs on each recomposition of BaseView; a null controller skips bar coloring.
        systemUiController?.setSystemBarsColor(color = currentColor, isDark = appThemeState.isDark)

        AppTheme(appTheme = appThemeState.isDark, colorPallet = appThemeState.pallet) {
            content.invoke()
        }
    }
}
