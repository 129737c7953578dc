/*
 * Holds four Compose lambdas with no RowScope receiver: two plain text labels, a send icon and a
 * centered button label, so they fit any slot typed as a plain composable. Being public vars, any
 * caller can replace them.
 */
package com.norvonor.sport.ui.apis

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

object ComposableSingletonsLoginApi {
  @JvmField
  var accountLabel: @Composable () -> Unit =
      @Composable { Text(text = "Acme综合账号") }

  @JvmField
  var passwordLabel: @Composable () -> Unit = @Composable { Text(text = "密码") }

  @JvmField
  var sendIcon: @Composable () -> Unit =
      @Composable {
        // A null contentDescription makes accessibility services skip the icon; the tint comes
        // from the current MaterialTheme onPrimary colour at composition time.
        Icon(Icons.Filled.Send, contentDescription = null, tint = MaterialTheme.colors.onPrimary)
      }

  @JvmField
  var postButtonContent: @Composable () -> Unit =
      @Composable { Text(text = "POST", textAlign = TextAlign.Center) }
}
