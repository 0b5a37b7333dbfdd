/*
 * Keeps composable lambdas in singleton objects so callers can share one stored instance; one
 * shows the delete confirmation dialog, the other draws a lazy-list item.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.rz2.checklistfacil.actions.R

object `ComposableSingletons$ActionDeleteConfirmDialogKt` {
    /**
     * Shows [ActionDeleteConfirmDialog] with all of its default arguments.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        ActionDeleteConfirmDialog()
    }
}

/**
 * The lambda needs a LazyItemScope receiver, so it can only be invoked as the content of a lazy
 * list item.
 */
object `ComposableSingletons$ResponsibleSelectDialogKt` {
    /**
     * List item with a spacer followed by the users label.
     */
    internal var `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(id = R.string.label_users))
    }
}
