/*
 * Builds a Hilt view-model factory inside composition, wrapping the owner's default factory with
 * the current Android context; owners without a default factory get null.
 */
package app.compose.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelFactories {
@Composable
fun rememberViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    return if (owner is HasDefaultViewModelProviderFactory) {
        HiltViewModelFactory(
            LocalContext.current,
            owner.defaultViewModelProviderFactory
        )
    } else {
        null
    }
}
}
