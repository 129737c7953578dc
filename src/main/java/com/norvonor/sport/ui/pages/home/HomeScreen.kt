/*
 * Builds the home page from a HomeViewModel, a top app bar and a body column. The shared theme
 * state travels from HomeScreen through topBar and topBarActions to toggleTheme, and writing to it
 * is the screen's only way to change the theme. The view model's showApisAfterLoggedIn flag
 * travels the other way, into homeContent, where it controls whether the animated lazy list is
 * shown beneath the login section.
 */
package com.norvonor.sport.ui.pages.home

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norvonor.sport.theme.AppThemeState
import com.norvonor.sport.ui.apis.LoginApi
import com.norvonor.sport.ui.apis.ThirdPartyAuthorizationCodeApi

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun HomeScreen(appThemeState: MutableState<AppThemeState>) {
  val homeViewModel: HomeViewModel
  // Composing without any owner fails here with an IllegalStateException.
  val current: ViewModelStoreOwner = LocalViewModelStoreOwner.current
      ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
  val extras: CreationExtras
  // Owners that supply default creation extras, such as activities and navigation back-stack
  // entries, pass them on to the factory. Any other owner gets empty extras.
  if (current is HasDefaultViewModelProviderFactory) {
    extras = current.defaultViewModelCreationExtras
  } else {
    extras = CreationExtras.Empty
  }
  // With key null, the owner's store returns the same HomeViewModel instance on every
  // recomposition until the owner is cleared.
  homeViewModel = viewModel(modelClass = HomeViewModel::class, viewModelStoreOwner = current, key = null, factory = null, extras = extras)
  val showApis: Boolean = homeViewModel.showApisAfterLoggedIn.value
  Scaffold(
    modifier = Modifier.semantics {
      contentDescription = "Home Screen"
    },
    topBar = {
      topBar(appThemeState)
    },
  ) { paddingValues ->
    homeContent(showApis, paddingValues)
  }
}

@Composable
private fun topBar(appThemeState: MutableState<AppThemeState>) {
  TopAppBar(
    title = ComposableSingletonsHomeScreen.appTitle,
    actions = topBarActions(appThemeState),
    elevation = 8.dp,
  )
}

private fun topBarActions(appThemeState: MutableState<AppThemeState>): @Composable RowScope.() -> Unit = {
  IconButton(onClick = { toggleTheme(appThemeState) }, content = ComposableSingletonsHomeScreen.sleepIcon)
}

private fun toggleTheme(appThemeState: MutableState<AppThemeState>) {
  // Negates the dark-theme flag and passes it as the first argument to copy, so true becomes false
  // and false becomes true. Assigning a new value to the MutableState recomposes every reader of
  // appThemeState.
  appThemeState.value = appThemeState.value.copy(!appThemeState.value.isDarkTheThem)
}

@Composable
private fun homeContent(
    showApis: Boolean,
    paddingValues: PaddingValues,
) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The spec is remembered so recompositions reuse one instance. A stiffness of 160f is below
    // Spring.StiffnessLow (200f), which makes the fade-in slow and soft.
    val animationSpec: SpringSpec<Float> = remember { spring(stiffness = 160f) }
    Spacer(Modifier.padding(8.dp))
    LoginApi()
    Spacer(Modifier.padding(8.dp))
    // When showApis turns false, the list stays composed until its exit transition finishes, then
    // it leaves composition.
    AnimatedVisibility(visible = showApis) {
      lazy(animationSpec)
    }
  }
}

@Composable
private fun AnimatedVisibilityScope.lazy(animationSpec: SpringSpec<Float>) {
  // This state lives inside AnimatedVisibility, so hiding the list discards it. When the list is
  // shown again, scrolling starts back at the top.
  val state = rememberLazyListState()
  LazyColumn(state = state, horizontalAlignment = Alignment.CenterHorizontally) {
    item {
      // Fades in with the shared spring; leaves without an exit animation
      ThirdPartyAuthorizationCodeApi(
        Modifier.animateEnterExit(enter = fadeIn(animationSpec), exit = ExitTransition.None)
      )
    }
    // Items appear in this order: an 8.dp spacer, the events-and-markets block, then a 40.dp
    // spacer at the bottom.
    item(content = ComposableSingletonsHomeScreen.smallSpacer)
    item(content = ComposableSingletonsHomeScreen.eventsAndMarkets)
    item(content = ComposableSingletonsHomeScreen.largeSpacer)
  }
}
