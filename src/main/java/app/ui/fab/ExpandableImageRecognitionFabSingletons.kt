/*
 * Holds white icon lambdas as object properties. Each property is created once, so every reader
 * gets the same instance rather than a new lambda at each use.
 */
package app.ui.fab

import ui.icons.actions.AddIcon
import ui.icons.actions.AttachIcon
import ui.icons.actions.ClearIcon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.icons.AttachFileIcon
import ui.icons.ImageIcon
import ui.icons.PhotoCameraIcon

// Icon content lambdas shared by the expandable image recognition FAB.
internal object ExpandableImageRecognitionFabSingletons {
    /**
     * lambda1, lambda6, lambda8 and lambda10 all draw the same white clear icon, each as its own
     * instance.
     */
    val lambda1: @Composable () -> Unit = { ClearIcon(Color.White) }
    /**
     * The white add icon also appears in lambda7, and the attach icon appears in both lambda9 and
     * lambda11.
     */
    val lambda2: @Composable () -> Unit = { AddIcon(Color.White) }
    val lambda3: @Composable () -> Unit = { PhotoCameraIcon(Color.White) }
    val lambda4: @Composable () -> Unit = { ImageIcon(Color.White) }
    val lambda5: @Composable () -> Unit = { AttachFileIcon(Color.White) }
    val lambda6: @Composable () -> Unit = { ClearIcon(Color.White) }
    val lambda7: @Composable () -> Unit = { AddIcon(Color.White) }
    val lambda8: @Composable () -> Unit = { ClearIcon(Color.White) }
    val lambda9: @Composable () -> Unit = { AttachIcon(Color.White) }
    val lambda10: @Composable () -> Unit = { ClearIcon(Color.White) }
    val lambda11: @Composable () -> Unit = { AttachIcon(Color.White) }
}
