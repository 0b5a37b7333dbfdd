/*
 * Holds two button-content lambdas for RowScope. Each renders a single Text, one with the primary
 * label and one with the secondary label.
 */
package ui.permissions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.R

object PermissionDialogComposables {
    /**
     * Despite its name, this lambda shows only text and no icon.
     */
    val dialogButtonIconContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.permission_dialog_button_primary))
    }

    val dialogButtonTextContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.permission_dialog_button_secondary))
    }
}
