package br.com.rz2.checklistfacil.actions.presentation.ui.composables

/** Lambda vazia usada em AttachCounterLink. */
internal object AttachCounterLinkNoOp : () -> Unit {
    /**
     * Shared stateless callback for AttachCounterLink, so every use gets the same instance.
     */
    override operator fun invoke() = Unit
}
