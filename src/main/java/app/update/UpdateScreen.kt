/*
 * Shows an update flow driven by a view model: the view model's state decides what is drawn, and
 * its action stream decides when the flow is finished. A one-time effect sends Completed and then
 * listens for actions, calling updateFinished when an Idle action arrives. While updating, the
 * screen shows progress, a tip carousel and an onboarding element whose callback sends Checking.
 * An error dialog sends Installing on confirm; dismissing it logs out on resource failures and
 * cancels the update otherwise.
 */
package app.update

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import sessionupdate.UpdateDataException
import ui.dialogs.AlertDialog
import onboarding.Onboarding

@Composable
fun UpdateScreen(
    modifier: Modifier = Modifier,
    updateCancelled: () -> Unit,
    updateFinished: suspend () -> Unit,
    logout: (Int) -> Unit,
) {
    // viewModel() takes the instance from the nearest ViewModelStoreOwner, so the same view model
    // survives recomposition.
    val viewModel: UpdateScreenViewModel = viewModel()
    // Reading value subscribes this composable, so each new state emission recomposes the screen.
    val state = viewModel.state.collectAsState().value

    // Keyed on Unit, this effect starts once when the screen enters composition and is cancelled
    // when it leaves; state changes do not restart it.
    LaunchedEffect(Unit) {
        viewModel.sendEvent(UpdateEvent.Completed)
        // collect suspends for the effect's whole lifetime; only Idle is acted on and every other
        // step is ignored.
        viewModel.action.collect { step ->
            when (step) {
                is UpdateScreenEvent.Idle -> {
                    // updateFinished suspends, so the next action is not handled until it returns.
                    updateFinished()
                }

                else -> {
                }
            }
        }
    }

    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The animation is keyed on the state's class, so progress updates do not retrigger it
        AnimatedContent(
            targetState = state::class,
            modifier = Modifier.weight(1f),
            transitionSpec = {
                fadeIn(animationSpec = tween(500)) togetherWith
                        fadeOut(animationSpec = tween(250))
            },
            label = "updateStateTransition",
        ) {
            // The branch matches the current state object; the class passed to the content lambda
            // only decides when the fade runs.
            when (state) {
                UpdateState.Idle -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // Idle has no progress to show, only this centred red message.
                        Text(
                            text = stringResource(2132018984),
                            modifier = Modifier.padding(horizontal = 32.dp),
                            color = Color.Red,
                            fontSize = 17.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                is UpdateState.Updating -> {
                    // The dialog is drawn over the progress content for as long as the Updating
                    // state carries a non-null error.
                    if (state.error != null) {
                        AlertDialog(
                            title = stringResource(2132019000),
                            message = stringResource(2132018999),
                            icon = 2131231136,
                            confirmLabel = 2132019357,
                            onConfirm = {
                                viewModel.sendEvent(UpdateEvent.Installing)
                            },
                            dismissLabel = 2132017391,
                            onDismiss = {
                                if (state.error is UpdateDataException.ResourceFailure) {
                                    // Resource failures end the session, passing a message
                                    // resource id to logout.
                                    logout(2132018839)
                                } else {
                                    updateCancelled()
                                }
                            },
                        ) {
                            // Applies the same split as onDismiss: logout for resource failures,
                            // cancel for every other error.
                            if (state.error is UpdateDataException.ResourceFailure) {
                                logout(2132018839)
                            } else {
                                updateCancelled()
                            }
                        }
                    }

                    // The onboarding element's callback moves the flow on by sending Checking.
                    Onboarding(state.showOnboarding) {
                        viewModel.sendEvent(UpdateEvent.Checking)
                    }

                    Box(modifier = Modifier.fillMaxSize()) {
                        Column(modifier = Modifier.fillMaxSize().padding(bottom = 58.dp)) {
                            // weight(1f) gives the progress column all the height the carousel
                            // leaves, so the progress is centred in that space.
                            Column(
                                modifier = Modifier.fillMaxWidth().weight(1f),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center,
                            ) {
                                // A null message resource becomes an empty string, so
                                // UpdateProgress always gets text.
                                val message = state.message?.let { stringResource(it) } ?: ""
                                UpdateProgress(state.progress, message, stringResource(2132019001))
                            }
                            // getTiles is called again each time this branch recomposes.
                            UpdateTipCarouselComponent(viewModel.getTiles())
                        }
                    }
                }
            }
        }
    }
}
