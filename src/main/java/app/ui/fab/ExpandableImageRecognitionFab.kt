/*
 * Shows a main floating button that toggles a saved isExpanded flag, and two small buttons stacked
 * above it while that flag is true. Each small button first sets the flag to false and then runs
 * its callback, so the menu has collapsed by the time the callback runs.
 */
package app.ui.fab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Floating button at the bottom end that opens two smaller ones: take a photo and pick from the
 * gallery. expanded is only the starting state; taps toggle it, and choosing an option closes it.
 */
@Composable
fun ExpandableImageRecognitionFab(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    containerColor: Color,
    onTakePhoto: () -> Unit,
    onSelectFromGallery: () -> Unit,
) {
    // Keying rememberSaveable on expanded resets the state when the caller passes a new expanded
    // value; otherwise the saved value survives recomposition and configuration changes.
    var isExpanded by rememberSaveable(expanded) { mutableStateOf(expanded) }

    Box(modifier = modifier) {
        // The 16 dp padding keeps the column off the box edges, and 12 dp separates each pair of
        // buttons.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The small buttons come before the main one in the Column, so they appear above it.
            if (isExpanded) {
                SmallFloatingActionButton(
                    onClick = {
                        isExpanded = false
                        onTakePhoto()
                    },
                    containerColor = containerColor,
                    modifier = Modifier.testTag("TakePhotoFab"),
                    content = ExpandableImageRecognitionFabSingletons.lambda3,
                )
                SmallFloatingActionButton(
                    onClick = {
                        isExpanded = false
                        onSelectFromGallery()
                    },
                    containerColor = containerColor,
                    modifier = Modifier.testTag("GalleryFab"),
                    content = ExpandableImageRecognitionFabSingletons.lambda4,
                )
            }
            FloatingActionButton(
                onClick = { isExpanded = !isExpanded },
                containerColor = containerColor,
                modifier = Modifier.testTag("ExpandableImageRecognitionFab"),
                content = if (isExpanded) {
                    // The main button's content changes with the state: lambda1 while open and
                    // lambda2 while closed.
                    ExpandableImageRecognitionFabSingletons.lambda1
                } else {
                    ExpandableImageRecognitionFabSingletons.lambda2
                },
            )
        }
    }
}
