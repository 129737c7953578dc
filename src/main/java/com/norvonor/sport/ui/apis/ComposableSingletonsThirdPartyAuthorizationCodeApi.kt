/*
 * Provides three RowScope composable lambdas for button content: two short padded labels and one
 * styled label. They repeat the content of the other label holders, so each can be changed without
 * affecting the others.
 */
package com.norvonor.sport.ui.apis

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvonor.sport.theme.appTypography

object ComposableSingletonsThirdPartyAuthorizationCodeApi {
  @JvmField
  var btiButtonContent: @Composable RowScope.() -> Unit =
      @Composable { Text("BTI", modifier = Modifier.padding(8.dp)) }

  @JvmField
  var fbButtonContent: @Composable RowScope.() -> Unit =
      @Composable { Text("FB", modifier = Modifier.padding(8.dp)) }

  /**
   * Styled with subtitle1 of appTypography() and no padding, unlike the two labels above.
   */
  @JvmField
  var authorizeButtonContent: @Composable RowScope.() -> Unit =
      @Composable { Text("获取授权", style = appTypography().subtitle1) }
}
