package br.com.rz2.checklistfacil.features.actions.presentation

/** Callback that does nothing. */
internal object EditActionScreenNoOp : () -> Unit {
  override fun invoke() {}
}
