package br.com.rz2.checklistfacil.presentation_dashboards.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

/**
 * Supplies CreationExtras for ViewModel creation.
 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer yields any
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
