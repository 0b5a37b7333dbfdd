/*
 * Hands out the activity's ViewModelStore as a no-argument function, reading it from the owner on
 * each call.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ViewModelStoreProvider(private val owner: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
