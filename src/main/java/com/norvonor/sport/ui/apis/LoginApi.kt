/*
 * Shows a login card whose account and password form, card height and opacity all follow the
 * shared HomeViewModel's loading and showApisAfterLoggedIn states. Submitting the password from
 * the keyboard or tapping the button calls the view model's login. Tapping the card outside the
 * button clears showApisAfterLoggedIn and logs out. Once showApisAfterLoggedIn turns true, the
 * form animates away and the card shrinks to a small strip.
 */
package com.norvonor.sport.ui.apis

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norvonor.sport.theme.AppTypography
import com.norvonor.sport.theme.cardBackground
import com.norvonor.sport.theme.progressColor
import com.norvonor.sport.ui.extension.compose.horizontalGradientBackground
import com.norvonor.sport.ui.pages.home.HomeViewModel

@Composable
fun LoginApi() {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so other
    // composables under the same owner see these same states.
    val viewModel: HomeViewModel = viewModel()
    // Reading through delegates means any change to these states recomposes this function and
    // retargets the animations below.
    val loading by viewModel.loading
    val showApis by viewModel.showApisAfterLoggedIn
    // showApis is checked first, so it wins over loading: showApis true with loading true still
    // gives 50dp, while loading alone gives 250dp and neither gives 190dp.
    val cardSize = when {
        showApis -> 50.dp
        loading -> 250.dp
        else -> 190.dp
    }
    // The card dims to 0.8 only while a request is loading.
    val alpha = when {
        loading -> 0.8f
        else -> 1f
    }
    // Inputs live in remember, so they survive recomposition but not the composable leaving the
    // composition.
    val id = remember {
        mutableStateOf("")
    }
    val password = remember {
        mutableStateOf("")
    }
    // This flag enables the account field while true; it starts true.
    val progressAlpha = remember {
        mutableStateOf(true)
    }
    val focusMgr = LocalFocusManager.current
    // The form is shown only until showApisAfterLoggedIn turns true, and animates in and out as
    // that flag changes.
    AnimatedVisibility(visible = !showApis) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            OutlinedTextField(
                value = id.value,
                onValueChange = {
                    id.value = it
                },
                enabled = progressAlpha.value,
                label = {
                    Text(text = "Account")
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrect = true,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
                singleLine = true,
            )
            // The keyboard Done action here sends the typed values as they are, even when both are
            // empty. The button below handles empty input differently.
            OutlinedTextField(
                value = password.value,
                onValueChange = {
                    password.value = it
                },
                label = {
                    Text(text = "Password")
                },
                visualTransformation = PasswordVisualTransformation('*'),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrect = true,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusMgr.clearFocus()
                        viewModel.showApisAfterLoggedIn.value = false
                        viewModel.login(id.value, password.value)
                    }
                ),
                singleLine = true,
            )
        }
    }
    // Both animations use their default spec and glide from the current value whenever cardSize or
    // alpha change target.
    val animatedCardSize by animateDpAsState(
        targetValue = cardSize
    )
    val animatedAlpha by animateFloatAsState(
        targetValue = alpha
    )
    // Modifier order matters here. The click handler covers the full 150dp width and animated
    // height. Clipping, the gradient and then padding draw inside that area.
    ConstraintLayout(
        modifier = Modifier
            .width(150.dp)
            .clickable {
                // The card's own click only fires where a child does not consume it, so presses on
                // the login button do not log out.
                viewModel.showApisAfterLoggedIn.value = false
                viewModel.logout()
            }
            .height(animatedCardSize)
            .alpha(animatedAlpha)
            .clip(RoundedCornerShape(8.dp))
            .horizontalGradientBackground(cardBackground)
            .padding(8.dp),
    ) {
        // The refs give a vertical order: title at the top, then the button 4dp below it, then the
        // progress indicator 16dp below the button.
        val (title, loginField, progress) = createRefs()
        createGuidelineFromTop(0.5f)
        // The title text switches with showApis between a logged-in label and the first-request
        // prompt.
        Text(
            text = if (showApis) "退出登录" else "As your first Request\n\n登录",
            modifier = Modifier
                .padding(4.dp)
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            textAlign = TextAlign.Center,
            style = AppTypography.f().copy(color = Color.White),
        )
        ExtendedFloatingActionButton(
            text = {
                Text(text = "Login")
            },
            onClick = {
                focusMgr.clearFocus()
                // Without any input the view model's default credentials are used
                if (id.value.isEmpty() && password.value.isEmpty()) {
                    // This branch runs only when both fields are empty. If just one field has
                    // text, the next branch sends both values, including the empty one.
                    viewModel.login()
                } else {
                    viewModel.login(id.value, password.value)
                }
            },
            modifier = Modifier
                .padding(4.dp)
                .border(1.dp, Color.White, RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .constrainAs(loginField) {
                    top.linkTo(title.bottom, 4.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            icon = {
                Icon(imageVector = Icons.Filled.Person, contentDescription = null)
            },
            backgroundColor = Color.Gray,
            elevation = FloatingActionButtonDefaults.elevation(),
        )
        // The indicator is always laid out and only fades between alpha 0 and 1. Its space below
        // the button stays reserved whether or not loading is true.
        CircularProgressIndicator(
            modifier = Modifier
                .size(35.dp)
                .alpha(animateFloatAsState(if (loading) 1f else 0f).value)
                .constrainAs(progress) {
                    // Anchoring to loginField.bottom places the indicator at 16dp plus the
                    // button's bottom. A card of 190dp or less can leave it partly cut off by the
                    // clip.
                    top.linkTo(loginField.bottom, 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            color = progressColor
        )
    }
}
