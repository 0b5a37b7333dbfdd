package app.compose.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.l0
import viewmodel.ContextViewModelFactory

/**
 * Returns null when the owner has no default factory. Otherwise it wraps that default factory with
 * the current composition Context.
 */
@Composable
fun l0.rememberViewModelFactory(): ViewModelProvider.Factory? {
    return if (this is HasDefaultViewModelProviderFactory) {
        ContextViewModelFactory.create(
            LocalContext.current,
            defaultViewModelProviderFactory
        )
    } else {
        null
    }
}
