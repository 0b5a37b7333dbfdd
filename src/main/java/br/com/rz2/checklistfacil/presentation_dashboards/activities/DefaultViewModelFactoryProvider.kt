/*
 * Supplies the activity's default ViewModel factory as a no-argument function. The factory is read
 * from the owner again on each invoke.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class DefaultViewModelFactoryProvider(private val owner: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
