/*
 * Holds the home screen's fixed composable lambdas as values on one object: the app bar title, the
 * theme-toggle icon, and three list-item bodies. Each lambda is created once when the object
 * initializes. HomeScreen.kt passes them by reference to TopAppBar, IconButton and LazyColumn
 * items.
 */
package com.norvonor.sport.ui.pages.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvonor.sport.R
import com.norvonor.sport.ui.apis.EventsAndMarketsApi

internal object ComposableSingletonsHomeScreen {
  val appTitle: @Composable () -> Unit = {
    Text("Example App")
  }

  /**
   * The null contentDescription gives the icon no accessibility label of its own.
   */
  val sleepIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_sleep), contentDescription = null)
  }

  /**
   * The LazyItemScope receiver lets this and the next two values be passed directly as
   * item(content = ...).
   */
  val smallSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.padding(8.dp))
  }

  val eventsAndMarkets: @Composable LazyItemScope.() -> Unit = {
    EventsAndMarketsApi(Modifier)
  }

  val largeSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.padding(40.dp))
  }
}
