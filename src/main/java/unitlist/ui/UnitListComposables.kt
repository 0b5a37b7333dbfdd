/*
 * Holds a composable snackbar slot that renders each SnackbarData through
 * UnitListComposablesLambda.Content.
 */
package unitlist.ui

import androidx.compose.runtime.Composable
import androidx.compose.material3.SnackbarData

object UnitListComposables {
    val listItemLambda: (@Composable (SnackbarData) -> Unit) = { data ->
        UnitListComposablesLambda.Content(data)
    }
}
