/*
 * Shared do-nothing callback; DialogAction uses it as the delete dialog's cancel.
 */
package br.com.rz2.checklistfacil.product.presentation.activity

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
