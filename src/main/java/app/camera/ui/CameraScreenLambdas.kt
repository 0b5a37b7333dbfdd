/*
 * Holds five composable lambdas as values on a singleton object. The first two draw a DefaultIcon,
 * and the other three each build a viewfinder object from the current context and show a camera
 * screen inside a full Surface. Those three screens are portrait, landscape, and a generic
 * CameraScreen fed a fixed state. No state is shared between the lambdas, and each one makes its
 * own viewfinder.
 */
package app.camera.ui

import A1.r0_2
import androidx.camera.view.f_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.camera.model.CameraProperties
import app.ui.icons.DefaultIcon
import camera.CameraState
import camera.FlashMode
import y0.f
import za.IntegerResources

internal object CameraScreenLambdas {

    /**
     * lambda1 and lambda2 have identical bodies, so either one shows the same icon with the same
     * tint.
     */
    val lambda1: @Composable (() -> Unit) = {
        DefaultIcon(
            icon = IntegerResources.icon,
            tint = r0_2.b.i(),
        )
    }

    val lambda2: @Composable (() -> Unit) = {
        DefaultIcon(
            icon = IntegerResources.icon,
            tint = r0_2.b.i(),
        )
    }

    val lambda3: @Composable () -> Unit = {
        val context = LocalContext.current

        val previewView: f_2 = remember {
            // Wrapped in remember, so recompositions reuse this instance; a new one is made only
            // when the lambda re-enters composition.
            f_2(context).apply {
                K(1)
            }
        }

        Surface(
            modifier = Modifier
                .f(),
            color = MaterialTheme.colorScheme.c(),
        ) {
            // Only the viewfinder is passed here; no ui state is supplied.
            PortraitCameraScreen(
                viewFinder = previewView,
            )
        }
    }

    val lambda4: @Composable () -> Unit = {
        val context = LocalContext.current

        val previewView: f_2 = remember {
            // Kept by remember in the same way as in lambda3, separately from that instance.
            f_2(context).apply {
                K(1)
            }
        }

        Surface(
            modifier = Modifier
                .f(),
            color = MaterialTheme.colorScheme.c(),
        ) {
            LandscapeCameraScreen(
                viewFinder = previewView,
            )
        }
    }

    val lambda5: @Composable () -> Unit = {
        val context = LocalContext.current
        val previewView: f_2 = remember {
            f_2(context).apply {
                K(1)
            }
        }

        Surface(
            modifier = Modifier
                .f(),
            color = MaterialTheme.colorScheme.c(),
        ) {
            // The state is hard-coded to CameraBackState with useRearCamera true and FlashMode.ON,
            // so this always renders that single state.
            CameraScreen(
                viewFinder = previewView,
                uiState = CameraState.CameraBackState(
                    cameraProperties = CameraProperties(
                        useRearCamera = true,
                        flashMode = FlashMode.ON,
                    ),
                ),
            )
        }
    }
}
