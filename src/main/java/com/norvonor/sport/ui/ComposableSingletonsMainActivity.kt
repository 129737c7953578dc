/*
 * Holds four composable lambdas, and each one wraps a private composable. One draws an icon in the
 * surrounding content color and alpha. Two show navigation titles read from string resources. The
 * last keeps its own AppThemeState in remembered state and passes it to MainContent.
 */
package com.norvonor.sport.ui

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norvonor.sport.R
import com.norvonor.sport.theme.AppThemeState
import com.ralvitix.fontawesomecomposelib.FaIcon
import com.ralvitix.fontawesomecomposelib.FaIcons

internal object ComposableSingletonsMainActivity {

    val iconLambda = @Composable {
        FaIconContent()
    }

    val apisLambda = @Composable {
        apisTitleContent()
    }

    val demoUiLambda = @Composable {
        demoUiTitleContent()
    }

    val themeStateLambda = @Composable {
        themeStateContent()
    }

    @Composable
    private fun FaIconContent() {
        FaIcon(
            faIcon = FaIcons.a(),
            tint = LocalContentColor.current.copy(LocalContentAlpha.current),
        )
    }

    @Composable
    private fun themeStateContent() {
        // remember keeps one state holder across recompositions; without it, every recomposition
        // would reset the theme to a new AppThemeState.
        val themeState = remember {
            mutableStateOf(AppThemeState())
        }
        MainContent(themeState)
    }

    @Composable
    private fun demoUiTitleContent() {
        Text(text = stringResource(R.string.navigation_item_demo_ui))
    }

    @Composable
    private fun apisTitleContent() {
        Text(text = stringResource(R.string.navigation_item_apis))
    }
}
