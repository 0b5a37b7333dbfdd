/*
 * Holds three fixed composable slots that take no arguments: a filled menu icon and two text
 * labels whose strings are looked up through StringResourceIds when composed.
 */
package app.camera.ui

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringResourceIds

object MediasListComposables {
    /**
     * The content description is a literal string, while both labels below come from resource
     * lookups.
     */
    val menuLabelContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Menu,
            contentDescription = "Menu"
        )
    }
    val firstIconContent: @Composable () -> Unit = {
        Text(
            text = stringResource(StringResourceIds.mediasListFirstLabel),
        )
    }

    val secondIconContent: @Composable () -> Unit = {
        Text(
            stringResource(StringResourceIds.mediasListSecondLabel)
        )
    }
}
