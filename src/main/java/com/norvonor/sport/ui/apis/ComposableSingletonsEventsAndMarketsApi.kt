/*
 * Keeps three reusable Compose lambdas that draw fixed button labels inside a RowScope, so callers
 * can pass them as button content without building a new lambda each time; each is a mutable var
 * exposed as a plain Java field.
 */
package com.norvonor.sport.ui.apis

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvonor.sport.theme.appTypography

object ComposableSingletonsEventsAndMarketsApi {
  @JvmField
  var fbButtonContent: @Composable RowScope.() -> Unit =
      @Composable { Text("FB", modifier = Modifier.padding(8.dp)) }

  /**
   * Unlike the two padded labels, this one adds no padding and takes its text style from subtitle1
   * of appTypography().
   */
  @JvmField
  var eventListButtonContent: @Composable RowScope.() -> Unit =
      @Composable { Text("赛事列表", style = appTypography().subtitle1) }

  @JvmField
  var btiButtonContent: @Composable RowScope.() -> Unit =
      @Composable { Text("BTI", modifier = Modifier.padding(8.dp)) }
}
