package br.com.rz2.checklistfacil.features.update.presentation

import androidx.compose.runtime.Composable
import theme.AppTheme

/**
 * Root composable for the activity, wrapping all content in the app theme.
 */
internal class OnCreateContentLambda(private val activity: UpdateActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppTheme(
            content = ContentLambda(
                activity,
            ),
        )
    }
}
